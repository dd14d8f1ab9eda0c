/*
 * Stand-in for the vendor's update and licence server (not reachable here): a small HTTP file
 * server on 127.0.0.1 that serves a folder. Runs point Java's http.proxyHost / http.proxyPort at
 * it, so requests for the vendor's host land here. The licence answer it gives is always a refusal.
 */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class UpdateServer {
	/** Serves root on a free port of 127.0.0.1 and points the http proxy settings at it; gives the port. */
	public static int start(final File root) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				File file = new File(root, path);
				byte[] body;
				int status = 200;
				if (path.endsWith("/auth"))
					body = "refused".getBytes();
				else if (file.isFile() && !path.contains(".."))
					body = Files.readAllBytes(file.toPath());
				else {
					body = "Not found".getBytes();
					status = 404;
				}
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		int port = server.getAddress().getPort();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		return port;
	}
}
