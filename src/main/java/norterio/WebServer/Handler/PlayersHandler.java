/*
 * Serves the players endpoint as JSON for GET requests, on top of HandlerBase's endpoint,
 * credential and method checks and its response sending. Each request builds an ArgsManager from
 * the exchange and runs the three checks. Only when checkAllValid passes does sendGETResponse fill
 * responseText and responseCode from the path arguments and the key type. With no argument it
 * returns the player list, "online" or "offline" return those lists, and any other single argument
 * is treated as a player name. A public key is refused on every route, while protected and admin
 * keys each get their own entity classes.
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
import norterio.WebServer.Entities.Admin.Admin_Players;
import norterio.WebServer.Entities.Admin.Admin_PlayersOffline;
import norterio.WebServer.Entities.Admin.Admin_PlayersOnline;
import norterio.WebServer.Entities.Admin.Admin_Players_OfflinePlayer;
import norterio.WebServer.Entities.Admin.Admin_Players_OnlinePlayer;
import norterio.WebServer.Entities.Protected.Protected_Players;
import norterio.WebServer.Entities.Protected.Protected_PlayersOffline;
import norterio.WebServer.Entities.Protected.Protected_PlayersOnline;
import norterio.WebServer.Entities.Protected.Protected_Players_OfflinePlayer;
import norterio.WebServer.Entities.Protected.Protected_Players_OnlinePlayer;

public class PlayersHandler extends HandlerBase {

    /**
     * Keeps the endpoint in argPath, which is later passed to ArgsManager and checkEndpoint, and
     * builds a Logger and a SecurityManager from the same config.
     */
    public PlayersHandler(ConfigFile config, String path) {
        this.config = config;
        this.argPath = path;
        
        // Appends the endpoint to the path inherited from HandlerBase instead of replacing it.
        this.path += path;

        this.logger = new Logger(this.config.debug);
        this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);

        // GET is the only method added, so the switch in handle needs only a GET case.
        allowedMethods.add("GET");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // A fresh ArgsManager is built for each request and stored in the field; it must exist
        // before checkEndpoint and sendGETResponse read the path arguments from it.
        this.argsManager = new ArgsManager(config, argPath, exchange);
        logger.Log(LoggerLevel.DEBUG, "Using child handler");
        checkEndpoint(this.argPath, this.argsManager);
        checkCredentials(exchange);
        checkMethod(exchange.getRequestMethod());

        if (checkAllValid()) { // start handle special request (if all is valid)
            switch (exchange.getRequestMethod()) {
                case "GET": {
                    sendGETResponse();
                    break;
                }
            }
        }

        // Runs on every path, including when a check failed, so whatever the checks or
        // sendGETResponse left in the response fields is what gets sent.
        sendResponse(exchange); // send generated response
    }

    public void sendGETResponse() {
        // Routes on how many path arguments follow the endpoint: zero, one, or more than one,
        // which gives a bad request.
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) { // forbidden
                sendForbidden();
            } else if (keyType == KeyMode.KEY_PROTECTED) { // send protected page
                responseText = gson.toJson(new Protected_Players());
                responseCode = 200;
            } else if (keyType == KeyMode.KEY_ADMIN) { // send admin page
                responseText = gson.toJson(new Admin_Players());
                responseCode = 200;
            }
        } else if (argsManager.getPathParamsCount() == 1) {
            // The literals online and offline are tested before any player lookup, so a player
            // with either name can't be reached through this single-argument route.
            if (argsManager.getPathArgs(0).equals("online")) {
                if (keyType == KeyMode.KEY_PUBLIC) { // forbidden
                    sendForbidden();
                } else if (keyType == KeyMode.KEY_PROTECTED) { // send protected page
                    responseText = gson.toJson(new Protected_PlayersOnline());
                    responseCode = 200;
                } else if (keyType == KeyMode.KEY_ADMIN) { // send admin page
                    responseText = gson.toJson(new Admin_PlayersOnline());
                    responseCode = 200;
                }
            } else if (argsManager.getPathArgs(0).equals("offline")) {
                if (keyType == KeyMode.KEY_PUBLIC) { // forbidden
                    sendForbidden();
                } else if (keyType == KeyMode.KEY_PROTECTED) { // send protected page
                    responseText = gson.toJson(new Protected_PlayersOffline());
                    responseCode = 200;
                } else if (keyType == KeyMode.KEY_ADMIN) { // send admin page
                    responseText = gson.toJson(new Admin_PlayersOffline());
                    responseCode = 200;
                }
            } else {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                } else if (keyType == KeyMode.KEY_PROTECTED) {
                    // A known player is served as an online or an offline entity depending on
                    // playerExistsOnline. For example, a known name whose player isn't connected
                    // gives the OfflinePlayer entity with code 200, while an unknown name falls to
                    // sendNotFound.
                    if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                        if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                            responseText = gson.toJson(new Protected_Players_OnlinePlayer(argsManager.getPathArgs(0)));
                            responseCode = 200;
                        } else {
                            responseText = gson.toJson(new Protected_Players_OfflinePlayer(argsManager.getPathArgs(0)));
                            responseCode = 200;
                        }
                    } else {
                        sendNotFound();
                    }
                } else if (keyType == KeyMode.KEY_ADMIN) {
                    if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                        if (PlayerHelper.playerExistsOnline(argsManager.getPathArgs(0))) {
                            responseText = gson.toJson(new Admin_Players_OnlinePlayer(argsManager.getPathArgs(0)));
                            responseCode = 200;
                        } else {
                            responseText = gson.toJson(new Admin_Players_OfflinePlayer(argsManager.getPathArgs(0)));
                            responseCode = 200;
                        }
                    } else {
                        sendNotFound();
                    }
                }
            }
        } else {
            sendBadRequest();
        }
    }
}
