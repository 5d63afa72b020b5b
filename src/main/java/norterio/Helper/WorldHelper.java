/*
 * Reports whether a world with exactly this name, compared case-sensitively, is among those
 * Bukkit.getWorlds returns.
 */
package norterio.Helper;

import org.bukkit.Bukkit;
import org.bukkit.World;

public abstract class WorldHelper
{
    public static boolean worldExists( String name ){
        boolean found = false;
        for( World world : Bukkit.getWorlds() ){
            if( world.getName().equals( name ) ){
                found = true;
                break;
            }
        }
        return found;
    }
}
