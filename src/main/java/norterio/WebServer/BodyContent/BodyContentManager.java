/*
 * Parses an HTTP request body stream as UTF-8 JSON into a Gson JsonObject, which callers read from
 * the requestBody field after calling readRequestBody.
 */
package norterio.WebServer.BodyContent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import norterio.Config.ConfigFile;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;

/**
 * This class manage handled content in body of request
 */
public class BodyContentManager
{
	ConfigFile config;
	Logger logger;
	
	public Gson gson;
	public JsonObject requestBody;
	
	public BodyContentManager(ConfigFile config)
	{
		this.config = config;
		this.logger = new Logger(this.config.debug);
	}
	
	public void readRequestBody(InputStream RequestBody)
	{
		Reader reader = null;
		
		try
		{
			// The Java platform must support UTF-8, so this catch should not run; if it does,
			// reader stays null and requestBody keeps its previous value.
			reader = new InputStreamReader(RequestBody, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
			this.logger.Log(LoggerLevel.ERROR, "Reader error : " + e.toString());
		}
		
		if(reader != null)
		{
			Gson gson = new Gson();
			// Gson returns null for an empty stream, which leaves requestBody null; malformed JSON
			// makes this call throw.
			this.requestBody = gson.fromJson(reader, JsonObject.class);
		}
		else
		{
			this.logger.Log(LoggerLevel.ERROR, "request body is empty");
		}
	}
	
}
