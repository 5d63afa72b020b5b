/*
 * Pairs an HttpHandler with its route, built once in the constructor as "/api" + "/v1" + path, so
 * "/players" becomes "/api/v1/players".
 */
package norterio.WebServer.EndPoints;

import com.sun.net.httpserver.HttpHandler;

public class EndPoint {

	public String prefix = "/api";
	public String version = "/v1";
	public String path;
	public HttpHandler handler;
	
	
	public EndPoint(String path, HttpHandler httpHandler) 
	{
		this.path = prefix + version + path;
		this.handler = httpHandler;
	}
	
	
	
	
}
