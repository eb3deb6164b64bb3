package kr.calroro.utils.common.data;

import java.io.IOException;
import java.io.StringReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import kr.calroro.utils.common.collections.KYGMap;

import org.jdom2.CDATA;
import org.jdom2.Content;
import org.jdom2.Content.CType;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XMLManager {

	private static final Logger LOG = LoggerFactory.getLogger(XMLManager.class);

	private String rootElementName;
	private String spaceEscapeChar;
	/**
	 * No constructor sets this, so setReturnMapClass must be called before parser, which
	 * instantiates it for every map it builds.
	 */
	private Class<? extends Map> returnMapClass;

	public XMLManager(String rootElementName, String spaceEscapeChar) {
		setRootElementName(rootElementName);
		setSpaceEscapeChar(spaceEscapeChar);
	}

	public XMLManager(String rootElementName) {
		this(rootElementName, "-");
	}

	public XMLManager() {
		this("root");
	}

	/**
	 * 해당 문자열을 xml문서에 사용가능하게 이스케이프 해주는 함수 
	 * 1. 모든 문자를 소문자화
	 * 2. 스페이스인 문자를 내가 지정한 특정 문자로 변환
	 * 
	 * @param name
	 * @return
	 */
	public String escapeName(String name) {
		name = name.toLowerCase();
		// With the default escape, "My Key" becomes "my-key". replaceAll treats $ and backslash in
		// the escape string as replacement syntax.
		name = name.replaceAll(" ", getSpaceEscapeChar());
		return name;
	}
	
	public static String escapeXMLContent(String str) {
		// Ampersands are replaced first so that the & of the "&lt;" written next is not escaped
		// again.
		str = str.replaceAll("&", "&entity;");
		str = str.replaceAll("<", "&lt;");
		return str;
	}
	
	public static String unescapeXMLContent(String escapeStr) {
		// Runs in the reverse order of escaping. An input "&lt;" is stored as "&entity;lt;", and
		// restoring &entity; first would wrongly turn it into "<".
		escapeStr = escapeStr.replaceAll("&lt;", "<");
		escapeStr = escapeStr.replaceAll("&entity;", "&");
		return escapeStr;
	}
	
	/**
	 * CDATA text may not contain "]]>", so it is written as "]]&gt;" and unescapeXMLCDATA restores
	 * it.
	 */
	public static String escapeXMLCDATAContent(String str) {
		// 언이스케이프 특수문자를 제외하고 나머지 변환
		str = unescapeXMLContent(str);
		// CDATA 내부에서 발생 됨에 안됨 규칙 변환
		str = str.replaceAll("]]>", "]]&gt;");
		return str;
	}
	
	public static String unescapeXMLCDATA(String cdataContent) {
		cdataContent = cdataContent.replaceAll("]]&gt;", "]]>");
		return cdataContent;
	}

 	/**
	 * 내가 선언할 맵을 xml데이터 형식으로 생성해주는 메소드
	 * 
	 * @param data
	 * @return
	 */
	public String serialize(Map<String, Object> data, List<String> CDATAKeys) {
		Element element = new Element(getRootElementName());

		for (String key : data.keySet()) {
			// Only top-level keys are matched against CDATAKeys. Entries of a nested map inherit
			// the flag of their top-level key.
			element.addContent(toElement(key, data.get(key), CDATAKeys.contains(key)));
		}

		Document document = new Document(element);

		return new XMLOutputter().outputString(document);
	}
	
	public String serialize(Map<String, Object> data, String... CDATAKeys) {
		return serialize(data, Arrays.asList(CDATAKeys));
	}

	public String serialize(Map<String, Object> data) {
		return serialize(data, "");
	}

	private Element toElement(String name, Object value, boolean isCDATA) {
		// Names are lower-cased and space-escaped, so parsing yields the escaped names, not the
		// original keys.
		name = escapeName(name);
		Element element = new Element(name);

		if (value instanceof List) {
			List<?> list = (List<?>) value;
			element.setAttribute("type", "list");
			// List items become one comma-joined text, so parsing gives back a single string, not
			// a list.
			element.addContent(list.stream().map(String::valueOf).collect(Collectors.joining(",")));

		} else if (value instanceof Map) {
			Map<String, Object> map = (Map) value;
			element.setAttribute("type", "map");

			for (String itemKey : map.keySet()) {
				Element item = toElement(itemKey, map.get(itemKey), isCDATA);
				element.addContent(item);
			}

		} else if (value != null) {
			String valueStr = String.valueOf(value);

			if (isCDATA) {
				element.addContent(new CDATA(escapeXMLCDATAContent(valueStr)));
			} else {
				element.setAttribute("type", "text");
				element.setText(valueStr);
			}

		}

		// A null value leaves an empty element with no type attribute, and it parses back as null.
		return element;
	}

	private Element toElement(String name, Object value) {
		return toElement(name, value, false);
	}

	/**
	 * 해당 xml문서를 map으로 변환
	 * 
	 * @param xmlStr
	 * @return
	 * @throws IOException
	 * @throws JDOMException
	 */
	public Map<String, Object> parser(String xmlStr) throws JDOMException, IOException {
		SAXBuilder sax = new SAXBuilder();
		// reject DOCTYPE declarations to prevent external entity resolution
		sax.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document document = sax.build(new StringReader(xmlStr));

		Element root = document.getRootElement();

		// The parsed tree is copied into a new instance of the configured return map class.
		return KYGMap.createOfMap(getReturnMapClass(),toMap(root));
	} 

	private Map<String, Object> toMap(Element parent) {
		Map<String, Object> childrenMap = getMapInstance();

		List<Element> children = parent.getChildren();

		if (children.size() > 0) {
			for (Element child : children) {
				List<Content> contents = child.getContent(); 
 				
				// Any plain text or CDATA node, including indentation whitespace, makes the value the
				// joined text of all descendants.
				if (isExistCType(contents, CType.Text) || isExistCType(contents, CType.CDATA)) {
					childrenMap.put(child.getName(), unescapeXMLCDATA(child.getValue()));
				} else if (isExistCType(contents, CType.Element)) {
					Map<String, Object> map =  getMapInstance();
 
					for (Content content : contents) {
						Element cElement = (Element) content;

						// an element without child elements is merged as its name and text, otherwise
						// nested under its name
						if(cElement.getChildren().isEmpty()) map.putAll(toMap(cElement));
						else map.put(cElement.getName(), toMap(cElement));
					}

					childrenMap.put(child.getName(), map);
				} else { 
					childrenMap.put(child.getName(), null);
				}
			}
		} else { 
			// A parent without child elements maps its own name to its text, so <root>x</root>
			// gives {root=x}.
			childrenMap.put(parent.getName(), unescapeXMLCDATA(parent.getValue()));
		}
		
		return childrenMap;
	}

	private boolean isExistCType(List<Content> contents, CType cType) {

		for (Content content : contents) {
			if (cType.equals(content.getCType()))
				return true;
		}

		return false;
	}

	public String getRootElementName() {
		return rootElementName;
	}

	public void setRootElementName(String rootElementName) {
		this.rootElementName = rootElementName;
	}

	public String getSpaceEscapeChar() {
		return spaceEscapeChar;
	}

	public void setSpaceEscapeChar(String spaceEscapeChar) {
		this.spaceEscapeChar = spaceEscapeChar;
	}

	public Class<? extends Map> getReturnMapClass() {
		return returnMapClass;
	}

	@SuppressWarnings("rawtypes")
	public Map getMapInstance() {
		try {
			return returnMapClass.newInstance();
		} catch (InstantiationException | IllegalAccessException e) {
		   	LOG.error(e.getMessage());
			e.printStackTrace();
			return new HashMap();
		}
	}

	public void setReturnMapClass(Class<? extends Map> returnMapClass) {
		this.returnMapClass = returnMapClass;
	}

}
