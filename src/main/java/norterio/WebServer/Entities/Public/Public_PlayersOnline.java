/*
 * No members are declared, so an instance holds no data.
 */
package norterio.WebServer.Entities.Public;

public class Public_PlayersOnline {
}
