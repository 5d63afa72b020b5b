/*
 * Answers GET requests for the online player list, or for one online player, as JSON; it is a
 * standalone HttpHandler with its own credential check and response writing. handle builds an
 * ArgsManager from the exchange and runs checkCredentials. For GET it then checks the endpoint
 * name and routes on the number of path arguments, filling responseText and responseCode. Those
 * fields, together with allowed and keyType, live on the instance and are reset in a finally block
 * once the reply has been sent.
 */
package norterio.WebServer.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PlayerHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Admin.Admin_PlayersOnline;
import norterio.WebServer.Entities.Admin.Admin_PlayersOnline_Player;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Protected.Protected_PlayersOnline;
import norterio.WebServer.Entities.Protected.Protected_PlayersOnline_Player;

public class PlayersOnlineHandler implements HttpHandler {
    public ConfigFile config;
    public Logger logger;
    public norterio.WebServer.Security.SecurityManager securityManager;
    /**
     * Replaced on every request in handle; the GET branch reads the endpoint name and path
     * arguments from it.
     */
    public ArgsManager argsManager;

    public Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public int responseCode = -1;
    public String responseText = "";

    //auth things
    public boolean allowed = false;
    public KeyMode keyType = KeyMode.KEY_INVALID;
    
    /**
     * Prefix that the constructor appends the endpoint to; argPath keeps the endpoint alone, and
     * that is what ArgsManager and checkEndpointName receive.
     */
    public String path = "/api/v1";
    public String argPath;

