package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's remote servers (the config server, the quiz server and the video
 * server), run on this machine. It answers /studio/tilegame/adddata2.php with the config stored
 * for the package named in "pckg" (config/PACKAGE.json) and any other path with the file of that
 * path, all read from the data folder (stubs/server unless the system property "paino.stubs"
 * names another). Point the app at it with the system property "paino.server".
 */
public final class StubServer {
    public static final String CONFIG_PATH = "/studio/tilegame/adddata2.php";

    /** Starts the server on 127.0.0.1 at the given port (0 picks a free one). */
    public static HttpServer start(int port) throws IOException {
        File data = new File(System.getProperty("paino.stubs", "stubs/server"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File data) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = null;
        if (CONFIG_PATH.equals(path)) {
            String pckg = param(exchange.getRequestURI().getRawQuery(), "pckg");
            if (pckg != null && pckg.matches("[A-Za-z0-9_.]+")) {
                file = new File(data, "config/" + pckg + ".json");
            }
        } else if (!path.contains("..")) {
            file = new File(data, path);
        }
        byte[] body = file != null && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
