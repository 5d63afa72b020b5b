/*
 * Answers the API description endpoint. Each request builds a fresh ArgsManager, then runs the
 * endpoint, credential and method checks inherited from HandlerBase. Only when checkAllValid
 * passes does it fill the shared responseText and responseCode with the Gson form of the API
 * entity for the key tier. sendResponse is called for every request, whichever way the checks
 * went.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Admin.Admin_API;
import norterio.WebServer.Entities.Protected.Protected_API;
import norterio.WebServer.Entities.Public.Public_API;
import norterio.WebServer.Security.SecurityManager;

/*
    /api -> return server API
*/

public class APIHandler extends HandlerBase {

    /**
     * The path is kept as given in argPath for ArgsManager and checkEndpoint, and is also appended
     * to whatever path value the base class holds.
     */
    public APIHandler(ConfigFile config, String path) {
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

        // Rebuilt on each request because argsManager is an instance field that every exchange
        // this handler serves shares.
        argsManager = new ArgsManager(config, argPath, exchange);
        logger.Log(LoggerLevel.DEBUG, "Using child handler");
        checkEndpoint(argPath, argsManager);
        checkCredentials(exchange);
        checkMethod(exchange.getRequestMethod());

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
        // Only the bare endpoint is answered: one or more path parameters lead to sendBadRequest.
        // A key type outside the three tiers sets nothing here.
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) {
                responseText = gson.toJson(new Public_API());
                responseCode = 200;
            } else if (keyType == KeyMode.KEY_PROTECTED) {
                responseText = gson.toJson(new Protected_API());
                responseCode = 200;
            } else if (keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new Admin_API());
                responseCode = 200;
            }
        }
        else {
            sendBadRequest();
        }
    }
}
