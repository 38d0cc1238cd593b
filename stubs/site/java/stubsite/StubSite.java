/*
 * Stand-in for the news site, its story images and the alert endpoint, none of which can be reached
 * here. It is an HTTP proxy on this machine: start() points the JVM's http proxy setting
 * (http.proxyHost, http.proxyPort) at it, so the app's URLs stay as written, and it answers each
 * URL from the file <root>/<host><path>, or with 404. The https proxy setting points here too, so
 * that no library's request leaves this machine.
 */
package stubsite;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class StubSite {
    public static final File ROOT = new File("stubs/site/www");

    public static HttpServer start(File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            File file = new File(root, uri.getHost() + uri.getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".png") ? "image/png" : "text/html");
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
