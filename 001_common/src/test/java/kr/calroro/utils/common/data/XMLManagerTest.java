/*
 * Checks XMLManager's serializing, parsing back and escaping, pinning the exact text it writes.
 */
package kr.calroro.utils.common.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kr.calroro.utils.common.collections.KYGMap;

import org.junit.jupiter.api.Test;

class XMLManagerTest {

	@Test
	void serializeWritesTypesNamesAndCDATA() {
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("Body", "a]]>b");
		data.put("My Info", KYGMap.createOfMap(LinkedHashMap.class, "Age", 3));
		data.put("tags", Arrays.asList("a", 2));
		data.put("none", null);

		// Names are lowercased with spaces turned to hyphens, and the key given as serialize's
		// second argument goes into CDATA with "]]>" written as "]]&gt;". Maps and scalars get a
		// type attribute, lists are comma-joined, and null becomes an empty element.
		assertEquals("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n<root>"
				+ "<body><![CDATA[a]]&gt;b]]></body>"
				+ "<my-info type=\"map\"><age type=\"text\">3</age></my-info>"
				+ "<tags type=\"list\">a,2</tags>"
				+ "<none /></root>\r\n", new XMLManager().serialize(data, "Body"));
	}

	@Test
	void parserGivesBackTheMap() throws Exception {
		XMLManager xml = new XMLManager("data");
		xml.setReturnMapClass(LinkedHashMap.class);
		Map<String, Object> data = KYGMap.createOfMap(LinkedHashMap.class,
				"name", "a<b", "body", "a]]>b", "info",
				KYGMap.createOfMap("x", "1", "y", KYGMap.createOfMap("z", "2")));

		// Round trip: with the root "data" and LinkedHashMap results, parsing the serialized text
		// yields a map equal to the input, nested maps included.
		assertEquals(data, xml.parser(xml.serialize(data, "body")));
	}

	@Test
	void escapes() {
		// The second argument replaces spaces in names, giving "my_key" below.
		XMLManager xml = new XMLManager("root", "_");
		assertEquals("my_key", xml.escapeName("My Key"));
		assertEquals("&entity;lt;&lt;", XMLManager.escapeXMLContent("&lt;<"));
		assertEquals("&lt;<", XMLManager.unescapeXMLContent("&entity;lt;&lt;"));
		assertEquals("a]]&gt;<", XMLManager.escapeXMLCDATAContent("a]]>&lt;"));
		assertEquals("a]]>", XMLManager.unescapeXMLCDATA("a]]&gt;"));
	}

}
