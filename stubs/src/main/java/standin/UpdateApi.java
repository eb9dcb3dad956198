// Stand-in for Spigot's update API (GET /legacy/update.php?resource=N answers resource N's newest version), on
// loopback. Start: java -cp target/classes standin.UpdateApi PORT RESOURCE=VERSION...
package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class UpdateApi {

	public static void main(String[] args) throws IOException {
		Map<String, String> versions = new HashMap<>();
		for (int i = 1; i < args.length; i++) {
			versions.put(args[i].split("=")[0], args[i].split("=")[1]);
		}
		HttpServer server = serve(Integer.parseInt(args[0]), versions);
		System.out.println("Update API stand-in on port " + server.getAddress().getPort() + ": " + versions);
	}

	/** Serves the versions by resource, as they are at each request; port 0 takes a free one. */
	public static HttpServer serve(int port, final Map<String, String> versions) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/legacy/update.php", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getQuery();
				String version = query == null ? null : versions.get(query.replace("resource=", ""));
				byte[] body = (version == null ? "Not found" : version).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(version == null ? 404 : 200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
		});
		server.start();
		return server;
	}
}
