/*
 * Serves the whitelist over GET, returning different detail for PROTECTED and ADMIN keys and
 * refusing PUBLIC keys. The number of path parameters chooses the action. Zero parameters lists
 * the whitelist, one looks up a player, and two with "add" or "remove" changes the whitelist
 * through WhitelistCommands. As in the other handlers, the inherited checks must pass before
 * sendGETResponse runs, and sendResponse sends whatever responseText and responseCode were left.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PlayerHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.Tasks.WhitelistCommands;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Admin.Admin_Whitelist;
import norterio.WebServer.Entities.Admin.Admin_Whitelist_Player;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Protected.Protected_Whitelist;
import norterio.WebServer.Entities.Protected.Protected_Whitelist_Player;

public class WhitelistHandler extends HandlerBase {

	public WhitelistHandler(ConfigFile config, String path) {
		this.config = config;
		this.argPath = path;
		this.path = this.path + path;

		this.logger = new Logger(this.config.debug);
		this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
		this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);

		// GET is the only method added, so add and remove also arrive as GET requests.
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
			// With one allowed method, the switch has just the GET case.
			switch (exchange.getRequestMethod()) {
				case "GET":
					this.sendGETResponse();
					break;
			}
		}
		sendResponse(exchange);
	}
	
	/**
	 * The path parameter count is checked first, then keyType. A PUBLIC key is refused at every
	 * count, and the entity type follows the key, Protected_ or Admin_, so each key level gets its
	 * own JSON shape.
	 */
	public void sendGETResponse() {

		if (argsManager.getPathParamsCount() == 0) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				this.sendForbidden();
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				responseText = gson.toJson(new Protected_Whitelist());
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				responseText = gson.toJson(new Admin_Whitelist());
				responseCode = 200;
			}
		} else if (argsManager.getPathParamsCount() == 1) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				this.sendForbidden();
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
					responseText = gson.toJson(new Protected_Whitelist_Player(argsManager.getPathArgs(0)));
					responseCode = 200;
				} else {
					this.sendNotFound();
				}
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
					responseText = gson.toJson(new Admin_Whitelist_Player(argsManager.getPathArgs(0)));
					responseCode = 200;
				} else {
					this.sendNotFound();
				}
			}
		} else if (argsManager.getPathParamsCount() == 2) {
			if (argsManager.getPathArgs(0).equals("add")) {
				if (this.keyType == KeyMode.KEY_PUBLIC) {
					this.sendForbidden();
				} else if (this.keyType == KeyMode.KEY_PROTECTED) {
					this.sendForbidden();
				} else if (this.keyType == KeyMode.KEY_ADMIN) {
					WhitelistCommands.add(argsManager.getPathArgs(1));
					responseText = gson.toJson(new ErrorResponse(202, "Player '" + argsManager.getPathArgs(1) + "' added to the whitelist"));
					responseCode = 202;
				}
			} else if (argsManager.getPathArgs(0).equals("remove")) {
				if (this.keyType == KeyMode.KEY_PUBLIC) {
					this.sendForbidden();
				} else if (this.keyType == KeyMode.KEY_PROTECTED) {
					this.sendForbidden();
				} else if (this.keyType == KeyMode.KEY_ADMIN) {
					WhitelistCommands.remove(argsManager.getPathArgs(1));
					responseText = gson.toJson(new ErrorResponse(202, "Player '" + argsManager.getPathArgs(1) + "' removed from the whitelist"));
					responseCode = 202;
				}
			} else {
				// Two parameters whose first is neither "add" nor "remove" give a bad request. So
				// do three or more parameters.
				this.sendBadRequest();
			}
		} else {
			this.sendBadRequest();
		}
	}
	
}
