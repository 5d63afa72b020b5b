/*
 * Fixed reply object whose only field holds a constant pong message.
 */
package norterio.WebServer.Entities.Protected;

public class Protected_Ping {

	/*
	 * Constructor
	 */

	public Protected_Ping() {
		// None
	}

	/*
	 * Attributes
	 */
	protected String response = "Pong !";

}
