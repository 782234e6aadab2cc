// Stand-in for the app's backend (a game's server, not available here): a small HTTP server on
// loopback, run in the app's own process (so that it shares the Firestore stand-in with the app),
// that answers the app's REST paths, the stream manager's lookup and the presigned media upload from
// the in-memory state of Backend, and runs the venues' live games. Its base URL reaches the app only
// as a setting (ApplicationProperties.baseUrl); the port is the system property
// melrelio.backend.port, else a free one.
package com.melrelio.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class BackendStandIn {
    private static HttpServer server;
    private static Backend backend;
    private static ScheduledExecutorService clock;

    private BackendStandIn() {
    }

    // Starts the stand-in once per process and returns its base URL, "http://127.0.0.1:<port>/".
    // The live games then run by the clock: each state ends at its stateEndsAt.
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("melrelio.backend.port", 0)), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            backend = new Backend("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            server.createContext("/", BackendStandIn::handle);
            server.setExecutor(Executors.newCachedThreadPool(daemon("backend-stand-in")));
            server.start();
            clock = Executors.newSingleThreadScheduledExecutor(daemon("backend-stand-in-clock"));
            clock.scheduleWithFixedDelay(() -> {
                synchronized (backend) {
                    backend.tick();
                }
            }, 250, 250, TimeUnit.MILLISECONDS);
        }
        return backend.baseUrl;
    }

    // The port, for the stream manager's settings (its lookup is served here too).
    public static synchronized int port() {
        start();
        return server.getAddress().getPort();
    }

    // From now on the live games move only by advance.
    public static synchronized void stopGameClock() {
        start();
        clock.shutdownNow();
    }

    // Ends the current state of the venue's live game; returns the state entered.
    public static String advance(String venueCode) {
        start();
        synchronized (backend) {
            LiveGame game = game(venueCode);
            game.advance();
            return game.state();
        }
    }

    // The machine's next shot at the venue: where it aims (the app's goal coordinates) and whether it scores.
    public static void shootNext(String venueCode, double x, double y, boolean scored) {
        start();
        synchronized (backend) {
            game(venueCode).shootNext(x, y, scored);
        }
    }

    // The token of the last verification or password-reset mail to the address (no mail is sent).
    public static String mailedToken(String email) {
        start();
        synchronized (backend) {
            return backend.mailedToken(email);
        }
    }

    // Ends every session's access token; the refresh tokens still work.
    public static void expireAccessTokens() {
        start();
        synchronized (backend) {
            backend.expireAccessTokens();
        }
    }

    // For a test only: the store tells that it was paid for this purchase.
    public static void confirmStorePurchase(String productId, String token) {
        start();
        synchronized (backend) {
            backend.confirmStorePurchase(productId, token);
        }
    }

    private static LiveGame game(String venueCode) {
        LiveGame game = backend.games.get(venueCode);
        if (game == null) throw new IllegalArgumentException("No live game at venue " + venueCode);
        return game;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        byte[] body;
        try {
            Object result;
            Request request = new Request(exchange);
            synchronized (backend) {
                result = backend.handle(request);
            }
            if (result instanceof Backend.Raw) {
                contentType = ((Backend.Raw) result).contentType;
                body = ((Backend.Raw) result).bytes;
            } else {
                body = result == null ? null : Backend.JSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (ApiError e) {
            status = e.status;
            String error;
            if (path.startsWith("/s3/")) {
                contentType = "application/xml";
                error = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + e.type + "</Code><Message>" + e.getMessage() + "</Message></Error>";
            } else if (path.startsWith("/streammanager/")) {
                error = Backend.JSON.toJson(Backend.object("errorMessage", e.getMessage()));
            } else {
                error = Backend.JSON.toJson(Backend.object("message", e.getMessage(), "type", e.type, "data", e.data));
            }
            body = error.getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = Backend.JSON.toJson(Backend.object("message", String.valueOf(e), "type", "E_INTERNAL_SERVER_ERROR", "data", null))
                    .getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(204, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", contentType);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    private static ThreadFactory daemon(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
