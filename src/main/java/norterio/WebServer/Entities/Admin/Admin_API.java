/*
 * Fixed API metadata set by field initializers; the empty constructor adds nothing, so every
 * instance carries the same name, version and description values.
 */
package norterio.WebServer.Entities.Admin;

public class Admin_API {
	
	protected String name = "WebCraft API";
	protected String version = "2.0.0";
	protected String description = "WebCraft API is a simple, lightweight WebAPI to embed Minecraft Server data to your website";
	protected String author = "Jane Doe";
	protected String releaseDate = "2022-05";
	
	public Admin_API() 
	{
		
	}
	
}
