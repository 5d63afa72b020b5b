/*
 * Supplies the shared request pipeline for the API handlers. Subclasses fill allowedMethods and
 * argPath in their constructors; then, for each request, they call checkEndpoint, checkCredentials
 * and checkMethod, test checkAllValid, build a reply and finish with sendResponse. The check
 * methods and the send helpers never write to the exchange. They only set the valid flags,
 * keyType, responseText and responseCode held on the instance, and sendResponse is the step that
 * writes these out and resets them. Because that state lives in fields, each request on a handler
 * instance overwrites whatever the previous one left, up to the reset.
 */
package norterio.WebServer.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.BodyContent.BodyContentManager;
import norterio.WebServer.Entities.ErrorResponse;

public class HandlerBase implements HttpHandler
{
	/**
	 * Set by checkEndpoint, checkCredentials, checkMethod and checkParams; checkAllValid reads
	 * only the first three.
	 */
	public boolean validEndpoint;
	public boolean validAuthentication;
	public boolean validMethod;
	public boolean validParams;
	
	public Gson gson;
	public ConfigFile config;
	public Logger logger;
	public norterio.WebServer.Security.SecurityManager securityManager;
	/**
	 * Stays KEY_INVALID until checkCredentials succeeds, and goes back to KEY_INVALID after each
	 * sendResponse.
	 */
	public KeyMode keyType;
	public ArgsManager argsManager;
	BodyContentManager bodyContentManager;
	public String responseText;
	public int responseCode;
	public boolean allowed;
	/**
	 * Starts as /api/v1, and each subclass constructor appends its argPath.
	 */
	public String path;
	public String argPath;
	/**
	 * Filled by subclass constructors; checkMethod rejects every method when the list is empty.
	 */
	public List<String> allowedMethods;
	
	public HandlerBase()
	{
		// HTML escaping is off, so characters such as < and & in player names or messages appear
		// literally in the JSON.
		this.gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
		this.keyType = KeyMode.KEY_INVALID;
		// -1 marks that no check or builder has set a status yet.
		this.responseCode = -1;
		this.responseText = "";
		this.allowed = false;
		this.path = "/api/v1";
		this.allowedMethods = new ArrayList<String>();
	}
	
	@Override
	public void handle(HttpExchange he) throws IOException
	{
		this.logger.Log(LoggerLevel.DEBUG, "Using parent handler");
	}
	
	/**
	 * Returns true if endpoint, authentication and method are all valid
	 * @return true if the request passed all checks
	 */
	public boolean checkAllValid()
	{
		this.logger.Log(LoggerLevel.DEBUG, "Checking full validity");
		
		if(!this.validEndpoint)
		{
			return false;
		}
		
		if(!this.validAuthentication)
		{
			return false;
		}
		
		if(!this.validMethod)
		{	
			return false;
		}

		return true;
	}
	
	/**
	 * Check method arguments validity
	 * @param method Request method
	 * @param argsManager Arguments manager
	 */
	public void checkParams(String method, ArgsManager argsManager)
	{
		this.logger.Log(LoggerLevel.DEBUG, "Checking Parameters");
		
		boolean valid = false;
		
		switch(method)
		{
			case "GET":
				
				// GET accepts zero or one path argument, while every other listed method accepts
				// none.
				if(argsManager.getPathParamsCount() == 0)
				{
					valid = true;
				}
				
				if(argsManager.getPathParamsCount() == 1)
				{
					valid = true;	
				}
				
				break;
			
			case "POST":
				
				if(argsManager.getPathParamsCount() == 0)
				{
					valid = true;
				}
				
				break;
				
			case "PUT":
				
				if(argsManager.getPathParamsCount() == 0)
				{
					valid = true;
				}
				
				break;
				
			case "PATCH":
				
				if(argsManager.getPathParamsCount() == 0)
				{
					valid = true;
				}
				
				break;
				
			case "DELETE":
				
				if(argsManager.getPathParamsCount() == 0)
				{
					valid = true;
				}
				
				break;
				
			// Methods outside the five listed, including OPTIONS, are invalid here.
			default:
				valid = false;
				break;
		}
		
		if(valid)
		{
			this.validParams = true;
		}
		else
		{
			this.validParams = false;
			this.responseText = this.gson.toJson(new ErrorResponse(400, "Invalid parameters"));
			this.responseCode = 400;
		}
	}
	
	/**
	 * Check HTTP method validity
	 * @param method Request method
	 */
	public void checkMethod(String method)
	{
		this.logger.Log(LoggerLevel.DEBUG, "Checking method");
		
		boolean result = false;
		
		for(String item : this.allowedMethods)
		{
			// Matching is exact and case-sensitive, so post does not match POST.
			if(item.equals(method))
			{
				result = true;
				break;
			}
		}
		
		if(result)
		{
			this.validMethod = true;
		}
		else
		{
			this.validMethod = false;
			this.responseText = this.gson.toJson(new ErrorResponse(405, "Method not allowed"));
			this.responseCode = 405;
		}
	}
	
