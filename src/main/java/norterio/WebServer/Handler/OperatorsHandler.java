/*
 * Serves the read-only operators endpoint over GET, with an entity that depends on the key level.
 * After the shared checks pass, zero path arguments return Protected_OPs or Admin_OPs. One
 * argument is taken as a player name and returns Protected_OPs_OP or Admin_OPs_OP for it. A public
 * key gets 403 either way, and any other argument count answers 400.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PlayerHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Admin.Admin_OPs;
import norterio.WebServer.Entities.Admin.Admin_OPs_OP;
import norterio.WebServer.Entities.Protected.Protected_OPs;
import norterio.WebServer.Entities.Protected.Protected_OPs_OP;

public class OperatorsHandler extends HandlerBase
{
	public OperatorsHandler(ConfigFile conf, String argPath)
	{
		this.config = conf;
		this.argPath = argPath;
		this.path += argPath;
		
		this.logger = new Logger(this.config.debug);
		this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
		
		this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);
		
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
		if(this.argsManager.getPathParamsCount() == 0)
		{
			if(this.keyType == KeyMode.KEY_PUBLIC)
			{
				sendForbidden();
			}
			else if(this.keyType == KeyMode.KEY_PROTECTED)
			{
				this.responseText = this.gson.toJson(new Protected_OPs());
				this.responseCode = 200;
			}
			else if(this.keyType == KeyMode.KEY_ADMIN)
			{
				this.responseText = this.gson.toJson(new Admin_OPs());
				this.responseCode = 200;
			}
		}
		else if(this.argsManager.getPathParamsCount() == 1)
		{
			// Public keys are refused before the name is looked up, so they get 403 even for
			// unknown names.
			if(this.keyType == KeyMode.KEY_PUBLIC)
			{
				sendForbidden();
			}
			else if(this.keyType == KeyMode.KEY_PROTECTED)
			{
				// The name is checked with PlayerHelper.playerExists first, so an unknown name
				// gives 404 before any entity is built.
				if(PlayerHelper.playerExists(this.argsManager.getPathArgs(0)))
				{
					this.responseText = this.gson.toJson(new Protected_OPs_OP(this.argsManager.getPathArgs(0)));
					this.responseCode = 200;
				}
				else
				{
					sendNotFound();
				}
			}
			else if(this.keyType == KeyMode.KEY_ADMIN)
			{
				if(PlayerHelper.playerExists(this.argsManager.getPathArgs(0)))
				{
					this.responseText = this.gson.toJson(new Admin_OPs_OP(this.argsManager.getPathArgs(0)));
					this.responseCode = 200;
				}
				else
				{
					sendNotFound();
				}
			}
		}
		else
		{
			// Two or more path arguments land here with 400.
			sendBadRequest();
		}
	}
}
