/*
 * No fields or methods, so an instance of it holds no data.
 */
package norterio.WebServer.Entities.Public;

public class Public_World {
}
