/*
 * No fields or methods are declared, so instances carry nothing.
 */
package norterio.WebServer.Entities.Public;

public class Public_OPs {
}
