/*
 * Holds the plugin's settings: an on/off switch, debug flag, port, API security mode, a login and
 * password, and four string lists of access keys. Every setting is exposed both as a public field
 * and through a getter/setter pair; ConfigManager hands this class to SnakeYAML to read and write
 * it. The no-argument constructor fills each list with two placeholder entries. toString renders
 * every setting, the password included, one per line.
 */
package norterio.Config;

import java.util.ArrayList;

import norterio.Enum.SecureAPI;

public class ConfigFile
{
	/**
	 * Private, unlike the other settings, so outside code reaches it only through getVersion and
	 * setVersion.
	 */
	private String version = "1.0.0";
	public boolean enabled = true;
	public boolean debug = false;
	public int port = 8000;
	public SecureAPI secureAPI = SecureAPI.OPEN;
	public String login = "defaultLogin";
	public String password = "defaultPassword";
	public ArrayList<String> keys;
	public ArrayList<String> publicKeys;
	public ArrayList<String> protectedKeys;
	public ArrayList<String> adminKeys;

	/**
	 * Each list starts with two placeholder keys. A loader that builds through this constructor
	 * and then sets properties keeps these entries for any list the file leaves out.
	 */
	public ConfigFile() {
		keys = new ArrayList<String>();
		publicKeys = new ArrayList<String>();
		protectedKeys = new ArrayList<String>();
		adminKeys = new ArrayList<String>();
		keys.add("BASIC-KEY-1");
		keys.add("BASIC-KEY-2");
		publicKeys.add("PUBLIC-KEY-1");
		publicKeys.add("PUBLIC-KEY-2");
		protectedKeys.add("PROTECTED-KEY-1");
		protectedKeys.add("PROTECTED-KEY-2");
		adminKeys.add("ADMIN-KEY-1");
		adminKeys.add("ADMIN-KEY-2");
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isDebug() {
		return debug;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public SecureAPI getSecureAPI() {
		return secureAPI;
	}

	public void setSecureAPI(SecureAPI secureAPI) {
		this.secureAPI = secureAPI;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public ArrayList<String> getKeys() {
		return keys;
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to that list show up
	 * here; the list setters below behave the same.
	 */
	public void setKeys(ArrayList<String> keys) {
		this.keys = keys;
	}

	public ArrayList<String> getPublicKeys() {
		return publicKeys;
	}

	public void setPublicKeys(ArrayList<String> publicKeys) {
		this.publicKeys = publicKeys;
	}

	public ArrayList<String> getProtectedKeys() {
		return protectedKeys;
	}

	public void setProtectedKeys(ArrayList<String> protectedKeys) {
		this.protectedKeys = protectedKeys;
	}

	public ArrayList<String> getAdminKeys() {
		return adminKeys;
	}

	public void setAdminKeys(ArrayList<String> adminKeys) {
		this.adminKeys = adminKeys;
	}

	/**
	 * Every key list must be non-null, since its size is read here; the password is printed as-is.
	 */
	@Override
	public String toString() {
		String out = "";
		out += "version : " + version + '\n';
		out += "enabled : " + enabled + '\n';
		out += "debug : " + debug + '\n';
		out += "port : " + port + '\n';
		out += "secureAPI : " + secureAPI + '\n';
		out += "login : " + login + '\n';
		out += "password : " + password + '\n';
		// For keys ["A","B"] this builds "keys (2) : ['A'\n'B'\n]\n"; an empty list gives "keys
		// (0) : []\n".
		out += "keys (" + keys.size() + ") : [";
		out += writeKey(keys);
		out += "]\n";
		out += "publicKeys (" + publicKeys.size() + ") : [";
		out += writeKey(publicKeys);
		out += "]\n";
		out += "protectedKeys (" + protectedKeys.size() + ") : [";
		out += writeKey(protectedKeys);
		out += "]\n";
		out += "adminKeys (" + adminKeys.size() + ") : [";
		out += writeKey(adminKeys);
		out += "]\n";

		return out;
	}

	/**
	 * Wraps each key in single quotes and ends it with a newline, so each key sits on its own line
	 * between the brackets.
	 */
	private String writeKey(ArrayList<String> keys) {
		String result = "";

		for (String key : keys) {
			result += "'" + key + "'" + '\n';
		}
		return result;

	}
}
