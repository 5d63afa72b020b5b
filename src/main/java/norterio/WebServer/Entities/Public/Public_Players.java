/*
 * Declares no fields or methods, so instances carry no data.
 */
package norterio.WebServer.Entities.Public;

public class Public_Players {
}
