/*
 * Serves plugin information as JSON for GET requests, using the HandlerBase flow of endpoint,
 * credential and method checks followed by a single send. Only admin keys get data: with no path
 * argument the plugin list, and with one argument the plugin of that name if PluginHelper reports
 * that it exists.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.HttpURLConnection;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PluginHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Admin.Admin_Plugins;
import norterio.WebServer.Entities.Admin.Admin_Plugins_Plugin;

public class PluginsHandler extends HandlerBase {

    public PluginsHandler(ConfigFile config, String path) {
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

        // Called whether or not the checks passed, so the response fields set by the checks or by
        // sendGETResponse are what is sent.
        sendResponse(exchange); // send generated response
    }

    public void sendGETResponse() {
        if (argsManager.getPathParamsCount() == 0) {
            // Every key type other than admin, protected included, is forbidden.
            if (keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new Admin_Plugins());
                responseCode = HttpURLConnection.HTTP_OK;
            } else {
                sendForbidden();
            }

        } else if (this.argsManager.getPathParamsCount() == 1) {
            if (keyType == KeyMode.KEY_ADMIN) {
                // A single argument is looked up as a plugin name; an unknown name gives not
                // found, and two or more arguments give a bad request.
                if (PluginHelper.pluginExists(argsManager.getPathArgs(0))) {
                    responseText = gson.toJson(new Admin_Plugins_Plugin(argsManager.getPathArgs(0)));                    
                    responseCode = HttpURLConnection.HTTP_OK;
                } else {
                    sendNotFound();
                }
            } else {
                sendForbidden();
            }
        } else {
            sendBadRequest();
        }
    }
}
