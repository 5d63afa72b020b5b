/*
 * Validates a JSON body carrying "player" and "message" members for a message sent to one player.
 * Failures are gathered as texts in error rather than thrown. message (prefixed) and playerName
 * are set only when no check failed, so callers should test error before reading them.
 */
package norterio.WebServer.BodyContent.Entities;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import norterio.Helper.JsonBodyHelper;

public class SendMessage
{
	public List<String> error = new ArrayList<String>();
	
	public int mode;
	public String message;
	public String playerName;
	
	public SendMessage(JsonObject requestBody)
	{
		if(JsonBodyHelper.checkIsNull(requestBody))
		{
			this.error.add("Can't find parameter 'requestBody'");
		}
		else
		{
			if(JsonBodyHelper.checkIsNull(requestBody.get("player")))
			{
				this.error.add("Can't find parameter 'player'");
			}
			
			// Both members are checked before either is read, so a body missing both reports two
			// errors.
			if(JsonBodyHelper.checkIsNull(requestBody.get("message")))
			{
				this.error.add("Can't find parameter 'message'");
			}
			
			if(this.error.size() == 0)
			{
				this.initValues(requestBody.get("player").getAsString(), requestBody.get("message").getAsString());
			}
		}
	}
	
	public void initValues(String player, String message)
	{
		// The checks run in sequence even after an earlier one fails, so error lists every problem
		// found with message and player.
		if(JsonBodyHelper.checkIsNullOrBlankOrEmpty(message))
		{
			this.error.add("message can't be null, blank or empty");
		}
		
		if(!(JsonBodyHelper.checkIsBetween(message.length(), 0, 256)))
		{
			this.error.add("message length must be between 0 and 256");
		}
		
		if(JsonBodyHelper.checkIsNullOrBlankOrEmpty(player))
		{
			this.error.add("player can't be null, blank or empty");
		}
		
		// Both bounds excluded, so 3 to 16 letters pass, as the error text says.
		if(!(JsonBodyHelper.checkIsStrictlyBetween(player.length(), 2, 17)))
		{
			this.error.add("(" + player + ") - player.length must be between 3 and 16");
		}
		
		// Any error, from the constructor or from these checks, leaves message and playerName
		// unset.
		if(error.size() == 0)
		{
			this.message = "[Web API] - " + message;
			this.playerName = player;
		}
	}
}
