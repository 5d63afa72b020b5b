/*
 * Declares no fields or methods, so an instance carries no data.
 */
package norterio.WebServer.Entities.Public;

public class Public_BannedIPs {
}
