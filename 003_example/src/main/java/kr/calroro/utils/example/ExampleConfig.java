/*
 * Wires the pieces together: the translator's view names "json" and "xml" are resolved by
 * BeanNameViewResolver to the beans of those names, so the json() and xml() method names must stay
 * as they are.
 */
package kr.calroro.utils.example;

import java.util.List;

import kr.calroro.utils.spring.web.method.KYGMapArgumentResolver;
import kr.calroro.utils.spring.web.servlet.view.ContentTypeBasedRequestToViewNameTranslator;
import kr.calroro.utils.spring.web.servlet.view.GsonView;
import kr.calroro.utils.spring.web.servlet.view.XmlView;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;
import org.springframework.web.servlet.view.BeanNameViewResolver;

/**
 * DispatcherServlet 설정: KYGMap 파라미터, Content-Type에 따른 뷰 이름, json / xml 뷰
 */
@Configuration
@EnableWebMvc
@Import(EchoController.class)
public class ExampleConfig implements WebMvcConfigurer {

	@Override
	public void addArgumentResolvers(List<HandlerMethodArgumentResolver> resolvers) {
		// Added to Spring's resolvers so that handler parameters of type KYGMap, like
		// EchoController's, receive the request parameters.
		resolvers.add(new KYGMapArgumentResolver());
	}

	/**
	 * DispatcherServlet looks this bean up by its name.
	 */
	@Bean
	public ContentTypeBasedRequestToViewNameTranslator viewNameTranslator() {
		return new ContentTypeBasedRequestToViewNameTranslator();
	}

	@Bean
	public BeanNameViewResolver beanNameViewResolver() {
		return new BeanNameViewResolver();
	}

	@Bean
	public GsonView json() {
		return new GsonView();
	}

	@Bean
	public XmlView xml() {
		return new XmlView();
	}

}
