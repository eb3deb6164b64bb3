/*
 * Picks a view name from the request's Content-Type header: XML types give "xml" and everything
 * else gives "json", placed between the configured prefix and postfix. For example, with prefix
 * "views/" and postfix ".view", a text/xml request yields "views/xml.view".
 */
package kr.calroro.utils.spring.web.servlet.view;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.http.MediaType;
import org.springframework.web.servlet.RequestToViewNameTranslator;

public class ContentTypeBasedRequestToViewNameTranslator implements RequestToViewNameTranslator {
	private Log log = LogFactory.getLog(this.getClass());
	private String prefix = "";
	private String postfix = "";

	@Override
	public String getViewName(HttpServletRequest request) {
		String viewName = getPrefix();
		// json, xml or custom view
		String contentType = request.getHeader("Content-Type");
		// The missing header must be replaced before the switch, because switching on a null
		// String throws NullPointerException.
		if (contentType == null) {
			// 없는 경우 디폴트 json으로 가져간다.
			contentType = MediaType.APPLICATION_JSON_VALUE;
		}
		// Matching uses exact string equality, so a value such as "application/xml; charset=UTF-8"
		// falls to the default and gets the json name.
		switch (contentType) {
			case MediaType.APPLICATION_XML_VALUE:
			case MediaType.TEXT_XML_VALUE:
				viewName += "xml";
				break;
			case MediaType.APPLICATION_JSON_VALUE:
			case MediaType.APPLICATION_JSON_UTF8_VALUE:
			default:
				viewName += "json";
				break;
		}
		viewName += getPostfix();
		log.debug("View 체크.. Content-Type: " + contentType + ", viewName: " + viewName);
		return viewName;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void setPostfix(String postfix) {
		this.postfix = postfix;
	}

	public String getPrefix() {
		return prefix;
	}

	public String getPostfix() {
		return postfix;
	}

}
