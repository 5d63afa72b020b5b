/*
 * Serves server status as JSON for GET requests and lets an admin key schedule a server stop,
 * using the HandlerBase flow of endpoint, credential and method checks followed by one send. With
 * no path argument each key type, public included, gets its own view of the server. The argument
 * stop is the only single argument accepted; any other one, or more than one argument, gives a bad
 * request.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.HttpURLConnection;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.Tasks.ServerCommands;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Admin.Admin_Server;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Protected.Protected_Server;
import norterio.WebServer.Entities.Public.Public_Server;

public class ServerHandler extends HandlerBase {

    public ServerHandler(ConfigFile config, String path) {
        this.config = config;
        this.argPath = path;
        
        this.path += path;

        this.logger = new Logger(this.config.debug);
        this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);

        allowedMethods.add("GET");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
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

        sendResponse(exchange); // send generated response
    }

    public void sendGETResponse() {
        if (argsManager.getPathParamsCount() == 0) {
            // Unlike on the players and plugins endpoints, public keys are served here instead of
            // refused.
            if (keyType == KeyMode.KEY_PUBLIC) { // send public page
                responseText = gson.toJson(new Public_Server());
                responseCode = HttpURLConnection.HTTP_OK;
            } else if (keyType == KeyMode.KEY_PROTECTED) { // send protected page
                responseText = gson.toJson(new Protected_Server());
                responseCode = HttpURLConnection.HTTP_OK;
            } else if (keyType == KeyMode.KEY_ADMIN) { // send admin page
                responseText = gson.toJson(new Admin_Server());
                responseCode = HttpURLConnection.HTTP_OK;
            }

        } else if (this.argsManager.getPathParamsCount() == 1) {
            // The stop action is reached through GET, and only admin keys trigger it; public and
            // protected keys get 403.
            if (argsManager.getPathArgs(0).equals("stop")) {
                if (keyType == KeyMode.KEY_PUBLIC) { // forbidden
                    sendForbidden();
                } else if (keyType == KeyMode.KEY_PROTECTED) { // forbidden
                    sendForbidden();
                } else if (keyType == KeyMode.KEY_ADMIN) { // stop server
                    // The delay passed here and the 30 seconds in the message are separate
                    // literals, so changing one means changing the other. The 202 reply is built
                    // with the ErrorResponse entity, which carries the message even though the
                    // request succeeded.
                    ServerCommands.stopServer(30);
                    responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_ACCEPTED, "Server will stop in 30 seconds"));
                    responseCode = HttpURLConnection.HTTP_ACCEPTED;
                }
            } else {
                sendBadRequest();
            }
        } else {
            sendBadRequest();
        }
    }
}
