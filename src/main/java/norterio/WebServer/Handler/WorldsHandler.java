/*
 * Serves world data over GET and lets an ADMIN key ask for a world save. As in the whitelist
 * handler, the path parameter count picks the action and keyType picks between Protected_ and
 * Admin_ entities. A PUBLIC key is always refused. The inherited checks gate sendGETResponse, and
 * sendResponse runs afterwards regardless.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.WorldHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.Tasks.WorldCommands;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Admin.Admin_Worlds;
import norterio.WebServer.Entities.Admin.Admin_Worlds_World;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Protected.Protected_Worlds;
import norterio.WebServer.Entities.Protected.Protected_Worlds_World;

public class WorldsHandler extends HandlerBase {

	public WorldsHandler(ConfigFile config, String path) {
		this.config = config;
		this.argPath = path;
		this.path = this.path + path;

		this.logger = new Logger(this.config.debug);
		this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
		this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);

		// GET is the only method permitted, including for the save action.
		this.allowedMethods.add("GET");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		this.argsManager = new ArgsManager(this.config, this.argPath, exchange);
		logger.Log(LoggerLevel.DEBUG, "Using child handler");

		this.checkEndpoint(argPath, argsManager);
		this.checkCredentials(exchange);
		this.checkMethod(exchange.getRequestMethod());

		if (this.checkAllValid()) {
			switch (exchange.getRequestMethod()) {
				case "GET":
					this.sendGETResponse();
					break;
			}
		}
		sendResponse(exchange);
	}
	
	/**
	 * Zero parameters returns the full world list shaped by key level. PROTECTED and ADMIN both
	 * get 200, and PUBLIC gets forbidden.
	 */
	public void sendGETResponse() {

		if (argsManager.getPathParamsCount() == 0) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				this.sendForbidden();
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				responseText = gson.toJson(new Protected_Worlds());
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				responseText = gson.toJson(new Admin_Worlds());
				responseCode = 200;
			}
		} else if (argsManager.getPathParamsCount() == 1) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				this.sendForbidden();
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
					responseText = gson.toJson(new Protected_Worlds_World(argsManager.getPathArgs(0)));
					responseCode = 200;
				} else {
					this.sendNotFound();
				}
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
					responseText = gson.toJson(new Admin_Worlds_World(argsManager.getPathArgs(0)));
					responseCode = 200;
				} else {
					this.sendNotFound();
				}
			}
		} else if (argsManager.getPathParamsCount() == 2) {
			// Only "save" is recognised as a two-parameter action, and only for ADMIN. For
			// example, "save/w1" calls WorldCommands.saveWorld("w1") if that world exists and
			// returns 202 with "Saving world w1". An unknown world gives not found without calling
			// saveWorld.
			if (argsManager.getPathArgs(0).equals("save")) {
				if (this.keyType == KeyMode.KEY_PUBLIC) {
					this.sendForbidden();
				} else if (this.keyType == KeyMode.KEY_PROTECTED) {
					this.sendForbidden();
				} else if (this.keyType == KeyMode.KEY_ADMIN) {
					if (WorldHelper.worldExists(argsManager.getPathArgs(1))) {
						WorldCommands.saveWorld(argsManager.getPathArgs(1));
						responseText = gson.toJson(new ErrorResponse(202, "Saving world " + argsManager.getPathArgs(1)));
						responseCode = 202;
					} else {
						this.sendNotFound();
					}
				}
			} else {
				// A two-parameter path whose first segment is not "save" gives a bad request. So
				// does a count above two.
				this.sendBadRequest();
			}
		} else {
			this.sendBadRequest();
		}
	}
	
}
