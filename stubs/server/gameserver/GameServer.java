/*
 * Stand-in for the game's server, which can't be had here: a small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver). GET /words/ answers the word file, upper case, one word a line;
 * POST /device/register/ keeps each body. Run by the tests and the start; not part of the app.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServer {
    public static final File WORD_FILE = new File("stubs/server/words.txt");

    public final List<String> registrations = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public GameServer(File wordFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/words/", exchange -> {
            StringBuilder body = new StringBuilder();
            for (String line : Files.readAllLines(wordFile.toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    body.append(line.trim().toUpperCase(Locale.ROOT)).append('\n');
                }
            }
            answer(exchange, 200, body.toString());
        });
        server.createContext("/device/register/", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "");
                return;
            }
            registrations.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            answer(exchange, 200, "{\"status\":\"ok\"}");
        });
        server.start();
    }

    public String host() {
        return server.getAddress().getAddress().getHostAddress();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL that the app's "api_url" setting takes. */
    public String url() {
        return "http://" + host() + ":" + port();
    }

    public void stop() {
        server.stop(0);
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
