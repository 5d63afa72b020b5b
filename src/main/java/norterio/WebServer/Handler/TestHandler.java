/*
 * Runs a test endpoint that accepts GET, POST, PUT, PATCH and DELETE and replies with a fixed
 * message naming the method and the caller's key level. Each request builds a fresh ArgsManager
 * and runs the inherited endpoint, credential and method checks in that order. Only if
 * checkAllValid passes does it dispatch on the HTTP method to a sender that fills responseText and
 * responseCode. The response is sent after that in every case.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.ErrorResponse;

public class TestHandler extends HandlerBase {

	/**
	 * Sets the inherited state that every request relies on: the config, the raw argPath, the
	 * logger, a SecurityManager built from the same config, and the list of permitted HTTP
	 * methods.
	 */
	public TestHandler(ConfigFile config, String path) {
		this.config = config;
		this.argPath = path;
		// argPath keeps the path exactly as passed in, for ArgsManager and checkEndpoint, while
		// path becomes the inherited prefix with this path appended.
		this.path = this.path + path;

		this.logger = new Logger(this.config.debug);
		this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
		this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);

		// These five entries are what checkMethod is given to compare against the request method.
		this.allowedMethods.add("GET");
		this.allowedMethods.add("POST");
		this.allowedMethods.add("PUT");
		this.allowedMethods.add("PATCH");
		this.allowedMethods.add("DELETE");
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		// A new ArgsManager is built for every exchange and stored in a field, so the send methods
		// read the current request's path arguments through it.
		this.argsManager = new ArgsManager(this.config, this.argPath, exchange);
		logger.Log(LoggerLevel.DEBUG, "Using child handler");

		// The three checks run before checkAllValid, which then gates dispatch on the combined
		// result.
		this.checkEndpoint(argPath, argsManager);
		this.checkCredentials(exchange);
		this.checkMethod(exchange.getRequestMethod());

		if (this.checkAllValid()) {
			// The case labels repeat the allowed methods, so any other method reaches no branch
			// and goes straight to sendResponse.
			switch (exchange.getRequestMethod()) {
				case "GET":
					this.sendGETResponse();
					break;
				case "POST":
					this.sendPOSTResponse();
					break;
				case "PUT":
					this.sendPUTResponse();
					break;
				case "PATCH":
					this.sendPATCHResponse();
					break;
				case "DELETE":
					this.sendDELETEResponse();
					break;
			}
		}
		// Runs whether or not the checks passed, so failures still get whatever response state the
		// base class holds.
		sendResponse(exchange);
	}
	
	/**
	 * Accepts only a bare path with zero path parameters. The message depends on keyType, for
	 * example a PROTECTED key gives "GET - PROTECTED - No params found" with code 200, and any
	 * extra segment gives a bad request. The other four senders follow the same pattern with their
	 * own method name.
	 */
	public void sendGETResponse() {

		if (argsManager.getPathParamsCount() == 0) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				responseText = gson.toJson(new ErrorResponse(200, "GET - PUBLIC - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				responseText = gson.toJson(new ErrorResponse(200, "GET - PROTECTED - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				responseText = gson.toJson(new ErrorResponse(200, "GET - ADMIN - No params found"));
				responseCode = 200;
			}
		} else {
			this.sendBadRequest();
		}
	}

	public void sendPOSTResponse() {

		if (argsManager.getPathParamsCount() == 0) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				responseText = gson.toJson(new ErrorResponse(200, "POST - PUBLIC - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				responseText = gson.toJson(new ErrorResponse(200, "POST - PROTECTED - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				responseText = gson.toJson(new ErrorResponse(200, "POST - ADMIN - No params found"));
				responseCode = 200;
			}
		} else {
			this.sendBadRequest();
		}
	}

	public void sendPUTResponse() {

		if (argsManager.getPathParamsCount() == 0) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				responseText = gson.toJson(new ErrorResponse(200, "PUT - PUBLIC - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				responseText = gson.toJson(new ErrorResponse(200, "PUT - PROTECTED - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				responseText = gson.toJson(new ErrorResponse(200, "PUT - ADMIN - No params found"));
				responseCode = 200;
			}
		} else {
			this.sendBadRequest();
		}
	}

	public void sendPATCHResponse() {

		if (argsManager.getPathParamsCount() == 0) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				responseText = gson.toJson(new ErrorResponse(200, "PATCH - PUBLIC - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				responseText = gson.toJson(new ErrorResponse(200, "PATCH - PROTECTED - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				responseText = gson.toJson(new ErrorResponse(200, "PATCH - ADMIN - No params found"));
				responseCode = 200;
			}
		} else {
			this.sendBadRequest();
		}
	}

	public void sendDELETEResponse() {

		if (argsManager.getPathParamsCount() == 0) {
			if (this.keyType == KeyMode.KEY_PUBLIC) {
				responseText = gson.toJson(new ErrorResponse(200, "DELETE - PUBLIC - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_PROTECTED) {
				responseText = gson.toJson(new ErrorResponse(200, "DELETE - PROTECTED - No params found"));
				responseCode = 200;
			} else if (this.keyType == KeyMode.KEY_ADMIN) {
				responseText = gson.toJson(new ErrorResponse(200, "DELETE - ADMIN - No params found"));
				responseCode = 200;
			}
		} else {
			this.sendBadRequest();
		}
	}
	
}
