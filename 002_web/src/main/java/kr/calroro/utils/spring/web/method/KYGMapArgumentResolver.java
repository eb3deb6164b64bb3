/*
 * Supplies controller parameters typed as KYGMap, filling them from the current servlet request
 * through KYGRequestUtils.getParameter. Spring calls supportsParameter first and calls
 * resolveArgument only for parameters it accepted.
 */
package kr.calroro.utils.spring.web.method;

import javax.servlet.http.HttpServletRequest;

import kr.calroro.utils.common.collections.KYGMap;
import kr.calroro.utils.spring.web.servlet.KYGRequestUtils;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class KYGMapArgumentResolver implements HandlerMethodArgumentResolver {

	@Override
	public Object resolveArgument(MethodParameter methodParameter, ModelAndViewContainer mavContainer, NativeWebRequest nativeWebRequest, WebDataBinderFactory webDataBinderFactory) throws Exception {
		// The native request is cast to the servlet type, so outside a servlet container this
		// throws ClassCastException.
		HttpServletRequest request = (HttpServletRequest)nativeWebRequest.getNativeRequest();
		return KYGRequestUtils.getParameter(request);
	}

	@Override
	public boolean supportsParameter(MethodParameter methodParameter) {
		// True for parameters declared as KYGMap or any subclass of it.
		return KYGMap.class.isAssignableFrom(methodParameter.getParameterType());
	}

}
