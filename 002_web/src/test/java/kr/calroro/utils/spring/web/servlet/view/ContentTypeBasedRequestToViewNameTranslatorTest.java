package kr.calroro.utils.spring.web.servlet.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * Checks how ContentTypeBasedRequestToViewNameTranslator derives a view name from the Content-Type
 * header, and how its prefix and postfix wrap that name.
 */
class ContentTypeBasedRequestToViewNameTranslatorTest {

	private ContentTypeBasedRequestToViewNameTranslator translator = new ContentTypeBasedRequestToViewNameTranslator();

	private String viewName(String contentType) {
		MockHttpServletRequest request = new MockHttpServletRequest();
		if (contentType != null) {
			request.addHeader("Content-Type", contentType);
		}
		return translator.getViewName(request);
	}

	@Test
	void viewNameFollowsTheContentType() {
		// With no header the name falls back to "json"; "text/xml" maps to "xml".
		assertEquals("json", viewName(null));
		assertEquals("xml", viewName("text/xml"));
	}

	@Test
	void prefixAndPostfixSurroundTheViewName() {
		translator.setPrefix("api/");
		translator.setPostfix("View");
		// "application/xml" also gives "xml", wrapped as "api/" + "xml" + "View".
		assertEquals("api/xmlView", viewName("application/xml"));
	}

}
