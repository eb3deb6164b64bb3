/*
 * Renders the whole merged model map as JSON with Gson and writes it to the response with the
 * UTF-8 JSON content type.
 */
package kr.calroro.utils.spring.web.servlet.view;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.springframework.http.MediaType;
import org.springframework.web.servlet.view.AbstractView;

public class GsonView extends AbstractView {
	/**
	 * One Gson instance is shared by every view and request; Gson instances are thread-safe.
	 */
	private static Gson gson = new Gson();

	@Override
	protected void renderMergedOutputModel(Map<String, Object> model, HttpServletRequest request, HttpServletResponse response) throws Exception {
		response.setContentType(MediaType.APPLICATION_JSON_UTF8_VALUE);
		Writer resWriter = response.getWriter();
		try {
			String json = gson.toJson(model);
			Reader jsonReader = new BufferedReader(new StringReader(json));
			IOUtils.copy(jsonReader, resWriter);
			resWriter.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			resWriter.close();
		}

	}

}
