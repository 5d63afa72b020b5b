/*
 * Empty type with no fields; instances hold no banned-player data.
 */
package norterio.WebServer.Entities.Public;

public class Public_BannedPlayers {
}
