// Stand-in for the feedback server, which can't be had. Run: java stubs/FeedbackServer.java PORT
// GET /UserHandler.ashx?Action=sendfeedback&Account=..&Content=.. prints the account and the
// decoded content, appends them to feedback.txt and answers {"ActionResult":true}; any other
// Action answers {"ActionResult":false}.
import com.sun.net.httpserver.HttpServer;

import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class FeedbackServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/UserHandler.ashx", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			boolean ok = "sendfeedback".equals(query.get("Action"));
			if (ok) {
				String line = query.get("Account") + "\t" + query.get("Content");
				System.out.println(line);
				try (FileWriter out = new FileWriter("feedback.txt", java.nio.charset.StandardCharsets.UTF_8, true)) {
					out.write(line + "\n");
				}
			}
			byte[] body = ("{\"ActionResult\":" + ok + "}").getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream os = exchange.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		System.out.println("feedback server on 127.0.0.1:" + args[0]);
	}
}
