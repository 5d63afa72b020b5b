/*
 * Carries one fixed string field, type, initialised to public.
 */
package norterio.WebServer.Entities.Public;

public class Public_Plugin {
    protected String type = "public";
}
