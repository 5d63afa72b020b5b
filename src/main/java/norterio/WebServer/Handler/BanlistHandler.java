/*
 * Serves ban-list lookups for players and IPs on top of HandlerBase. handle rebuilds ArgsManager
 * per request, runs the endpoint, credential and method checks, and calls sendGETResponse only
 * when checkAllValid passes; sendResponse runs either way. sendGETResponse picks an entity by path
 * parameter count, first segment and key tier. It then writes Gson output into the shared
 * responseText and responseCode, or calls one of the inherited error senders.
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
import norterio.WebServer.Entities.Admin.Admin_BannedIPs;
import norterio.WebServer.Entities.Admin.Admin_BannedIPs_IP;
import norterio.WebServer.Entities.Admin.Admin_BannedPlayers;
import norterio.WebServer.Entities.Admin.Admin_BannedPlayers_Player;
import norterio.WebServer.Entities.Protected.Protected_BannedIPs;
import norterio.WebServer.Entities.Protected.Protected_BannedIPs_IP;
import norterio.WebServer.Entities.Protected.Protected_BannedPlayers;
import norterio.WebServer.Entities.Protected.Protected_BannedPlayers_Player;
import norterio.WebServer.Security.SecurityManager;

/* <SERVER_URL>/banlist
    GET    /players                   ->  list of banned nicks
    GET    /players/{NICK}            ->  status of NICK
    GET    /ips                       ->  list of banned ips
    GET    /ips/{IP}                  ->  status of IP
*/

public class BanlistHandler extends HandlerBase{

    /**
     * The raw path goes to argPath for argument parsing and is also appended to the base path
     * value.
     */
    public BanlistHandler(ConfigFile config, String path) {
        super();

        this.config = config;
        this.argPath = path;
        this.path = this.path + path;

        logger = new Logger(this.config.debug);

        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        securityManager = new SecurityManager(this.config);

        allowedMethods.add("GET");

    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {

        // A new ArgsManager is needed per exchange, since the field is shared across requests and
        // checkEndpoint reads it.
        argsManager = new ArgsManager(config, argPath, exchange);
        logger.Log(LoggerLevel.DEBUG, "Using child handler");
        checkEndpoint(argPath, argsManager);
        checkCredentials(exchange);
        checkMethod(exchange.getRequestMethod());

        // GET is the only method added to allowedMethods in the constructor and the only case
        // handled here.
        if (checkAllValid()) {
            switch (exchange.getRequestMethod()) {
                case "GET":
                    sendGETResponse();
                    break;
            }
        }

        sendResponse(exchange);

    }

    public void sendGETResponse() {
        // One parameter selects a whole list. The segment must be players or ips, matched
        // case-sensitively with equals, so Players falls through to sendBadRequest. A key type
        // outside the three tiers leaves the response fields unset.
        if (argsManager.getPathParamsCount() == 1) {
            if (argsManager.getPathArgs(0).equals("players")) {
                // Public keys are refused on every ban-list route, while protected and admin keys
                // each get their own entity type with status 200.
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                    return;
                } else if (keyType == KeyMode.KEY_PROTECTED) {
                    responseText = gson.toJson(new Protected_BannedPlayers());
                    responseCode = 200;
                    return;
                } else if (keyType == KeyMode.KEY_ADMIN) {
                    responseText = gson.toJson(new Admin_BannedPlayers());
                    responseCode = 200;
                    return;
                }
            } else if (argsManager.getPathArgs(0).equals("ips")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                    return;
                } else if (keyType == KeyMode.KEY_PROTECTED) {
                    responseText = gson.toJson(new Protected_BannedIPs());
                    responseCode = 200;
                    return;
                } else if (keyType == KeyMode.KEY_ADMIN) {
                    responseText = gson.toJson(new Admin_BannedIPs());
                    responseCode = 200;
                    return;
                }
            } else {
                // An unknown first segment is rejected before the key tier is looked at, so even a
                // public key gets a bad request here rather than a forbidden.
                sendBadRequest();
            }
        }
        else if (argsManager.getPathParamsCount() == 2) {
            // Two parameters name a single entry, for example players then Steve; the second
            // segment is passed to the entity constructor.
            if (argsManager.getPathArgs(0).equals("players")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                    return;
                } else if (keyType == KeyMode.KEY_PROTECTED) {
                    // Player lookups check PlayerHelper.playerExists first, so an unknown name
                    // gives sendNotFound rather than an entity.
                    if (PlayerHelper.playerExists(argsManager.getPathArgs(1))) {
                        responseText = gson.toJson(new Protected_BannedPlayers_Player(argsManager.getPathArgs(1)));
                        responseCode = 200;
                        return;
                    } else {
                        sendNotFound();
                        return;
                    }
                } else if (keyType == KeyMode.KEY_ADMIN) {
                    if (PlayerHelper.playerExists(argsManager.getPathArgs(1))) {
                        responseText = gson.toJson(new Admin_BannedPlayers_Player(argsManager.getPathArgs(1)));
                        responseCode = 200;
                        return;
                    } else {
                        sendNotFound();
                        return;
                    }
                }
            } else if (argsManager.getPathArgs(0).equals("ips")) {
                // IP entries are built without any existence check, so any second segment reaches
                // the entity constructor, whether or not it is a valid address.
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                    return;
                } else if (keyType == KeyMode.KEY_PROTECTED) {
                    responseText = gson.toJson(new Protected_BannedIPs_IP(argsManager.getPathArgs(1)));
                    responseCode = 200;
                    return;
                } else if (keyType == KeyMode.KEY_ADMIN) {
                    responseText = gson.toJson(new Admin_BannedIPs_IP(argsManager.getPathArgs(1)));
                    responseCode = 200;
                    return;
                }

            } else {
                sendBadRequest();
            }
        }
        else {
            // Zero parameters, or three or more, are rejected as bad requests.
            sendBadRequest();
        }
    }
}
