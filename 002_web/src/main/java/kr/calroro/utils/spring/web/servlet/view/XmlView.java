/*
 * Renders the merged model map as XML built by XMLManager and sends it as UTF-8 application/xml.
 */
package kr.calroro.utils.spring.web.servlet.view;

import java.io.StringReader;
import java.io.Writer;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import kr.calroro.utils.common.data.XMLManager;

import org.apache.commons.io.IOUtils;
import org.springframework.http.MediaType;
import org.springframework.web.servlet.view.AbstractView;

public class XmlView extends AbstractView {

	@Override
	protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		XMLManager xml = new XMLManager("data");
		// The content type is set before getWriter so that the charset applies to the writer.
		response.setContentType(MediaType.APPLICATION_XML_VALUE + ";charset=UTF-8");
		Writer resWriter = response.getWriter();
		IOUtils.copy(new StringReader(xml.serialize(model)), resWriter);
		resWriter.flush();
		// Flushing and then closing commits the body, after which nothing more can be written to
		// this response.
		resWriter.close();
	}

}
