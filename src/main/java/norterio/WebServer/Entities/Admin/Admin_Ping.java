package norterio.WebServer.Entities.Admin;

public class Admin_Ping {
	
	/**
	 * Fixed reply for checking that the API is reachable.
	 */
	protected String response = "Pong !"; //Message displayed on screen

	public Admin_Ping() 
	{
		
	}
	
}
