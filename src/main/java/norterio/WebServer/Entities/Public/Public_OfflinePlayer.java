/*
 * Declares nothing, so an instance of it holds no player data.
 */
package norterio.WebServer.Entities.Public;

public class Public_OfflinePlayer {
}
