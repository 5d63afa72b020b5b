/*
 * Builds one response string naming what is not implemented, with more detail added by each longer
 * overload.
 */
package norterio.WebServer.Entities;

public class NotImplemented {
	
    protected String response; //Message displayed on screen

    
    public NotImplemented(String methodName) {
        response = methodName + " Not Implemented";
    }
    
    public NotImplemented(String methode, String key) {
        // For example, ("GET", "players") gives "Not implemented - Method = [GET] - Key =
        // [players]".
        response = "Not implemented - Method = [" + methode + "] - Key = [" + key + "]";
    }

    public NotImplemented(String methode, String key, String subCommand) {
        response = "Not implemented - Method = [" + methode + "] - Key = [" + key + "] - Param = [" + subCommand + "]";
    }
    
}
