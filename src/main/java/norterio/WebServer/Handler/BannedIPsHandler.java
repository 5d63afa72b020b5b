/*
 * Returns the banned-IP list as JSON on one route, without HandlerBase. Per-request state lives in
 * instance fields: checkCredentials sets allowed and keyType, and handle reads them to pick a
 * status and body. handle then sends the response and resets the fields in a finally block, so the
 * next exchange starts denied. Bodies are Gson renderings of entities or of ErrorResponse.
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
import norterio.WebServer.Entities.Admin.Admin_BannedIPs;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Protected.Protected_BannedIPs;
import norterio.WebServer.Security.SecurityManager;

public class BannedIPsHandler implements HttpHandler {

    public ConfigFile config;
    public Logger logger;
    public SecurityManager securityManager;
    /**
     * Pretty-printed JSON with HTML escaping disabled, so characters such as < or & appear
     * literally in the body.
     */
    public Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
  
    public int responseCode = -1;
    public String responseText = "";
    /**
     * allowed and keyType start as denied and invalid. Outside basic key mode, checkCredentials
     * can only set allowed to true, so the reset after each response is what denies the next
     * caller.
     */
    public boolean allowed = false;
    public KeyMode keyType = KeyMode.KEY_INVALID;


    public BannedIPsHandler(ConfigFile config) {

        this.config = config;

        logger = new Logger(this.config.debug);

        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        securityManager = new SecurityManager(this.config);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {

        // Must run before the switch, because every branch below depends on allowed and keyType.
        checkCredentials(exchange);

        if (allowed) {
            switch (exchange.getRequestMethod()) {
                case "GET":
                    logger.Log(LoggerLevel.DEBUG, "Received a GET request");
                    // An accepted public key still gets 403. A protected key yields
                    // Protected_BannedIPs with 200, and an admin key yields Admin_BannedIPs with
                    // 200.
                    if (keyType == KeyMode.KEY_PUBLIC) {
                        responseText = gson.toJson(new ErrorResponse(403, "Acces denied for the specified key"));
                        responseCode = 403;
                        break;
                    }
                    else if (keyType == KeyMode.KEY_PROTECTED) {
                        responseText = gson.toJson(new Protected_BannedIPs());
                        responseCode = 200;
                        break;
                    }
                    else if (keyType == KeyMode.KEY_ADMIN) {
                        responseText = gson.toJson(new Admin_BannedIPs());
                        responseCode = 200;
                        break;
                    }
                    break;

                // Reached only after authentication, so an unauthenticated POST is answered with
                // 401, not 405.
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
            // The length passed is the UTF-8 byte count, which differs from the character count
            // for non-ASCII text.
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
            // Closing inside finally releases the exchange even when writing the body throws.
            exchange.close();
        }

    }

    /**
     * Access is decided in order. If checkAfter returns true, everyone is admitted as admin;
     * otherwise an open security manager does the same; otherwise a key must be present in the
     * headers. For example, in advanced mode a valid key mapped to KEY_PROTECTED gives allowed
     * true with that tier, while a missing key header leaves allowed false and handle answers 401.
     */
    public void checkCredentials(HttpExchange exchange) {
        if (!securityManager.checkAfter()) {
            if (securityManager.isOpen()) {
                allowed = true;
                keyType = KeyMode.KEY_ADMIN;
            } else if (securityManager.isKeyPresentInHeader(exchange.getRequestHeaders())) {
                String key = securityManager.getKeyFromHeader(exchange.getRequestHeaders());
                // In basic mode keyType becomes admin even for a bad key, but allowed stays false,
                // so the caller still gets 401.
                if (securityManager.isBasicKeyMode()) {
                    allowed = securityManager.isBasicKeyValid(key);
                    keyType = KeyMode.KEY_ADMIN;
                } else {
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
