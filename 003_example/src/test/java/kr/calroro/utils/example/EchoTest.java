/*
 * Runs ExampleConfig in a Spring test context and sends GET /echo through MockMvc, checking that
 * the same parameters come back as JSON or as XML depending on the Content-Type header.
 */
package kr.calroro.utils.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;

import kr.calroro.utils.common.collections.KYGMap;
import kr.calroro.utils.common.data.XMLManager;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.junit.jupiter.web.SpringJUnitWebConfig;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@SpringJUnitWebConfig(ExampleConfig.class)
class EchoTest {

	/**
	 * Expected answer: the query string's parameters, as strings.
	 */
	private static final Map<String, Object> PARAMS = KYGMap.createOfMap("name", "kim", "city", "seoul");

	@Autowired
	private WebApplicationContext context;

	private MockHttpServletResponse echo(String contentType) throws Exception {
		// The Content-Type header is set even on a GET, because the translator picks the view from
		// it.
		return MockMvcBuilders.webAppContextSetup(context).build()
				.perform(get("/echo?name=kim&city=seoul").header("Content-Type", contentType))
				.andReturn().getResponse();
	}

	@Test
	void answersTheParametersAsJson() throws Exception {
		MockHttpServletResponse response = echo("application/json");
		assertEquals("application/json;charset=UTF-8", response.getContentType());
		// Parsing with Gson into a Map and comparing maps makes the check independent of key
		// order.
		assertEquals(PARAMS, new Gson().fromJson(response.getContentAsString(), Map.class));
	}

	@Test
	void answersTheParametersAsXml() throws Exception {
		MockHttpServletResponse response = echo("application/xml");
		// The root "data" matches the element XmlView writes.
		XMLManager xml = new XMLManager("data");
		xml.setReturnMapClass(HashMap.class);
		assertEquals("application/xml;charset=UTF-8", response.getContentType());
		assertEquals(PARAMS, xml.parser(response.getContentAsString()));
	}

}
