/*
 * Holds fixed descriptive metadata about the web API as string fields set at construction, with no
 * logic and nothing read from the server.
 */
package norterio.WebServer.Entities.Protected;

public class Protected_API {
	
	/*
	 * Constructor
	 */
	public Protected_API() {
		// None
	}
	
	/*
	 * Attributes
	 */
	protected String name = "WebCraft API";
	protected String version = "2.0.0";
	protected String description = "WebCraft API is a simple, lightweight WebAPI to embed Minecraft Server data to your website";
	protected String author = "Sam Example";
	protected String releaseDate = "2022-05";

}
