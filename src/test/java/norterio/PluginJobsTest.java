/*
 * Exercises the plugin's jobs end to end over HTTP: each test builds plugins/NorteRio.jar from the
 * plugin.yml and config.yml test resources in a fresh temporary folder, starts a StandInServer
 * there and calls the web API under /api/v1. Config changes go through restart, which stops the
 * server, rewrites plugins/NorteRio/config.yml and starts a new server on the same folder. Game
 * actions such as joins, bans and ops are issued with server.command. Messages logged to the
 * Minecraft logger are gathered for consoleHas, and jobs answered with 202 are checked by polling
 * with await.
 */
package norterio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

/**
 * Each job of the plug-in, through the stand-in server as it loads plugins/NorteRio.jar, over HTTP.
 */
public class PluginJobsTest
{
	/**
	 * Port the API is moved to by replacing port: 8000 in config.yml; start aims requests at it
	 * even without a mode, so configs given to restart must name it.
	 */
	static final int PORT = 28081;
	/**
	 * Sent as the bare Authorization value. Under KEY_ADVANCED the tests expect PUBLIC to get 403
	 * where PROTECTED passes (/players), and PROTECTED to get 403 where an admin key passes
	 * (/plugins).
	 */
	static final String PUBLIC = "PUBLIC-KEY-1", PROTECTED = "PROTECTED-KEY-1", ADMIN = "ADMIN-KEY-1";

	/**
	 * A new empty folder per test is the server's working directory, so no jar, config or world
	 * file passes to the next test.
	 */
	@TempDir
	Path folder;
	StandInServer server;
	HttpClient client;
	int port;
	/**
	 * Thread-safe because records may be published on other threads while the test thread reads
	 * the list.
	 */
	List<String> console = new CopyOnWriteArrayList<String>();
	/**
	 * Keeps only each record's raw message, without level or logger name, so consoleHas must match
	 * a whole message.
	 */
	Handler consoleHandler = new Handler() {
		public void publish(LogRecord record) { console.add(record.getMessage()); }
		public void flush() {}
		public void close() {}
	};

	@BeforeEach
	public void captureConsole() {
		Logger.getLogger("Minecraft").addHandler(this.consoleHandler);
	}

	@AfterEach
	public void stop() {
		if (this.server != null)
			this.server.shutdown();
		// The Minecraft logger outlives each test, so without this removal handlers from earlier
		// tests would keep collecting.
		Logger.getLogger("Minecraft").removeHandler(this.consoleHandler);
	}

