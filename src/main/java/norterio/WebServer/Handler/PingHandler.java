/*
 * Answers GET on the ping endpoint with a status entity chosen by key level: Public_Ping,
 * Protected_Ping or Admin_Ping, each with 200. It runs the same three HandlerBase checks as the
 * other handlers. Unlike the chat and operators endpoints, a public key is served here rather than
 * refused.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Admin.Admin_Ping;
import norterio.WebServer.Entities.Protected.Protected_Ping;
import norterio.WebServer.Entities.Public.Public_Ping;

public class PingHandler extends HandlerBase
{
	public PingHandler(ConfigFile conf, String argPath)
	{
		this.config = conf;
		this.argPath = argPath;
		this.path += argPath;
		
		this.logger = new Logger(this.config.debug);
		this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
		
		this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);
		
		// Only GET is added, so POST or any other method ends with the 405 from checkMethod.
		this.allowedMethods.add("GET");
	}
	
	@Override
	public void handle(HttpExchange he) throws IOException
	{	
		this.argsManager = new ArgsManager(this.config, this.argPath, he);		
		this.logger.Log(LoggerLevel.DEBUG, "Using child handler");
		
		this.checkEndpoint(this.argPath, this.argsManager);	
		this.checkCredentials(he);
		this.checkMethod(he.getRequestMethod());
		
		if(this.checkAllValid())
		{
			switch(he.getRequestMethod())
			{
				case "GET":				
					this.sendGETResponse();
					break;
			}
		}
		
		sendResponse(he);
	}
	
	public void sendGETResponse()
	{
		// Ping takes no path arguments; one or more gives 400 from the else branch.
		if(this.argsManager.getPathParamsCount() == 0)
		{
			if(this.keyType == KeyMode.KEY_PUBLIC)
			{
				this.responseText = this.gson.toJson(new Public_Ping());
				this.responseCode = 200;
			}
			else if(this.keyType == KeyMode.KEY_PROTECTED)
			{
				this.responseText = this.gson.toJson(new Protected_Ping());
				this.responseCode = 200;
			}
			else if(this.keyType == KeyMode.KEY_ADMIN)
			{
				this.responseText = this.gson.toJson(new Admin_Ping());
				this.responseCode = 200;
			}
		}
		else
		{		
			sendBadRequest();
		}
	}
}
