package kr.calroro.utils.spring.web.servlet;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import kr.calroro.utils.common.collections.KYGMap;

public class KYGRequestUtils {

	/**
	 * request의 파라미터를 KYGMap으로 변환
	 * A name given more than once keeps its first value, as request.getParameter returns it.
	 * @param request
	 * @return
	 */
	public static KYGMap getParameter(HttpServletRequest request) {
		KYGMap params = new KYGMap();
		Enumeration<String> names = request.getParameterNames();

		while (names.hasMoreElements()) {
			String name = names.nextElement();
			params.put(name, request.getParameter(name));
		}

		return params;
	}

}
