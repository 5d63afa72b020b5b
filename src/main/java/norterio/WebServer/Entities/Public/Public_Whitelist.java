/*
 * Declares no members, so an instance holds no whitelist data.
 */
package norterio.WebServer.Entities.Public;

public class Public_Whitelist {
}
