/*
 * Carries one fixed string field, response, as its only data.
 */
package norterio.WebServer.Entities.Public;

public class Public_Ping {
    protected String response = "Pong !";
}
