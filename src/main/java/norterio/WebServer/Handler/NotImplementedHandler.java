/*
 * Answers requests on endpoints that have no real handler with a JSON body naming the request
 * method. GET, POST, PUT, PATCH and DELETE all get status 200 and a NotImplemented entity, while
 * any other method gets a bare 405. It does no endpoint, key or method checks and writes the
 * response itself, keeping responseCode and responseText only for the span of one call.
 */
package norterio.WebServer.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

import norterio.Config.ConfigFile;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Entities.NotImplemented;

/**
 * This class will be instancied for every non implemented endpoints
 */
public class NotImplementedHandler implements HttpHandler
{
	public ConfigFile config;
	public Logger logger;
	public Gson gson;
	public int responseCode;
	public String responseText;
	
	public NotImplementedHandler(ConfigFile config)
	{
		this.gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
		// -1 and the empty string are restored after every written reply.
		this.responseCode = -1;
		this.responseText = "";
		
		this.config = config;
		this.logger = new Logger(this.config.debug);
		this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
	}
	
	@Override
	public void handle(HttpExchange he) throws IOException
	{	
		// The switch is case-sensitive, so a lowercase get falls to the 405 branch.
		switch(he.getRequestMethod())
		{
			case "GET":
				this.logger.Log(LoggerLevel.DEBUG, "Received a GET request");
				this.responseText = this.gson.toJson(new NotImplemented(he.getRequestMethod()));
				this.responseCode = 200;
				break;
				
			case "POST":
				this.logger.Log(LoggerLevel.DEBUG, "Received a POST request");
				this.responseText = this.gson.toJson(new NotImplemented(he.getRequestMethod()));
				this.responseCode = 200;
				break;
	
			case "PUT":
				this.logger.Log(LoggerLevel.DEBUG, "Received a PUT request");
				this.responseText = this.gson.toJson(new NotImplemented(he.getRequestMethod()));
				this.responseCode = 200;
				break;
	
			case "PATCH":
				this.logger.Log(LoggerLevel.DEBUG, "Received a PATCH request");
				this.responseText = this.gson.toJson(new NotImplemented(he.getRequestMethod()));
				this.responseCode = 200;
				break;
				
			case "DELETE":
				this.logger.Log(LoggerLevel.DEBUG, "Received a DELETE request");
				this.responseText = this.gson.toJson(new NotImplemented(he.getRequestMethod()));
				this.responseCode = 200;
				break;
				
			default:
				//Headers are already sent, so no body follows
				he.sendResponseHeaders(405, -1);
				// Returns straight after closing, skipping the JSON content type and the body
				// write below.
				he.close();
				return;
		}
		
		// The header must be added before sendResponseHeaders, since headers are fixed once that
		// call is made.
		he.getResponseHeaders().add("content-type", "application/json");	
		he.sendResponseHeaders(this.responseCode, this.responseText.getBytes().length);
		
		OutputStream output = he.getResponseBody();
		output.write(this.responseText.getBytes("UTF8"));
		output.flush();
		
		this.responseCode = -1;
		this.responseText = "";
		
		he.close();
	}
}
