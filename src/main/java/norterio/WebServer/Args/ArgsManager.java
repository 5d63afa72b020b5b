/*
 * Splits the request URI of an HttpExchange into path segments and key/value query pairs, relative
 * to a fixed "/api/v1" prefix and a given endpoint path. The constructor runs every step in a
 * fixed order. pathCreator builds fullPath, and queryAnalyzer copies the URI path and query.
 * pathParamsAnalyzer then strips prefixes from that path, and the two create methods turn the
 * resulting strings into lists. The public string fields are the shared state: each step reads
 * fields written by an earlier one, and the getters and check methods read only pathParamsList and
 * queryParamsList.
 */
package norterio.WebServer.Args;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import norterio.Config.ConfigFile;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;

public class ArgsManager
{
	public ConfigFile config;
	public Logger logger;
	
	public String relativePath;
	public String uriParamsString;
	public HttpExchange exchange;
	
	/**
	 * Endpoint path as passed in, e.g. "/test"; each Closed variant is the same string with a
	 * trailing slash.
	 */
	public String endPointPath;
	public String endPointPathClosed;
	public String apiPathClosed = "/api/v1/";
	public String apiPath = "/api/v1";
	/**
	 * apiPath joined with the endpoint path, e.g. "/api/v1/test"; pathParamsAnalyzer removes it
	 * from the request path.
	 */
	public String fullPath;
	public String fullPathClosed;
	
	
	/**
	 * For a request like /api/v1/test/abc?a=1 the scheme-specific part holds path and query
	 * together, while queryWithPathOnly holds only the path.
	 */
	public String fullQuery;
	public String queryWithPathOnly;
	
	/**
	 * pathParams has fullPath removed, but pathParamsWithEndpoint has only apiPath removed, so the
	 * second still starts with the endpoint segment.
	 */
	public String pathParams;
	public String pathParamsWithEndpoint;
	public String queryParams;
	
	/**
	 * Element 0 is the endpoint name and the path params follow it; the list stays this empty
	 * ArrayList when nothing remains after stripping apiPath.
	 */
	public List<String> pathParamsList = new ArrayList<String>();
	/**
	 * Each entry is a two-element {key, value} array.
	 */
	public List<String[]> queryParamsList = new ArrayList<String[]>();
	
	/**
	 * ArgsManager constructor, analyze and prepare all utility variables
	 * @param config
	 * @param relativePath
	 * @param exchange
	 */
	public ArgsManager(ConfigFile config, String relativePath, HttpExchange exchange)
	{
		this.config = config;
		this.logger = new Logger(this.config.debug);
		this.logger.Log(LoggerLevel.DEBUG, "ArgsManager initialized");
		// Order matters: pathParamsAnalyzer needs fullPath from pathCreator and queryWithPathOnly
		// from queryAnalyzer, and the list builders need the strings the analyzers produce.
		this.pathCreator(relativePath);
		this.queryAnalyzer(exchange);
		this.pathParamsAnalyzer();		
		this.queryParamsAnalyzer(exchange);
		
		this.createPathParamsList();
		this.createQueryParamsList();
		
		// These checks only write debug log lines; their results change no state.
		if(this.checkEndpointName("/test"))
		{
			this.logger.Log(LoggerLevel.DEBUG, "Endpoint name : valid !");
		}

		if(this.checkMinimalPathParams(1))
		{
			this.logger.Log(LoggerLevel.DEBUG, "Path Params count : valid !");
		}
		
		if(this.checkMinimalQueryParams(2))
		{
			this.logger.Log(LoggerLevel.DEBUG, "Query Params count : valid !");
		}
			
		if(this.checkExactPathParams(1))
		{
			this.logger.Log(LoggerLevel.DEBUG, "Path Params count : valid !");
		}
		
		if(this.checkExactQueryParams(1))
		{
			this.logger.Log(LoggerLevel.DEBUG, "Query Params count : valid !");
		}
	}
	
	/**
	 * Get path param at index i
	 * @param i
	 * @return String
	 */
	public String getPathArgs(int i)
	{
		// Shifts by one to skip the endpoint segment: for path /api/v1/test/abc the list is [test,
		// abc], so getPathArgs(0) returns "abc".
		return this.pathParamsList.get(i + 1);
	}
	
