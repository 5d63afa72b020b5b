/*
 * Holds fixed API metadata strings; APIHandler renders an instance as JSON with Gson for
 * public-key requests.
 */
package norterio.WebServer.Entities.Public;

public class Public_API {
    protected String name = "WebCraft API";
    protected String version = "2.0.0";
    protected String description = "WebCraft API is a simple, lightweight WebAPI to embed Minecraft Server data to your website";
    protected String author = "Alex Example";
    protected String releaseDate = "2022-05";
}
