package kr.calroro.utils.spring.web.servlet.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.servlet.view.AbstractView;

/**
 * Renders a one-entry model through GsonView and XmlView and checks the content type and exact
 * body that each writes.
 */
class ViewsTest {

	private MockHttpServletResponse render(AbstractView view) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The Korean value checks that bodies are encoded as UTF-8, matching the charset in the
		// content type.
		view.render(Collections.singletonMap("name", "김"), new MockHttpServletRequest(), response);
		return response;
	}

	@Test
	void gsonViewWritesTheModelAsJson() throws Exception {
		MockHttpServletResponse response = render(new GsonView());
		assertEquals("application/json;charset=UTF-8", response.getContentType());
		assertEquals("{\"name\":\"김\"}", response.getContentAsString());
	}

	@Test
	void xmlViewWritesTheModelUnderData() throws Exception {
		MockHttpServletResponse response = render(new XmlView());
		assertEquals("application/xml;charset=UTF-8", response.getContentType());
		// XmlView places the model under a "data" root, marks the scalar type="text" and ends
		// lines with CRLF.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<data><name type=\"text\">김</name></data>\r\n",
				response.getContentAsString());
	}

}