	/**
	 * Check endpoint validity
	 * @param endpoint endpoint / argument path to check
	 * @param argsManager Arguments manager
	 */
	public void checkEndpoint(String endpoint, ArgsManager argsManager)
	{
		this.logger.Log(LoggerLevel.DEBUG, "Checking endpoint validity");
		
		// The matching rule lives in ArgsManager.checkEndpointName; only its boolean result is
		// used here.
		if(argsManager.checkEndpointName(endpoint))
		{
			this.validEndpoint = true;
		}
		else
		{
			this.validEndpoint = false;
			this.responseText = this.gson.toJson(new ErrorResponse(404, "Endpoint not found"));
			this.responseCode = 404;
		}
	}
	
	/**
	 * Check authentication and set the key type of the request
	 * @param he HttpExchange object
	 */
	public void checkCredentials(HttpExchange he)
	{
		this.logger.Log(LoggerLevel.DEBUG, "Checking credentials validity");
		
		boolean result = false;
		// The local keyType starts invalid and is copied to the field only on success, so a failed
		// check leaves the field at its previous value.
		KeyMode keyType = KeyMode.KEY_INVALID;

		if(!this.securityManager.checkAfter()) //Check: SecurityMode != AFTER
		{
			if(this.securityManager.isOpen()) //Check: SecurityMode == OPEN
			{
				result = true;
				keyType = KeyMode.KEY_ADMIN;	
			}
			else if(this.securityManager.isKeyPresentInHeader(he.getRequestHeaders())) //Check: A key is present in request header
			{
				String auth = this.securityManager.getKeyFromHeader(he.getRequestHeaders());
				
				if(this.securityManager.isBasicKeyMode()) //Check: basic key mode & Valid key
				{
					if(this.securityManager.isBasicKeyValid(auth))
					{
						result = true;
						keyType = KeyMode.KEY_ADMIN;
					}
				}
				else if(this.securityManager.isAdvancedKeyValid(auth)) //Check: advanced key is valid. Set keyType.
				{
					// In advanced mode, a key that validates must still map to a level other than
					// KEY_INVALID before it counts.
					keyType = this.securityManager.getKeyType(auth);
					
					if(keyType != KeyMode.KEY_INVALID)
					{
						result = true;
					}
				}
			}
		}
		else //SecurityMode == AFTER
		{
			result = true;
			keyType = KeyMode.KEY_ADMIN;
		}
		
		if(result)
		{
			this.validAuthentication = true;
			this.keyType = keyType;
		}
		else
		{
			this.validAuthentication = false;
			this.responseText = this.gson.toJson(new ErrorResponse(401, "Unauthorized"));
			this.responseCode = 401;
		}
	}
	
	/**
	 * Send the HTTP response
	 * @param he HttpExchange object
	 * @throws IOException if the response cannot be written
	 */
	public void sendResponse(HttpExchange he) throws IOException
	{	
		he.getResponseHeaders().add("content-type", "application/json");

		he.getResponseHeaders().add("Access-Control-Allow-Origin", "*");
		// Preflight requests get 204 with no body (length -1) plus the CORS allow headers,
		// whatever the checks decided.
		if(he.getRequestMethod().equalsIgnoreCase("OPTIONS")) 
		{
			he.getResponseHeaders().add("Access-Control-Allow-Methods", "GET, POST, PUT, PATCH, DELETE, OPTIONS");
	        he.getResponseHeaders().add("Access-Control-Allow-Headers", "Content-Type,Authorization");
			he.sendResponseHeaders(204, -1);
			return;
		}
		
		// The length is the UTF-8 byte count, which must match the bytes written below; text with
		// accented characters is longer in bytes than in chars.
		he.sendResponseHeaders(this.responseCode, this.responseText.getBytes("UTF8").length);
		
		OutputStream output = he.getResponseBody();
		output.write(this.responseText.getBytes("UTF8"));
		output.flush();	
		
		//Reset data
		this.responseCode = 0;
		this.responseText = "";
		this.allowed = false;
		// Clearing keyType makes the next request on this instance start unauthenticated until
		// checkCredentials runs again.
		this.keyType = KeyMode.KEY_INVALID;
		
		he.close();
	}
	
	/**
	 * These helpers only set the pending status and body; nothing reaches the client until
	 * sendResponse, and a later helper call overwrites them.
	 */
	public void sendBadRequest()
	{
		this.responseText = this.gson.toJson(new ErrorResponse(400, "Bad Request"));
		this.responseCode = 400;
	}
	
	public void sendNotFound()
	{
		this.responseText = this.gson.toJson(new ErrorResponse(404, "Not found"));
		this.responseCode = 404;
	}
	
	public void sendUnauthorized()
	{
		this.responseText = this.gson.toJson(new ErrorResponse(401, "Unauthorized"));
		this.responseCode = 401;
	}
	
	public void sendForbidden()
	{
		this.responseText = this.gson.toJson(new ErrorResponse(403, "Forbidden"));
		this.responseCode = 403;
	}
}
