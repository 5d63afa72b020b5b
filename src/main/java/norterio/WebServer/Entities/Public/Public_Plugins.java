/*
 * Empty class that declares no fields, so instances carry no data.
 */
package norterio.WebServer.Entities.Public;

public class Public_Plugins {
}
