/*
 * Declares an empty class with no fields or methods.
 */
package norterio.WebServer.Entities.Protected;

public class Protected_Plugin {
}
