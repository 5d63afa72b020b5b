/*
 * Declares no members, so instances carry no world data.
 */
package norterio.WebServer.Entities.Public;

public class Public_Worlds {
}
