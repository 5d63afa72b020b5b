/*
 * Empty class with no fields or methods, so instances carry nothing.
 */
package norterio.WebServer.Entities.Public;

public class Public_Whitelist_Player {
}
