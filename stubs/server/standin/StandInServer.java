// Stand-in for the app's real backend server, which can't be had: speaks the wire protocol of
// the app (JSON POSTs to /mobileapp) on 127.0.0.1, with the state kept in
// Backend and seeded from /standin-seed.json on the class path.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class StandInServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Backend backend;

    private StandInServer(HttpServer server, Backend backend) {
        this.server = server;
        this.backend = backend;
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin-seed.json")) {
            if (in == null) {
                throw new IOException("standin-seed.json is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        Backend backend = new Backend(seed);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer standIn = new StandInServer(server, backend);
        server.createContext("/", standIn::serve);
        server.start();
        return standIn;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
            if (!path.equals("/mobileapp")) {
                send(exchange, 404, "{\"response\":\"INVALID\",\"data\":{\"message\":\"Not found\"}}");
            } else if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, "{\"response\":\"INVALID\",\"data\":{\"message\":\"POST only\"}}");
            } else {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                send(exchange, 200, GSON.toJson(backend.handle(body)));
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes the OTPs issued from now on valid for this long instead of 5 minutes (for tests). */
    public void setOtpLifetime(Duration lifetime) {
        synchronized (backend) {
            backend.otpLifetime = lifetime;
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + standIn.getUrl() + " (the app's domain; requests go to /mobileapp)");
        System.out.println("Log in as demo / demo1234, PIN 1234");
    }

    // Read-only views of the state, for tests.

    public double balanceOf(String username) {
        synchronized (backend) {
            return user(username).balance;
        }
    }

    public String passwordOf(String username) {
        synchronized (backend) {
            return user(username).password;
        }
    }

    public String pinOf(String username) {
        synchronized (backend) {
            return user(username).pin;
        }
    }

    /** The ids of the services the user may use. */
    public List<Integer> permissionsOf(String username) {
        synchronized (backend) {
            return new ArrayList<>(user(username).permissions);
        }
    }

    /** The messages of a support ticket's log, oldest first. */
    public List<String> ticketLog(int ticketId) {
        synchronized (backend) {
            List<String> messages = new ArrayList<>();
            for (String[] log : backend.tickets.get(ticketId).logs) {
                messages.add(log[2]);
            }
            return messages;
        }
    }

    /** How many transaction and bill-pay history rows the user has. */
    public int historyCount(String username) {
        synchronized (backend) {
            return user(username).history.size();
        }
    }

    private Backend.User user(String username) {
        Backend.User u = backend.byName(username);
        if (u == null) {
            throw new IllegalArgumentException("No user " + username);
        }
        return u;
    }
}
