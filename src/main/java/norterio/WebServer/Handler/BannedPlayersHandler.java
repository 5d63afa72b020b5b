/*
 * Serves the banned-player list as JSON through its own HttpHandler, following the same steps as
 * BannedIPsHandler but with player entities. checkCredentials fills the allowed and keyType
 * fields, and handle turns them into a status code and a Gson body. handle then sends the response
 * and resets every field in a finally block, because the fields persist between exchanges.
 */
package norterio.WebServer.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Entities.Admin.Admin_BannedPlayers;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Protected.Protected_BannedPlayers;
import norterio.WebServer.Security.SecurityManager;

public class BannedPlayersHandler implements HttpHandler {

    public ConfigFile config;
    public Logger logger;
    public SecurityManager securityManager;
    public Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
  
    public int responseCode = -1;
    public String responseText = "";
    /**
     * Both start as denied and invalid, and they return to those values after each response before
     * the next checkCredentials call sets them.
     */
    public boolean allowed = false;
    public KeyMode keyType = KeyMode.KEY_INVALID;


    public BannedPlayersHandler(ConfigFile config) {

        this.config = config;

        logger = new Logger(this.config.debug);

        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        securityManager = new SecurityManager(this.config);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {

        // Credentials come first, because the allowed flag and key tier decided here steer the
        // whole switch.
        checkCredentials(exchange);

        if (allowed) {
            switch (exchange.getRequestMethod()) {
                case "GET":
                    logger.Log(LoggerLevel.DEBUG, "Received a GET request");
                    // The public tier is authenticated yet refused with 403. Protected keys get
                    // Protected_BannedPlayers and admin keys get Admin_BannedPlayers, both with
                    // 200.
                    if (keyType == KeyMode.KEY_PUBLIC) {
                        responseText = gson.toJson(new ErrorResponse(403, "Acces denied for the specified key"));
                        responseCode = 403;
                        break;
                    }
                    else if (keyType == KeyMode.KEY_PROTECTED) {
                        responseText = gson.toJson(new Protected_BannedPlayers());
                        responseCode = 200;
                        break;
                    }
                    else if (keyType == KeyMode.KEY_ADMIN) {
                        responseText = gson.toJson(new Admin_BannedPlayers());
                        responseCode = 200;
                        break;
                    }
                    break;

                // The method check comes after authentication, so a DELETE without credentials
                // gets 401 rather than 405.
                default:
                    responseText = gson.toJson(new ErrorResponse(405, "Method not allowed"));
                    responseCode = 405;
            }
        }
        else {
            responseText = gson.toJson(new ErrorResponse(401, "Unauthorized"));
            responseCode = 401;
        }

        //build and send response
        exchange.getResponseHeaders().add("content-type", "application/json");
        try {
            // Content length counts UTF-8 bytes: café is 4 characters but 5 bytes, so 5 is sent.
            exchange.sendResponseHeaders(responseCode, responseText.getBytes("UTF8").length);
            OutputStream output = exchange.getResponseBody();
            output.write(responseText.getBytes("UTF8"));
            output.flush();
        } finally {
            //reset received values, or could mess with the next incoming packet(s)
            responseCode = 0;
            responseText = "";
            allowed = false;
            keyType = KeyMode.KEY_INVALID;
            // The exchange closes in finally, so it is released even if the write fails.
            exchange.close();
        }

    }

    /**
     * Precedence runs as follows. If checkAfter returns true or isOpen holds, admin is granted
     * without reading any headers; only after that is a header key checked. Basic mode turns a
     * valid key into admin. Advanced mode needs isAdvancedKeyValid and a tier other than
     * KEY_INVALID; for example, a key of KEY_PUBLIC type is allowed here but refused with 403 in
     * handle.
     */
    public void checkCredentials(HttpExchange exchange) {
        if (!securityManager.checkAfter()) {
            if (securityManager.isOpen()) {
                allowed = true;
                keyType = KeyMode.KEY_ADMIN;
            } else if (securityManager.isKeyPresentInHeader(exchange.getRequestHeaders())) {
                String key = securityManager.getKeyFromHeader(exchange.getRequestHeaders());
                if (securityManager.isBasicKeyMode()) {
                    allowed = securityManager.isBasicKeyValid(key);
                    keyType = KeyMode.KEY_ADMIN;
                } else {
                    // A key that validates but maps to KEY_INVALID leaves allowed false, which
                    // gives 401.
                    if (securityManager.isAdvancedKeyValid(key)) {
                        keyType = securityManager.getKeyType(key);
                        if (keyType != KeyMode.KEY_INVALID) {
                            allowed = true;
                        }
                    }
                }
            }
        }
        else {
            allowed = true;
            keyType = KeyMode.KEY_ADMIN;
        }
    }

}
