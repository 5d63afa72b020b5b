/*
 * Empty class with no fields, so its instances carry no data.
 */
package norterio.WebServer.Entities.Public;

public class Public_PlayersOffline {
}
