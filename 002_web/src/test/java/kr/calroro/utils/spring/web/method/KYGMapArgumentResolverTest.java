/*
 * Checks that KYGMapArgumentResolver turns a request's parameters into a KYGMap.
 */
package kr.calroro.utils.spring.web.method;

import static org.junit.jupiter.api.Assertions.assertEquals;

import kr.calroro.utils.common.collections.KYGMap;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.ServletWebRequest;

class KYGMapArgumentResolverTest {

	@Test
	void resolvesTheRequestParameters() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addParameter("name", "kim", "lee");
		request.addParameter("age", "3");

		// Null is passed for the method parameter, model container and binder factory, so the
		// result comes from the web request alone.
		KYGMap params = (KYGMap) new KYGMapArgumentResolver().resolveArgument(null, null, new ServletWebRequest(request), null);

		// "name" was given twice, and only "kim", the first value, is kept.
		assertEquals("kim", params.getString("name"));
		assertEquals("3", params.getString("age"));
		assertEquals(2, params.toMap().size());
	}

}
