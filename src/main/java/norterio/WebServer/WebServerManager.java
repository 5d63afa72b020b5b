/*
 * Builds and runs the plugin's HTTP API on the JDK HttpServer. The constructor binds a server to
 * the configured port. Only if that succeeds does it register one context per endpoint, set the
 * executor and start listening, in that order, so every route exists before requests arrive. When
 * the config selects BASIC security, each context gets an authenticator that checks the configured
 * login and password.
 */
package norterio.WebServer;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import norterio.Config.ConfigFile;
import norterio.Enum.SecureAPI;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.EndPoints.EndPoint;
import norterio.WebServer.Handler.APIHandler;
import norterio.WebServer.Handler.BanlistHandler;
import norterio.WebServer.Handler.ChatHandler;
import norterio.WebServer.Handler.OperatorsHandler;
import norterio.WebServer.Handler.PingHandler;
import norterio.WebServer.Handler.PlayersHandler;
import norterio.WebServer.Handler.PluginsHandler;
import norterio.WebServer.Handler.ServerHandler;
import norterio.WebServer.Handler.TestHandler;
import norterio.WebServer.Handler.WhitelistHandler;
import norterio.WebServer.Handler.WorldsHandler;

public class WebServerManager {
    
    /**
     * Shared with every handler and read again by the authenticator at each credential check.
     */
    public ConfigFile config;
    public Logger logger;
    public HttpServer server;
    /**
     * Holds every registered endpoint and is filled by createAllEndpoints.
     */
    public List<EndPoint> endPoints = new ArrayList<EndPoint>();
    
    public WebServerManager(ConfigFile config)
    {
        this.config = config;
        this.logger = new Logger(this.config.debug);
        // When binding fails nothing else runs and server stays null, so startWebServer and
        // stopWebServer must not be called afterwards.
        if (initWebServer())
        {
            createAllEndpoints();
            setExecutor();
            startWebServer();
        }
    }
    
    public boolean initWebServer()
    {
        boolean result = false;
        try
        {
            // A backlog of 0 lets the system choose its default queue length; binding throws an
            // IOException, for example when the port is already in use.
            server = HttpServer.create(new InetSocketAddress(this.config.port), 0);
            this.logger.Log(LoggerLevel.DEBUG, "Initializing the Web Server on port " +this.config.port);
            result = true;
        }
        catch (IOException e)
        {
            this.logger.Log(LoggerLevel.CRITICAL, "Can't initialize the Web Server !");
            e.printStackTrace();
        }
        return result;
    }
    
    public void setExecutor()
    {
        this.logger.Log(LoggerLevel.DEBUG, "Setting server executor");
        // Passing null selects the default executor, which handles every exchange on the
        // dispatcher thread started by start().
        this.server.setExecutor(null);
    }
    
    public void startWebServer()
    {
        this.logger.Log(LoggerLevel.INFO, "Starting the Web Server on port " +this.config.port);
        this.server.start();
    }
    
    public void stopWebServer(int delay)
    {
        this.logger.Log(LoggerLevel.INFO, "Stopping the Web Server");
        // stop waits up to delay seconds for open exchanges to finish before closing.
        this.server.stop(delay);
    }
    
    public void createContext(EndPoint endPoint) {
        this.logger.Log(LoggerLevel.DEBUG, "Context created for endpoint" +endPoint.path);
        HttpContext context = this.server.createContext(endPoint.path, endPoint.handler);
        // Authentication is attached per context, so with any other setting every endpoint answers
        // without credentials.
        if (this.config.secureAPI == SecureAPI.BASIC)
            setAuthentication(context);
    }
    
    public void setAuthentication(HttpContext context) {
        context.setAuthenticator(new BasicAuthenticator("myRealm") {
        
            @Override
            public boolean checkCredentials(String user, String pwd) {
               // Both login and password must match exactly. This first test only picks which
               // debug line is logged, and the second, identical test decides the result.
               if (user.equals(config.getLogin()) && pwd.equals(config.getPassword()))
                   logger.Log(LoggerLevel.DEBUG, "Valid credentials found, sending response");               
                else
                    logger.Log(LoggerLevel.DEBUG, "Invalid credentials, won't send response");
                if (user.equals(config.getLogin()) && pwd.equals(config.getPassword()))
                    return true;
                return false;
            }
        });
    }
    
    public void createAllEndpoints()
    {
        //(String path, T handler) where T can be any kind of handlers;
        endPoints.add(new EndPoint("/api", new APIHandler(this.config, "/api")));
        endPoints.add(new EndPoint("/server", new ServerHandler(this.config, "/server")));
        endPoints.add(new EndPoint("/banlist", new BanlistHandler(this.config, "/banlist")));
        endPoints.add(new EndPoint("/whitelist", new WhitelistHandler(this.config, "/whitelist")));
        endPoints.add(new EndPoint("/plugins", new PluginsHandler(this.config, "/plugins")));
        endPoints.add(new EndPoint("/ping", new PingHandler(this.config, "/ping")));
        endPoints.add(new EndPoint("/worlds", new WorldsHandler(this.config, "/worlds")));
        endPoints.add(new EndPoint("/operators", new OperatorsHandler(this.config, "/operators")));
        endPoints.add(new EndPoint("/chat", new ChatHandler(this.config, "/chat")));
        endPoints.add(new EndPoint("/players", new PlayersHandler(this.config, "/players")));
        endPoints.add(new EndPoint("/test", new TestHandler(this.config, "/test")));
        this.logger.Log(LoggerLevel.DEBUG, "Endpoints list contains " +this.endPoints.size()+ " items");
        // Contexts are registered only after the list is complete. HttpServer matches request
        // paths by prefix, so a request to /players/Steve still reaches the /players handler.
        for(EndPoint item : endPoints)
            createContext(item);
    }
}
