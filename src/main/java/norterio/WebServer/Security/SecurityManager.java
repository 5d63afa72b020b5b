package norterio.WebServer.Security;

import com.sun.net.httpserver.Headers;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Enum.SecureAPI;
import norterio.Logger.Logger;

/**
 * Maps the configured SecureAPI mode and the Authorization header onto access decisions; each
 * check reads config on every call, so changes to the config object take effect on the next
 * request.
 */
public class SecurityManager {
    public ConfigFile config;
    public Logger logger;

    /**
     * Create new SecurityManager
     * @param config ConfigFile
     */
    public SecurityManager(ConfigFile config) {
        this.config = config;
        this.logger = new Logger(this.config.debug);
    }

    /**
     * Is secure API set to allow all
     * @return bool
     */
    public boolean isOpen() {
        boolean open = false;
        if (this.config.secureAPI == SecureAPI.OPEN) {
            open = true;
        }
        return open;
    }

    /**
     * Should API check a permissions after handling an request
     * @return bool
     */
    public boolean checkAfter() {
        boolean after = false;
        if (this.config.secureAPI == SecureAPI.BASIC) {
            after = true;
        }
        return after;
    }

    /**
     * Is secure API set to basic key mode
     * @return bool
     */
    public boolean isBasicKeyMode() {
        boolean basic = false;
        if (this.config.secureAPI == SecureAPI.KEY_BASIC) {
            basic = true;
        }
        return basic;
    }

    /**
     * Is a non-blank auth key present in request
     * @param headers Headers
     * @return bool
     */
    public boolean isKeyPresentInHeader(Headers headers) {
        boolean found = false;
        // getFirst returns only the first Authorization value; further values with the same header
        // name are ignored.
        String key = headers.getFirst("Authorization");
        // key.isBlank() alone would cover the empty case; whitespace-only headers count as absent.
        if (!(key == null || key.isEmpty() || key.isBlank())) {
            found = true;
        }
        return found;
    }

    /**
     * Get auth key from the header, or an empty string if there is none
     * @param headers Headers
     * @return String
     */
    public String getKeyFromHeader(Headers headers) {
        // Returning "" rather than null lets callers pass the result straight to the key checks
        // without a null test.
        String found = "";
        String key = headers.getFirst("Authorization");
        // Same presence rule as isKeyPresentInHeader, so the two methods always agree on whether a
        // key exists.
        if (!(key == null || key.isEmpty() || key.isBlank())) {
            found = key;
        }
        return found;
    }

    /**
     * Is key valid on the list of keys
     * @param key String
     * @return bool
     */
    public boolean isBasicKeyValid(String key) {
        boolean valid = false;
        if (this.config.keys.contains(key)) {
            valid = true;
        }
        return valid;
    }

    /**
     * Is key on the public, protected or admin key list
     * @param key String
     * @return bool
     */
    public boolean isAdvancedKeyValid(String key) {
        boolean valid = false;
        if (this.config.publicKeys.contains(key)) {
            valid = true;
        } else if (this.config.protectedKeys.contains(key)) {
            valid = true;
        } else if (this.config.adminKeys.contains(key)) {
            valid = true;
        }
        return valid;
    }

    /**
     * Get KeyType from current key
     * @param key String
     * @return KeyMode
     */
    public KeyMode getKeyType(String key) {
        // Lists are checked public, then protected, then admin, so a key listed in several gets
        // the lowest type; an unlisted key stays KEY_INVALID.
        KeyMode type = KeyMode.KEY_INVALID;
        if (this.config.publicKeys.contains(key)) {
            type = KeyMode.KEY_PUBLIC;
        } else if (this.config.protectedKeys.contains(key)) {
            type = KeyMode.KEY_PROTECTED;
        } else if (this.config.adminKeys.contains(key)) {
            type = KeyMode.KEY_ADMIN;
        }
        return type;
    }
}
