package kr.calroro.utils.example;

import java.util.Map;

import kr.calroro.utils.common.collections.KYGMap;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class EchoController {

	/**
	 * Answers the request's parameters back; no view name is returned, so the translator picks
	 * the view from the Content-Type.
	 */
	@RequestMapping("/echo")
	public Map<String, Object> echo(KYGMap params) {
		return params.toMap();
	}

}
