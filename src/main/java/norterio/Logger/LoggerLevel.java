/*
 * Severity levels accepted by Logger.Log, where each one maps to a java.util.logging level.
 */
package norterio.Logger;

public enum LoggerLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    CRITICAL
}
