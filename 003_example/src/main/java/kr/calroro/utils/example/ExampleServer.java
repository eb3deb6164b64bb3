/*
 * Starts an embedded Tomcat whose root context maps "/" to a DispatcherServlet built on
 * ExampleConfig.
 */
package kr.calroro.utils.example;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.springframework.web.context.support.AnnotationConfigWebApplicationContext;
import org.springframework.web.servlet.DispatcherServlet;

public class ExampleServer {

	/**
	 * Serves ExampleConfig's DispatcherServlet on 127.0.0.1 and the port of the system property
	 * "port" (8080 when unset) until stopped.
	 */
	public static void main(String[] args) throws Exception {
		Tomcat tomcat = new Tomcat();
		tomcat.setPort(Integer.getInteger("port", 8080));
		// Binding the connector to the loopback address keeps the server out of reach of other
		// hosts.
		tomcat.getConnector().setProperty("address", "127.0.0.1");

		AnnotationConfigWebApplicationContext context = new AnnotationConfigWebApplicationContext();
		context.register(ExampleConfig.class);

		// The empty context path places the application at the server root.
		Context root = tomcat.addContext("", null);
		Tomcat.addServlet(root, "dispatcher", new DispatcherServlet(context));
		root.addServletMappingDecoded("/", "dispatcher");

		tomcat.start();
		// await blocks main until the server is shut down, which keeps the process alive.
		tomcat.getServer().await();
	}

}