	/**
	 * Starts the stand-in in the temporary folder, with plugin.yml and config.yml of the build in
	 * plugins/NorteRio.jar; with a mode, plugins/NorteRio/config.yml is the default one set to that
	 * mode on PORT.
	 */
	void start(String secureAPI) throws IOException {
		Path plugins = Files.createDirectories(this.folder.resolve("plugins"));
		// Only these two entries go in; the JavaPlugin stub's saveDefaultConfig copies config.yml
		// from here when the data folder lacks one.
		try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(plugins.resolve("NorteRio.jar")))) {
			for (String name : new String[] { "plugin.yml", "config.yml" }) {
				jar.putNextEntry(new JarEntry(name));
				jar.write(resource(name).getBytes(StandardCharsets.UTF_8));
			}
		}
		// With a mode the config is in place before start, so saveDefaultConfig keeps it; with
		// null nothing is written, and the first test expects the jar's copy to appear.
		if (secureAPI != null) {
			Files.createDirectories(plugins.resolve("NorteRio"));
			// Plain text replacements, each a no-op if its text is absent; start("KEY_ADVANCED")
			// turns secureAPI: OPEN into secureAPI: KEY_ADVANCED and port: 8000 into port: 28081.
			writeConfig(resource("config.yml").replace("port: 8000", "port: " + PORT).replace("secureAPI: OPEN", "secureAPI: " + secureAPI));
		}
		// A new server on the same folder, so files left by an earlier run, such as
		// world/playerdata, are read again.
		this.server = new StandInServer(this.folder.toFile());
		this.server.start();
		this.client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
		this.port = PORT;
	}

	/**
	 * A missing resource makes getResourceAsStream return null, so this throws
	 * NullPointerException; the leading slash makes the name absolute on the classpath.
	 */
	String resource(String name) throws IOException {
		return new String(getClass().getResourceAsStream("/" + name).readAllBytes(), StandardCharsets.UTF_8);
	}

	Path configFile() {
		return this.folder.resolve("plugins/NorteRio/config.yml");
	}

	void writeConfig(String text) throws IOException {
		Files.writeString(configFile(), text);
	}

	/**
	 * The server stops before the file changes, so the plugin is disabled first; start(null)
	 * rebuilds the jar but leaves the config, so the next enable reads exactly this text.
	 */
	void restart(String config) throws IOException {
		this.server.shutdown();
		writeConfig(config);
		start(null);
	}

	HttpResponse<String> send(String method, String path, String authorization, String body) throws Exception {
		HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + this.port + "/api/v1" + path))
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
		if (authorization != null)
			request.header("Authorization", authorization);
		return this.client.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	int status(String path, String key) throws Exception {
		return send("GET", path, key, null).statusCode();
	}

	JsonObject get(String path, String key) throws Exception {
		HttpResponse<String> response = send("GET", path, key, null);
		// The body is the failure message, so a refused call shows the server's answer; a 200 body
		// that is not a JSON object throws when parsed.
		assertEquals(200, response.statusCode(), response.body());
		return JsonParser.parseString(response.body()).getAsJsonObject();
	}

	JsonObject get(String path) throws Exception {
		return get(path, null);
	}

	HttpResponse<String> post(String path, String body) throws Exception {
		return send("POST", path, null, body);
	}

	/**
	 * At most 100 checks 50 ms apart, about five seconds, then one final check, so a condition
	 * that turned true during the last sleep still passes.
	 */
	void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	boolean consoleHas(String line) {
		return this.console.contains(line);
	}

	/**
	 * A player who played before and whose name the server no longer knows, for the next start.
	 */
	void addPlayerKnownByIdAlone() throws IOException {
		// An empty file named only by a random UUID, read by the next server to start.
		Files.createDirectories(this.folder.resolve("world/playerdata"));
		Files.createFile(this.folder.resolve("world/playerdata/" + UUID.randomUUID() + ".dat"));
	}

	@Test
	public void firstStartWritesTheDefaultConfigAndLaterStartsReadTheEditedOne() throws Exception {
		// No config is written beforehand, so this start uses the plugin's default, which the test
		// expects to serve on port 8000.
		start(null);
		this.port = 8000;
		assertEquals(resource("config.yml"), Files.readString(configFile()));
		assertEquals("Pong !", get("/ping").get("response").getAsString());
		// bStats creates this file when its metrics start, so it shows the plugin set metrics up.
		assertTrue(Files.exists(this.folder.resolve("plugins/bStats/config.yml")));
		assertTrue(Bukkit.getPluginManager().getPlugin("NorteRio").isEnabled());

		// port: 28081 is required because start(null) aims requests at PORT; debug: true should
		// log the line asserted next.
		restart(Files.readString(configFile()).replace("port: 8000", "port: " + PORT).replace("debug: false", "debug: true"));
		assertEquals("Pong !", get("/ping").get("response").getAsString());
		assertTrue(consoleHas("[NorteRio] [DEBUG] DEBUG mode enabled"));
		this.server.shutdown();
		assertFalse(Bukkit.getPluginManager().getPlugin("NorteRio").isEnabled());
		assertThrows(ConnectException.class, () -> get("/ping"));

		// String.replace changes every enabled: true in the text, not only the first.
		restart(Files.readString(configFile()).replace("enabled: true", "enabled: false"));
		assertTrue(consoleHas("[NorteRio] [INFO] Plugin DISABLED"));
		assertThrows(ConnectException.class, () -> get("/ping"));
	}

	@Test
	public void eachAccessModeDecidesWhoIsAllowed() throws Exception {
		start("OPEN");
		assertEquals(200, status("/plugins", null));

		// Each restart replaces the current mode's text, so these blocks must stay in order; a
		// replace that misses keeps the old mode.
		restart(Files.readString(configFile()).replace("secureAPI: OPEN", "secureAPI: BASIC"));
		// HTTP Basic: the scheme word, a space, then Base64 of login:password.
		String basic = "Basic " + Base64.getEncoder().encodeToString("defaultLogin:defaultPassword".getBytes());
		assertEquals(401, status("/ping", null));
		assertEquals(401, status("/ping", "Basic " + Base64.getEncoder().encodeToString("defaultLogin:wrong".getBytes())));
		assertEquals(200, status("/plugins", basic));

		restart(Files.readString(configFile()).replace("secureAPI: BASIC", "secureAPI: KEY_BASIC"));
		assertEquals(401, status("/ping", null));
		// ADMIN-KEY-1, accepted under KEY_ADVANCED, is refused here, while BASIC-KEY-2 is expected
		// to reach /plugins.
		assertEquals(401, status("/ping", ADMIN));
		assertEquals(200, status("/plugins", "BASIC-KEY-2"));

		restart(Files.readString(configFile()).replace("secureAPI: KEY_BASIC", "secureAPI: KEY_ADVANCED"));
		assertEquals(401, status("/ping", null));
		assertEquals(401, status("/ping", "BASIC-KEY-1"));
		// Unknown credentials give 401, while a known key with too low a level gives 403.
		assertEquals(403, status("/players", PUBLIC));
		assertEquals(200, status("/players", PROTECTED));
		assertEquals(403, status("/plugins", PROTECTED));
		assertEquals(200, status("/plugins", "ADMIN-KEY-2"));
	}

	@Test
	public void wrongMethodUnknownEndpointAndExtraSegmentsAreRefused() throws Exception {
		start("OPEN");
		assertEquals(405, send("POST", "/ping", null, "{}").statusCode());
		// 404, so endpoint names are not matched by prefix.
		assertEquals(404, status("/pingpong", null));
		assertEquals(404, status("/nothing", null));
		assertEquals(400, status("/ping/extra", null));
		// /server/stop is a job, but /server/start gets 400, as extra segments do, rather than
		// 404.
		assertEquals(400, status("/server/start", null));
		assertEquals(400, status("/players/Steve/extra", null));
	}

	@Test
	public void apiInfoDescribesTheApi() throws Exception {
		start("OPEN");
		JsonObject api = get("/api");
		assertEquals("WebCraft API", api.get("name").getAsString());
		assertEquals("2.0.0", api.get("version").getAsString());
	}

	@Test
	public void pingAnswersEveryLevel() throws Exception {
		start("KEY_ADVANCED");
		for (String key : new String[] { PUBLIC, PROTECTED, ADMIN })
			assertEquals("Pong !", get("/ping", key).get("response").getAsString());
	}

	@Test
	public void serverInfoShowsMoreToAdmins() throws Exception {
		// The Java literal writes backslash-u escapes into the file, as properties files hold
		// them; the API is expected to answer with the decoded characters, as java.util.Properties
		// reads them.
		Files.writeString(this.folder.resolve("server.properties"), "motd=\\u00a7aGr\\u00fcn server\nserver-port=25570\n");
		start("KEY_ADVANCED");
		JsonObject open = get("/server", PUBLIC);
		assertEquals(25570, open.get("serverPort").getAsInt());
		assertEquals("\u00a7aGr\u00fcn server", open.get("serverMotd").getAsString());
		// JsonObject.get gives null for an absent key, so public answers must omit serverName.
		assertNull(open.get("serverName"));
		JsonObject admin = get("/server", ADMIN);
		assertEquals(Bukkit.getName(), admin.get("serverName").getAsString());
		assertEquals(Bukkit.getBukkitVersion(), admin.get("serverBukkitVersion").getAsString());
		assertEquals("", admin.get("serverIP").getAsString());
	}

	@Test
	public void serverStopWarnsThenShutsTheServerDownThirtySecondsLater() throws Exception {
		start("KEY_ADVANCED");
		assertEquals(403, status("/server/stop", PROTECTED));
		// Read before the request, so the 30-second lower bound counts from before the stop was
		// asked.
		long asked = System.currentTimeMillis();
		assertEquals(202, status("/server/stop", ADMIN));
		assertTrue(consoleHas("[Broadcast to bukkit.broadcast.user] [Web API] - Server will stop in 30 seconds"));
		// Polls every 200 ms for up to 45 s, so this test runs for at least 30 seconds.
		while (Bukkit.getPluginManager().getPlugin("NorteRio").isEnabled() && System.currentTimeMillis() - asked < 45000)
			Thread.sleep(200);
		assertFalse(Bukkit.getPluginManager().getPlugin("NorteRio").isEnabled());
		assertTrue(System.currentTimeMillis() - asked >= 30000);
		assertThrows(ConnectException.class, () -> get("/ping"));
	}

	@Test
	public void banListsListBannedPlayersAndIps() throws Exception {
		addPlayerKnownByIdAlone();
		start("KEY_ADVANCED");
		this.server.command("join Steve");
		this.server.command("join Alex");
		this.server.command("ban Steve");
		this.server.command("ban-ip 203.0.113.7");
		JsonObject players = get("/banlist/players", PROTECTED);
		assertEquals(1, players.get("bannedPlayers").getAsInt());
		assertEquals("Steve", players.getAsJsonArray("players").get(0).getAsString());
		assertTrue(get("/banlist/players/Steve", ADMIN).get("banned").getAsBoolean());
		assertTrue(get("/banlist/players/Steve", PROTECTED).get("banned").getAsBoolean());
		assertFalse(get("/banlist/players/Alex", PROTECTED).get("banned").getAsBoolean());
		// A name never seen gives 404, whereas Alex, known but not banned, gives false.
		assertEquals(404, status("/banlist/players/Nobody", ADMIN));
		JsonObject ips = get("/banlist/ips", ADMIN);
		assertEquals(1, ips.get("bannedIPs").getAsInt());
		assertEquals("203.0.113.7", ips.getAsJsonArray("IPs").get(0).getAsString());
		assertEquals(403, status("/banlist/players", PUBLIC));
		assertEquals(403, status("/banlist/ips", PUBLIC));
	}

	@Test
	public void bannedIpStatusComesFromTheIpBanList() throws Exception {
		start("KEY_ADVANCED");
		this.server.command("ban-ip 203.0.113.7");
		JsonObject banned = get("/banlist/ips/203.0.113.7", PROTECTED);
		assertEquals("203.0.113.7", banned.get("ip").getAsString());
		assertTrue(banned.get("banned").getAsBoolean());
		// An address never seen still answers 200 with false; IP lookups have no 404.
		assertFalse(get("/banlist/ips/203.0.113.8", ADMIN).get("banned").getAsBoolean());
		// Each lookup reads the IP ban list anew, so the pardon shows in the next answer.
		this.server.command("pardon-ip 203.0.113.7");
		assertFalse(get("/banlist/ips/203.0.113.7", ADMIN).get("banned").getAsBoolean());
		assertEquals(403, status("/banlist/ips/203.0.113.7", PUBLIC));
	}

	@Test
	public void banListUnknownSegmentIsBadRequest() throws Exception {
		start("OPEN");
		assertEquals(400, status("/banlist/foo", null));
		assertEquals(400, status("/banlist/foo/bar", null));
		assertEquals(400, status("/banlist", null));
	}

	@Test
	public void whitelistAddsAndRemovesPlayers() throws Exception {
		start("KEY_ADVANCED");
		this.server.command("join Alex");
		this.server.command("join Steve");
		// Steve leaves before being whitelisted, so adding covers an offline player; whitelist on
		// should make removing the online Alex disconnect him, as asserted below.
		this.server.command("quit Steve");
		this.server.command("whitelist on");
		assertEquals(403, status("/whitelist/add/Alex", PROTECTED));
		// 202 means the change happens later, so the count is polled rather than read once.
		assertEquals(202, status("/whitelist/add/Alex", ADMIN));
		assertEquals(202, status("/whitelist/add/Steve", ADMIN));
		await(() -> uncheckedGet("/whitelist", PROTECTED).get("whitelistedPlayers").getAsInt() == 2);
		assertTrue(get("/whitelist", ADMIN).get("enabled").getAsBoolean());
		assertTrue(get("/whitelist/Steve", PROTECTED).get("whitelisted").getAsBoolean());

		assertEquals(202, status("/whitelist/remove/Alex", ADMIN));
		await(() -> !uncheckedGet("/whitelist/Alex", ADMIN).get("whitelisted").getAsBoolean());
		assertFalse(get("/players/Alex", ADMIN).get("online").getAsBoolean());
		assertTrue(consoleHas("Alex lost connection: You're not on the whitelist anymore"));
		assertEquals(404, status("/whitelist/Nobody", ADMIN));
	}

	/**
	 * BooleanSupplier cannot throw checked exceptions, so they are wrapped. A non-200 answer fails
	 * inside get with an AssertionError, which is no Exception, so it passes straight out of await
	 * and fails the test instead of being retried.
	 */
	JsonObject uncheckedGet(String path, String key) {
		try {
			return get(path, key);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	@Test
	public void pluginsAreListedForAdminsOnly() throws Exception {
		start("OPEN");
		JsonObject plugins = get("/plugins");
		assertEquals(1, plugins.get("pluginsCount").getAsInt());
		assertEquals("NorteRio", plugins.getAsJsonArray("plugins").get(0).getAsString());
		JsonObject plugin = get("/plugins/NorteRio");
		assertEquals("1.0.0", plugin.get("version").getAsString());
		assertTrue(plugin.get("enabled").getAsBoolean());
		assertEquals(404, status("/plugins/Nope", null));
	}

	@Test
	public void worldsAreListedAndSaved() throws Exception {
		start("KEY_ADVANCED");
		this.server.command("join Alex");
		// Alex is online and an operator; the test expects the save notice to reach him.
		this.server.command("op Alex");
		assertEquals(3, get("/worlds", PROTECTED).get("worldCount").getAsInt());
		JsonObject world = get("/worlds/world_nether", ADMIN);
		assertEquals("EASY", world.get("difficulty").getAsString());
		assertEquals(64, world.get("spawnY").getAsInt());
		assertEquals(404, status("/worlds/nowhere", PROTECTED));
		assertEquals(403, status("/worlds/save/world", PROTECTED));
		assertEquals(404, status("/worlds/save/nowhere", ADMIN));
		assertEquals(202, status("/worlds/save/world", ADMIN));
		await(() -> consoleHas("Saved the world 'world'"));
		await(() -> consoleHas("[to Alex] [Web API] - Saved world 'world'"));
	}

	@Test
	public void operatorsAreListed() throws Exception {
		addPlayerKnownByIdAlone();
		start("KEY_ADVANCED");
		this.server.command("join Steve");
		this.server.command("join Alex");
		this.server.command("op Steve");
		// Steve is opped and then leaves, so the list must include offline operators.
		this.server.command("quit Steve");
		JsonObject operators = get("/operators", PROTECTED);
		assertEquals(1, operators.get("operators").getAsInt());
		assertEquals("Steve", operators.getAsJsonArray("ops").get(0).getAsString());
		assertTrue(get("/operators/Steve", ADMIN).get("isOP").getAsBoolean());
		assertTrue(get("/operators/Steve", PROTECTED).get("isOP").getAsBoolean());
		assertFalse(get("/operators/Alex", PROTECTED).get("isOP").getAsBoolean());
		assertEquals(404, status("/operators/Nobody", ADMIN));
		assertEquals(403, status("/operators", PUBLIC));
	}

	@Test
	public void chatSendsMessagesAndBroadcasts() throws Exception {
		start("OPEN");
		this.server.command("join Steve");
		this.server.command("join Alex");
		this.server.command("join Herobrine");
		// Herobrine is known but offline, giving 404 with its own message; Nobody, never seen,
		// gives 404 too.
		this.server.command("quit Herobrine");
		this.server.command("op Alex");
		assertEquals(200, post("/chat/message/send", "{\"player\":\"Steve\",\"message\":\"Hello\"}").statusCode());
		assertTrue(consoleHas("[to Steve] [Web API] - Hello"));
		HttpResponse<String> offline = post("/chat/message/send", "{\"player\":\"Herobrine\",\"message\":\"Hello\"}");
		assertEquals(404, offline.statusCode());
		assertTrue(offline.body().contains("Player 'Herobrine' is offline"));
		assertEquals(404, post("/chat/message/send", "{\"player\":\"Nobody\",\"message\":\"Hello\"}").statusCode());
		assertEquals(400, post("/chat/message/send", "{\"player\":\"Steve\"}").statusCode());
		assertEquals(400, post("/chat/broadcast/all", "{}").statusCode());

		// The ops target reaches operators only: Alex receives it, Steve does not.
		assertEquals(200, post("/chat/broadcast/ops", "{\"message\":\"Ops only\"}").statusCode());
		assertTrue(consoleHas("[to Alex] [Web API - Broadcast] - Ops only"));
		assertFalse(consoleHas("[to Steve] [Web API - Broadcast] - Ops only"));
		assertEquals(200, post("/chat/broadcast/players", "{\"message\":\"Players\"}").statusCode());
		assertTrue(consoleHas("[to Steve] [Web API - Broadcast] - Players"));
		assertEquals(200, post("/chat/broadcast/all", "{\"message\":\"Everyone\"}").statusCode());
		assertTrue(consoleHas("[to Steve] [Web API - Broadcast] - Everyone"));
		assertEquals(400, post("/chat/broadcast/nobody", "{\"message\":\"Nobody\"}").statusCode());
	}

	@Test
	public void sendMessageTakesPlayerNamesOfThreeToSixteenLetters() throws Exception {
		start("OPEN");
		this.server.command("join Abc");
		this.server.command("join Abcdefghijklmnop");
		// Neither name joined, yet both get 400 rather than 404, so the 3 to 16 character rule is
		// applied before any player lookup.
		assertEquals(400, post("/chat/message/send", "{\"player\":\"Ab\",\"message\":\"Hi\"}").statusCode());
		assertEquals(400, post("/chat/message/send", "{\"player\":\"Abcdefghijklmnopq\",\"message\":\"Hi\"}").statusCode());
		assertEquals(200, post("/chat/message/send", "{\"player\":\"Abc\",\"message\":\"Hi\"}").statusCode());
		assertEquals(200, post("/chat/message/send", "{\"player\":\"Abcdefghijklmnop\",\"message\":\"Hi\"}").statusCode());
	}

	@Test
	public void playersAreCountedListedAndDetailed() throws Exception {
		start("KEY_ADVANCED");
		this.server.command("join Steve");
		this.server.command("join Alex");
		this.server.command("quit Alex");
		JsonObject players = get("/players", PROTECTED);
		assertEquals(1, players.get("onlinePlayers").getAsInt());
		assertEquals(1, players.get("offlinePlayers").getAsInt());
		assertEquals(20, players.get("maxPlayers").getAsInt());
		assertEquals("Steve", get("/players/online", PROTECTED).getAsJsonArray("online").get(0).getAsString());
		assertEquals("Alex", get("/players/offline", ADMIN).getAsJsonArray("offline").get(0).getAsString());
		JsonObject steve = get("/players/Steve", ADMIN);
		assertEquals(20, steve.get("health").getAsInt());
		assertEquals("world", steve.get("World").getAsString());
		assertTrue(steve.get("online").getAsBoolean());
		JsonObject alex = get("/players/Alex", PROTECTED);
		assertFalse(alex.get("online").getAsBoolean());
		assertTrue(alex.get("lastPlayed").getAsLong() >= alex.get("firstPlayed").getAsLong());
		assertEquals(404, status("/players/Nobody", ADMIN));
		assertEquals(403, status("/players/Steve", PUBLIC));

		addPlayerKnownByIdAlone();
		// Same config, new server with a player known only by id; after Alex joins and leaves
		// again, name lookups must still find him at both levels.
		restart(Files.readString(configFile()));
		this.server.command("join Alex");
		this.server.command("quit Alex");
		assertEquals("Alex", get("/players/Alex", ADMIN).get("name").getAsString());
		assertEquals("Alex", get("/players/Alex", PROTECTED).get("name").getAsString());
	}

	@Test
	public void testEndpointAnswersEachMethod() throws Exception {
		start("KEY_ADVANCED");
		for (String method : new String[] { "GET", "POST", "PUT", "PATCH", "DELETE" }) {
			HttpResponse<String> response = send(method, "/test", PROTECTED, null);
			assertEquals(200, response.statusCode());
			// The reply echoes the method, the key's level and that no path parameters came.
			assertTrue(response.body().contains(method + " - PROTECTED - No params found"), response.body());
		}
		assertEquals(400, send("PUT", "/test/param", ADMIN, null).statusCode());
	}

	@Test
	public void optionsPreflightAnswersWithCorsHeaders() throws Exception {
		start("OPEN");
		HttpResponse<String> response = send("OPTIONS", "/players", null, null);
		assertEquals(204, response.statusCode());
		// orElse("") makes a missing header fail the equality instead of throwing; values are
		// compared exactly, spacing included.
		assertEquals("GET, POST, PUT, PATCH, DELETE, OPTIONS", response.headers().firstValue("Access-Control-Allow-Methods").orElse(""));
		assertEquals("Content-Type,Authorization", response.headers().firstValue("Access-Control-Allow-Headers").orElse(""));
	}
}
