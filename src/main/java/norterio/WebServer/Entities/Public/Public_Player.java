/*
 * Declares no fields; its single constructor takes a username argument.
 */
package norterio.WebServer.Entities.Public;

public class Public_Player {
    public Public_Player(String username){/*dummy*/}
}
