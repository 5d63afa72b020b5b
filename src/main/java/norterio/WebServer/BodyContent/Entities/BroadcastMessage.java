/*
 * Validates a JSON body that must carry a "message" member. Each failure is collected as a text in
 * error, and only when none occur is the message stored with a broadcast prefix.
 */
package norterio.WebServer.BodyContent.Entities;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import norterio.Helper.JsonBodyHelper;

public class BroadcastMessage
{
	public List<String> error = new ArrayList<String>();
	public String message;
	
	public BroadcastMessage(JsonObject requestBody)
	{
		if(JsonBodyHelper.checkIsNull(requestBody))
		{
			this.error.add("Can't find parameter 'requestBody'");
		}
		else
		{
			// The member must be present before initValues runs, since get("message") would
			// otherwise return null and getAsString could not be called on it.
			if(JsonBodyHelper.checkIsNull(requestBody.get("message")))
			{
				this.error.add("Can't find parameter 'message'");
			}
			
			if(this.error.size() == 0)
			{
				this.initValues(requestBody.get("message").getAsString());
			}
		}
	}
	
	public void initValues(String message)
	{
		// Both checks run independently, so one call can add two errors, and message is set only
		// when the error list is empty.
		if(JsonBodyHelper.checkIsNullOrBlankOrEmpty(message))
		{
			this.error.add("message can't be null, blank or empty");
		}
		
		if(!(JsonBodyHelper.checkIsBetween(message.length(), 0, 256)))
		{
			this.error.add("message length must be between 0 and 256");
		}
		
		if(error.size() == 0)
		{
			this.message = "[Web API - Broadcast] - " + message;
		}
	}
}
