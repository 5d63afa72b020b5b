/*
 * Response body holding a success flag, an HTTP-style status code and a message. Two constructors
 * derive success from the code, and one takes it explicitly.
 */
package norterio.WebServer.Entities;

public class ErrorResponse {
	
	public boolean success;
	public int code;
	/**
	 * message stays empty when only a code is given.
	 */
	public String message = "";
	
		
	public ErrorResponse(int code) 
	{
		this.code = code;
		this.success = getResultFromCode(this.code);
		
	}
	
	public ErrorResponse(int code, String message) 
	{
		this.message = message;
		this.code = code;
		this.success = getResultFromCode(this.code);
		
	}
	
	public ErrorResponse(boolean success, int code, String message) 
	{
		this.message = message;
		this.code = code;
		this.success = success;
	}
	
	/**
	 * Only 200, 201 and 202 count as success, so 204 or 404 gives false.
	 */
	public boolean getResultFromCode(int code) 
	{
		if (code == 200)
			return true;
		else if (code == 201)
			return true;
		else if (code == 202)
			return true;
		return false;
	}
	

	
}
