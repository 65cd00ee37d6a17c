// Stand-in for the app's backend server: answers the withdrawal that APIUtil.postAtm posts to /atm.
// It keeps each user's points per wall in memory, seeded from a data file (a user id, then the points
// on each wall in the order of WALLS), and takes a withdrawal from the walls in that order.
// Run from the project root: java stubs/AtmServer.java [port] [data file]  (8080, stubs/points.txt)
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class AtmServer {
	static final String[] WALLS = { "domob", "youmi", "dianru", "miidi", "yijifen", "waps", "winads" };
	static final Map<String, int[]> points = new HashMap<>();

	public static void main(String[] args) throws IOException {
		for (String line : Files.readAllLines(Paths.get(args.length > 1 ? args[1] : "stubs/points.txt"))) {
			String[] fields = line.trim().split("\\s+");
			if (fields.length == WALLS.length + 1 && !fields[0].startsWith("#")) {
				points.put(fields[0], Arrays.stream(fields, 1, fields.length).mapToInt(Integer::parseInt).toArray());
			}
		}
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/atm", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
			}
			byte[] reply = withdraw(form).getBytes(UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, reply.length);
			exchange.getResponseBody().write(reply);
			exchange.close();
		});
		server.start();
		System.out.println("AtmServer: http://localhost:" + port + "/atm, " + points.size() + " users");
	}

	static synchronized String withdraw(Map<String, String> form) {
		int[] balance = points.get(form.get("userid"));
		if (balance == null) {
			return "{\"success\":false,\"msg\":\"用户不存在\"}";
		}
		int gold = Integer.parseInt(form.get("gold"));
		if (Arrays.stream(balance).sum() < gold) {
			return "{\"success\":false,\"msg\":\"积分不足\"}";
		}
		System.out.println("提现: " + form.get("userid") + " " + form.get("name") + " " + form.get("account") + " " + gold);
		StringBuilder data = new StringBuilder();
		for (int i = 0; i < WALLS.length; i++) {
			int take = Math.min(balance[i], gold);
			balance[i] -= take;
			gold -= take;
			data.append(i > 0 ? ",\"" : "\"").append(WALLS[i]).append("\":\"").append(take > 0 ? take : "").append('"');
		}
		return "{\"success\":true,\"msg\":\"\",\"data\":{" + data + "}}";
	}
}
