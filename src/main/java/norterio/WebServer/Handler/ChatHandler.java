/*
 * Serves admin chat actions over POST: a private message to one online player, or a broadcast to
 * everyone, to players only or to operators only. handle runs the shared HandlerBase checks for
 * endpoint, credentials and method. It reads the JSON body only when all three pass, then lets
 * sendPOSTResponse pick the action from the two path arguments and fill responseText and
 * responseCode. Public and protected keys get 403 on every action, so only an admin key, or a
 * credential check that grants admin, reaches the chat commands. sendResponse then writes whatever
 * status and body the earlier steps left behind.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PlayerHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.Tasks.ChatCommands;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.BodyContent.BodyContentManager;
import norterio.WebServer.BodyContent.Entities.BroadcastMessage;
import norterio.WebServer.BodyContent.Entities.SendMessage;
import norterio.WebServer.Entities.ErrorResponse;

public class ChatHandler extends HandlerBase
{
	public ChatHandler(ConfigFile conf, String argPath)
	{
		this.config = conf;
		this.argPath = argPath;
		this.path += argPath;
		
		this.logger = new Logger(this.config.debug);
		this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
		
		this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);
		// Unlike the GET-only handlers, this one needs a BodyContentManager to parse the POST
		// body.
		this.bodyContentManager = new BodyContentManager(this.config);
		
		this.allowedMethods.add("POST");
	}
	
	@Override
	public void handle(HttpExchange he) throws IOException
	{	
		this.argsManager = new ArgsManager(this.config, this.argPath, he);		
		this.logger.Log(LoggerLevel.DEBUG, "Using child handler");
		
		// The three checks run in this order, and each failing one overwrites responseText and
		// responseCode, so the last failure wins: a wrong endpoint requested with GET returns the
		// 405 from checkMethod, not the 404 from checkEndpoint.
		this.checkEndpoint(this.argPath, this.argsManager);	
		this.checkCredentials(he);
		this.checkMethod(he.getRequestMethod());
		
		if(this.checkAllValid())
		{
			switch(he.getRequestMethod())
			{
				case "POST":
					
					// The body is read only after the checks pass, so a rejected request never has
					// its body parsed; sendPOSTResponse relies on requestBody being filled here.
					this.bodyContentManager.readRequestBody(he.getRequestBody());
					this.sendPOSTResponse();
					break;
			}
		}
		
		sendResponse(he);
	}
	
	public void sendPOSTResponse()
	{
		// Exactly two path arguments are accepted; one or three arguments fall to the 400 at the
		// end.
		if(this.argsManager.getPathParamsCount() == 2)
		{
			if(this.argsManager.getPathArgs(0).equals("message"))
			{
				if(this.argsManager.getPathArgs(1).equals("send"))
				{
					SendMessage sendMessage = new SendMessage(this.bodyContentManager.requestBody);
					
					// The body is validated before the key level, so a malformed body sent with a
					// public key answers 400 rather than 403.
					if(sendMessage.error.isEmpty())
					{
						if(this.keyType == KeyMode.KEY_PUBLIC)
						{
							sendForbidden();
						}
						else if(this.keyType == KeyMode.KEY_PROTECTED)
						{
							sendForbidden();
						}
						else if(this.keyType == KeyMode.KEY_ADMIN)
						{
							// A name that exists but is offline gets a 404 with its own message,
							// while an unknown name gets the generic 404 from sendNotFound.
							if(PlayerHelper.playerExists(sendMessage.playerName))
							{
								if(PlayerHelper.playerExistsOnline(sendMessage.playerName))
								{
									ChatCommands.sendMessageToPlayer(sendMessage.playerName, sendMessage.message);
									// Success replies reuse the ErrorResponse shape with code 200,
									// so every answer from this handler has the same JSON layout.
									this.responseText = this.gson.toJson(new ErrorResponse(200, "Message send to user '" + sendMessage.playerName + "'"));
									this.responseCode = 200;
								}
								else
								{
									this.responseText = this.gson.toJson(new ErrorResponse(404, "Player '" + sendMessage.playerName + "' is offline"));
									this.responseCode = 404;
								}
							}
							else
							{
								sendNotFound();
							}
						}
					}
					else
					{
						sendBadRequest();
					}
				}
				else
				{
					sendBadRequest();
				}
			}
			else if(this.argsManager.getPathArgs(0).equals("broadcast"))
			{
				if(this.argsManager.getPathArgs(1).equals("all"))
				{
					BroadcastMessage broadcastMessage = new BroadcastMessage(this.bodyContentManager.requestBody);
					
					if(broadcastMessage.error.isEmpty())
					{
						if(this.keyType == KeyMode.KEY_PUBLIC)
						{
							sendForbidden();
						}
						else if(this.keyType == KeyMode.KEY_PROTECTED)
						{
							sendForbidden();
						}
						else if(this.keyType == KeyMode.KEY_ADMIN)
						{
							// The first argument chooses the audience: ALL here, and PLAYERS and
							// OPS in the two branches below, each with its own success text.
							ChatCommands.broadcastAll("ALL", broadcastMessage.message);
							this.responseText = this.gson.toJson(new ErrorResponse(200, "Message send to all players and OPs"));
							this.responseCode = 200;
						}
					}
					else
					{
						sendBadRequest();
					}
				}
				else if(this.argsManager.getPathArgs(1).equals("players"))
				{
					BroadcastMessage broadcastMessage = new BroadcastMessage(this.bodyContentManager.requestBody);
					
					if(broadcastMessage.error.isEmpty())
					{
						if(this.keyType == KeyMode.KEY_PUBLIC)
						{
							sendForbidden();
						}
						else if(this.keyType == KeyMode.KEY_PROTECTED)
						{
							sendForbidden();
						}
						else if(this.keyType == KeyMode.KEY_ADMIN)
						{
							ChatCommands.broadcastAll("PLAYERS", broadcastMessage.message);
							this.responseText = this.gson.toJson(new ErrorResponse(200, "Message send to all players"));
							this.responseCode = 200;
						}
					}
					else
					{
						sendBadRequest();
					}
				}
				else if(this.argsManager.getPathArgs(1).equals("ops"))
				{
					BroadcastMessage broadcastMessage = new BroadcastMessage(this.bodyContentManager.requestBody);
					
					if(broadcastMessage.error.isEmpty())
					{
						if(this.keyType == KeyMode.KEY_PUBLIC)
						{
							sendForbidden();
						}
						else if(this.keyType == KeyMode.KEY_PROTECTED)
						{
							sendForbidden();
						}
						else if(this.keyType == KeyMode.KEY_ADMIN)
						{
							ChatCommands.broadcastAll("OPS", broadcastMessage.message);
							this.responseText = this.gson.toJson(new ErrorResponse(200, "Message send to all OPs"));
							this.responseCode = 200;
						}
					}
					else
					{
						sendBadRequest();
					}
				}
				else
				{
					sendBadRequest();
				}
			}
			else
			{
				sendBadRequest();
			}
		}
		else
		{
			sendBadRequest();
		}
	}
}
