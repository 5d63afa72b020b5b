/*
 * Writes plugin messages to the Bukkit server log, prefixing each with "[NorteRio]" and a
 * bracketed level tag, and maps each LoggerLevel to a java.util.logging level.
 */
package norterio.Logger;

import java.util.logging.Level;

import org.bukkit.Bukkit;

public class Logger {
    
    /**
     * When false, DEBUG messages are dropped; every other level is written whatever this flag
     * says.
     */
    public boolean debug = false;
    
    public Logger(boolean debug) {
        this.debug = debug; 
    }
    
    public void Log(LoggerLevel level, String text) {
        if (this.debug && level == LoggerLevel.DEBUG)
        {
            // Debug text goes out at INFO level, so only the tag marks it as debug.
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] [DEBUG] " +text);
        }
        if (level == LoggerLevel.INFO)
        {
            Bukkit.getLogger().log(Level.INFO, "[NorteRio] [INFO] " +text);
        }
        if (level == LoggerLevel.WARNING)
        {
            Bukkit.getLogger().log(Level.WARNING, "[NorteRio] [WARNING] " +text);
        }
        if (level == LoggerLevel.ERROR)
        {
            // ERROR is written at the WARNING level and differs from warnings only by its tag.
            Bukkit.getLogger().log(Level.WARNING, "[NorteRio] [ERROR] " +text);
        }
        if (level == LoggerLevel.CRITICAL)
        {
            Bukkit.getLogger().log(Level.SEVERE, "[NorteRio] [CRITICAL] " +text);
        }
    }
}