    public PlayersOnlineHandler(ConfigFile config, String path) {
        this.config = config;
        this.path += path;
        this.argPath = path;
        //init logger
        this.logger = new Logger(this.config.debug);
        this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Built before checkCredentials so the path arguments are ready when the GET branch runs.
        this.argsManager = new ArgsManager(config, this.argPath, exchange);
        checkCredentials(exchange);

        //start handle specificly methods (if allowed)
        if (allowed) {
            switch (exchange.getRequestMethod()) {
                case "GET": {
                    logger.Log(LoggerLevel.DEBUG, "Received a GET request");
                    // A path that doesn't match the registered endpoint name gets 400 Invalid
                    // endpoint, not 404.
                    if (this.argsManager.checkEndpointName(this.argPath)) {
                        // Zero arguments returns the whole list, one argument is a player name,
                        // and more than one gives 400 Invalid number of parameters.
                        if (this.argsManager.getPathParamsCount() == 0) {
                            if (keyType == KeyMode.KEY_PUBLIC) {
                                responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_FORBIDDEN, "Acces denied for the specified key"));
                                responseCode = HttpURLConnection.HTTP_FORBIDDEN;
                            } else if (keyType == KeyMode.KEY_PROTECTED) {
                                responseText = gson.toJson(new Protected_PlayersOnline());
                                responseCode = HttpURLConnection.HTTP_OK;
                            } else if (keyType == KeyMode.KEY_ADMIN) {
                                responseText = gson.toJson(new Admin_PlayersOnline());
                                responseCode = HttpURLConnection.HTTP_OK;
                            }
                        } else if (this.argsManager.getPathParamsCount() == 1) {
                            // Public keys get 403 before any lookup, so no player check runs for
                            // them.
                            if (keyType == KeyMode.KEY_PUBLIC) {
                                responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_FORBIDDEN, "Acces denied for the specified key"));
                                responseCode = HttpURLConnection.HTTP_FORBIDDEN;
                            } else if (keyType == KeyMode.KEY_PROTECTED) {
                                // The player must both exist and be online. A known player who is
                                // offline gets the same 404 message as an unknown name: asking for
                                // an offline player returns Can't find player followed by that
                                // name.
                                if (PlayerHelper.playerExists(this.argsManager.getPathArgs(0))) {
                                    if (PlayerHelper.playerExistsOnline(this.argsManager.getPathArgs(0))) {
                                        responseText = gson.toJson(new Protected_PlayersOnline_Player(this.argsManager.getPathArgs(0)));                                    
                                responseCode = HttpURLConnection.HTTP_OK;
                                    } else {
                                        responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_NOT_FOUND, "Can't find player " + this.argsManager.getPathArgs(0)));
                                        responseCode = HttpURLConnection.HTTP_NOT_FOUND;
                                    }
                                } else {
                                    responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_NOT_FOUND, "Can't find player " + this.argsManager.getPathArgs(0)));
                                    responseCode = HttpURLConnection.HTTP_NOT_FOUND;
                                }
                            } else if (keyType == KeyMode.KEY_ADMIN) {
                                // Same two-step lookup as for protected keys, but a player who is
                                // found is serialized with the admin entity.
                                if (PlayerHelper.playerExists(this.argsManager.getPathArgs(0))) {
                                    if (PlayerHelper.playerExistsOnline(this.argsManager.getPathArgs(0))) {
                                        responseText = gson.toJson(new Admin_PlayersOnline_Player(this.argsManager.getPathArgs(0)));                                    
                                        responseCode = HttpURLConnection.HTTP_OK;
                                    } else {
                                        responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_NOT_FOUND, "Can't find player " + this.argsManager.getPathArgs(0)));
                                        responseCode = HttpURLConnection.HTTP_NOT_FOUND;
                                    }
                                } else {
                                    responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_NOT_FOUND, "Can't find player " + this.argsManager.getPathArgs(0)));
                                    responseCode = HttpURLConnection.HTTP_NOT_FOUND;
                                }
                            }
                        } else {
                            responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_BAD_REQUEST, "Invalid number of parameters"));
                            responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
                        }
                    } else {
                        responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_BAD_REQUEST, "Invalid endpoint"));
                        responseCode = HttpURLConnection.HTTP_BAD_REQUEST;
                    }
                    break;
                }

                // Only authenticated requests reach this switch; a request that isn't allowed gets
                // 401 whatever its method.
                default: { //undefined request method, respond with 405
                    responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_BAD_METHOD, "Method not allowed"));
                    responseCode = HttpURLConnection.HTTP_BAD_METHOD;
                    break;
                }
            }
        } else {
            responseText = gson.toJson(new ErrorResponse(HttpURLConnection.HTTP_UNAUTHORIZED, "Unauthorized"));
            responseCode = HttpURLConnection.HTTP_UNAUTHORIZED;
        }

        //generation of response
        exchange.getResponseHeaders().add("content-type", "application/json");

        try {
            // The byte count of the UTF-8 text, not its character count, since the body written
            // below is those same bytes.
            exchange.sendResponseHeaders(responseCode, responseText.getBytes("UTF8").length);
            OutputStream output = exchange.getResponseBody();
            output.write(responseText.getBytes("UTF8")); //respond with UTF8
            output.flush();
        } finally {
            //reset all the values
            responseCode = 0;
            // Together with responseCode above, these resets run even if sending fails, so the
            // next request on this instance starts unauthenticated with empty text.
            responseText = "";
            allowed = false;
            keyType = KeyMode.KEY_INVALID;

            //tell we have finished
            exchange.close();
        }
    }

    //check authentification method
    public void checkCredentials(HttpExchange exchange) {
        // Same decision as in the offline handler: checkAfter returning true, or an open security
        // manager, admits the request as admin; otherwise a key header is required.
        if (securityManager.checkAfter() == false) {
            if (securityManager.isOpen()) {
                allowed = true;
                keyType = KeyMode.KEY_ADMIN;
            } else {
                if (securityManager.isKeyPresentInHeader(exchange.getRequestHeaders())) {
                    String key = securityManager.getKeyFromHeader(exchange.getRequestHeaders());

                    // In basic mode a failing key still sets keyType to admin, but allowed is
                    // false, so handle answers 401.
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
        } else {
            allowed = true;
            keyType = KeyMode.KEY_ADMIN;
        }
    }
}
