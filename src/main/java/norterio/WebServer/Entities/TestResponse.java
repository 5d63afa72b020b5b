/*
 * Echoes the method and key mode back in one response string ending in "TestResponse".
 */
package norterio.WebServer.Entities;

import norterio.Enum.KeyMode;

public class TestResponse {
	
    protected String response; //Message displayed on screen
    protected KeyMode keyMode;
    protected String method;

    
    public TestResponse(String method, KeyMode keyMode) {
    	this.method = method;
    	this.keyMode = keyMode;
        // Concatenation renders keyMode through its toString, or as "null" if none was given.
        response = "[" + this.method + "] - [" + this.keyMode + "] - TestResponse";
    }
    

    
}