	/**
	 * get path params count
	 * @return int
	 */
	public int getPathParamsCount()
	{
		// Excludes the endpoint segment, so an empty list gives -1.
		return this.pathParamsList.size() - 1;
	}
	
	/**
	 * get query params count
	 * @return int
	 */
	public int getQueryParamsCount()
	{
		return this.queryParamsList.size();
	}
	
	/**
	 * Check if parameters count (path) is exactly equal to max
	 * @param max
	 * @return boolean
	 */
	public boolean checkExactPathParams(int max)
	{	
		// Subtracts one so the endpoint segment is not counted as a param.
		if((this.pathParamsList.size() - 1) == max)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Check if parameters count (query) is exactly equal to
	 * @param max
	 * @return boolean
	 */
	public boolean checkExactQueryParams(int max)
	{	
		if(this.queryParamsList.size() == max)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Check if parameters count is superior or equal to
	 * @param min
	 * @return boolean
	 */
	public boolean checkMinimalPathParams(int min)
	{	
		if((this.pathParamsList.size() - 1) >= min)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Check if parameters count (query) is superior or equal to
	 * @param min
	 * @return boolean
	 */
	public boolean checkMinimalQueryParams(int min)
	{	
		if(this.queryParamsList.size() >= min)
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * Check if endpoint name equals passed name
	 * @param name
	 * @return boolean
	 */
	public boolean checkEndpointName(String name)
	{
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace : checkEndpointName() ---");
		
		// Prepends the slash that createPathParamsList removed, so the result compares with names
		// like "/test"; on an empty list get(0) throws IndexOutOfBoundsException.
		String temp = "/" + this.pathParamsList.get(0);
		if(temp.equals(name))
		{
			return true;
		}
		
		return false;
	}
	
	/**
	 * get path params collection
	 */
	public void createPathParamsList()
	{
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace : createPathParamsList() ---");
		
		if(this.pathParamsWithEndpoint != null && !this.pathParamsWithEndpoint.isEmpty() && !this.pathParamsWithEndpoint.isBlank())
		{
			// Drops the leading slash so that split does not yield an empty first element.
			String temp = this.pathParamsWithEndpoint.substring(1);
			
			this.logger.Log(LoggerLevel.DEBUG, "Generating params collection");
			// Limit -1 keeps trailing empty strings, so "/test/abc/" gives [test, abc, ""];
			// Arrays.asList returns a fixed-size list in place of the initial ArrayList.
			this.pathParamsList = Arrays.asList(temp.split("/", -1));
		}
		else
		{
			this.logger.Log(LoggerLevel.DEBUG, "Can't generate params collection : uriParamsString is empty");
		}
		
		this.logger.Log(LoggerLevel.DEBUG, "uriParams found : " + this.pathParamsList.size());
		
		int i = 0;
		for (String p : this.pathParamsList)
		{
			this.logger.Log(LoggerLevel.DEBUG, "pathParamsList(" + i + ") : " + p);
			i++;
		}
		
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace END : createPathParamsList() ---");
	}
	
	/**
	 * get query params in String[] collection
	 */
	public void createQueryParamsList()
	{
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace : createQueryParamsList() ---");
		int i = 0;
		
		if(this.queryParams != null && !this.queryParams.isEmpty() && !this.queryParams.isBlank())
		{
			for (String s : this.queryParams.split("&"))
			{
				// Only exact key=value pairs are kept: "b" and "c=1=2" are skipped, and so is
				// "d=", because split drops the trailing empty string and leaves length 1.
				// Duplicate keys are all kept, in order.
				String[] temp = s.split("=");
				if(temp.length == 2)
				{
					this.queryParamsList.add(temp);
				}
			}
			
			this.logger.Log(LoggerLevel.DEBUG, "queryParams found : " + this.queryParamsList.size());
			
			for (String[] tab : this.queryParamsList)
			{
				this.logger.Log(LoggerLevel.DEBUG, "queryParamsList(" + i + ") : " + tab[0] + " = " + tab[1]);
				i++;
			}
		}
		
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace END : createQueryParamsList() ---");
	}
	
	/**
	 * Extract query params from URL
	 * @param exchange
	 */
	public void queryParamsAnalyzer(HttpExchange exchange)
	{
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace : queryParamsAnalyzer() ---");
		
		// getQuery returns the decoded query, or null when the URI has none; null becomes an empty
		// string, so createQueryParamsList adds no params.
		if(exchange.getRequestURI().getQuery() != null)
		{
			this.logger.Log(LoggerLevel.DEBUG, "getQuery() != null");
			this.queryParams = exchange.getRequestURI().getQuery();
		}
		else
		{
			this.logger.Log(LoggerLevel.DEBUG, "getQuery() == null");
			this.queryParams = "";
		}
		
		this.logger.Log(LoggerLevel.DEBUG, "Generated queryParams : " + this.queryParams);
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace END : queryParamsAnalyzer() ---");
	}
	
	/**
	 * Extract path params from URL
	 */
	public void pathParamsAnalyzer()
	{
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace : pathParamsAnalyzer() ---");
		
		this.pathParams = this.queryWithPathOnly;
		// String.replace removes every occurrence, not only the prefix: with fullPath
		// /api/v1/test, the path /api/v1/test/abc becomes /abc.
		this.pathParams = this.pathParams.replace(this.fullPath, "");
		
		this.logger.Log(LoggerLevel.DEBUG, "Generated pathParams : " + this.pathParams);
		
		this.pathParamsWithEndpoint = this.queryWithPathOnly;
		// Only apiPath is removed, giving /test/abc, so the endpoint segment stays first for
		// createPathParamsList.
		this.pathParamsWithEndpoint = this.pathParamsWithEndpoint.replace(this.apiPath, "");
		
		this.logger.Log(LoggerLevel.DEBUG, "Generated pathParamsWithEndpoint : " + this.pathParamsWithEndpoint);
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace END : pathParamsAnalyzer() ---");
	}
	
	/**
	 * Extract query and path from given URL
	 * @param exchange
	 */
	public void queryAnalyzer(HttpExchange exchange)
	{
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace : queryAnalyzer() ---");
		
		// Both URI parts fall back to an empty string when null, so the later replace calls always
		// get a non-null string.
		if(exchange.getRequestURI().getSchemeSpecificPart() != null)
		{
			this.logger.Log(LoggerLevel.DEBUG, "getSchemeSpecificPart() != null");
			this.fullQuery = exchange.getRequestURI().getSchemeSpecificPart();
		}
		else
		{
			this.logger.Log(LoggerLevel.DEBUG, "getSchemeSpecificPart() == null");
			this.fullQuery = "";
		}
		
		this.logger.Log(LoggerLevel.DEBUG, "Generated fullQuery : " + this.fullQuery);
		
		if(exchange.getRequestURI().getPath() != null)
		{
			this.logger.Log(LoggerLevel.DEBUG, "getPath() != null");
			this.queryWithPathOnly = exchange.getRequestURI().getPath();
		}
		else
		{
			this.logger.Log(LoggerLevel.DEBUG, "getPath() == null");
			this.queryWithPathOnly = "";
		}
		
		this.logger.Log(LoggerLevel.DEBUG, "Generated queryWithPathOnly : " + this.queryWithPathOnly);
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace END : queryAnalyzer() ---");
	}
	
	/**
	 * Create endPointPath and fullPath variables
	 * @param path
	 */
	public void pathCreator(String path)
	{
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace : pathCreator() ---");
		
		this.endPointPath = path;
		// The endpoint path is used with its leading slash, so "/test" yields fullPath
		// "/api/v1/test".
		this.endPointPathClosed = path + "/";
		this.fullPath = this.apiPath + path;
		this.fullPathClosed = this.fullPath + "/";
		this.logger.Log(LoggerLevel.DEBUG, "Generated endPointPath : " + this.endPointPath);
		this.logger.Log(LoggerLevel.DEBUG, "Generated endPointPathClosed : " + this.endPointPathClosed);
		this.logger.Log(LoggerLevel.DEBUG, "Generated fullPath : " + this.fullPath);
		this.logger.Log(LoggerLevel.DEBUG, "Generated fullPathClosed : " + this.fullPathClosed);
		
		this.logger.Log(LoggerLevel.DEBUG, "--- Trace END : pathCreator() ---");	
	}
}
