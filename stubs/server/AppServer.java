/*
 * Stand-in for the app's own server, which can't be had here: a small HTTP server (the JDK's) on
 * this machine, at the address that the setting "ft.server" names (Const.BASE reads the same
 * setting). Every call is a form POST to BASE + name; the reply is the JSON of the bean that the
 * app reads it into. It keeps what the app sends, in memory, so later calls see it. The calls are
 * answered by the areas that register them (see register()).
 */
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {

    /** Answers one call; the returned object is sent as JSON. */
    public interface Call {
        Object answer(Request request);
    }

    /** One call's form fields and its token header. */
    public static class Request {
        public final String name;
        public final Map<String, String> params;
        public final String token;

        Request(String name, Map<String, String> params, String token) {
            this.name = name;
            this.params = params;
            this.token = token;
        }

        /** The field's value, "" when it was not sent. */
        public String p(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }
    }

    private static final Gson gson = new Gson();
    private static final Map<String, Call> calls = new HashMap<>();
    private static final Map<String, HttpHandler> handlers = new LinkedHashMap<>();
    private static HttpServer http;

    /** The address the app's requests go to: the "ft.server" setting, by default this machine. */
    public static String base() {
        return System.getProperty("ft.server", "http://localhost:8765/");
    }

    /** Starts the server once for this JVM, on the port of base(). */
    public static synchronized void start() throws IOException {
        if (http != null) {
            return;
        }
        register();
        URI uri = URI.create(base());
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext("/", AppServer::handle);
        for (Map.Entry<String, HttpHandler> handler : handlers.entrySet()) {
            http.createContext(handler.getKey(), handler.getValue());
        }
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
    }

    /** Each area of the app adds the calls it answers. */
    private static void register() {
        Uploads.register();
        ShopCatalogue.register();
        ShopOrders.register();
        ShopAddresses.register();
        ShopCoupons.register();
        Accounts.register();
        Wallets.register();
        Payments.register();
        Transfers.register();
        Members.register();
        Merchants.register();
        Seed.plant();
        Places.register();
        Options.register();
        Browse.register();
        Estates.register();
        Publish.register();
        Favourites.register();
        Agents.register();
        NewHouses.register();
        Appointments.register();
        Valuations.register();
        Loans.register();
        Questions.register();
        Demands.register();
        Searches.register();
    }

    public static void on(String name, Call call) {
        calls.put(name, call);
    }

    /** Serves the addresses under path with a handler of its own (for what is not a form call). */
    public static void handler(String path, HttpHandler handler) {
        handlers.put(path, handler);
    }

    /** The usual reply: code 1, a message and the data. */
    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 1);
        reply.put("msg", msg);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    /** A refusal: code 0 and why. */
    public static Map<String, Object> fail(String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 0);
        reply.put("msg", msg);
        return reply;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
        Request request = new Request(name, params, exchange.getRequestHeaders().getFirst("token"));
        Call call;
        synchronized (AppServer.class) {
            call = calls.get(name);
        }
        Object reply;
        try {
            reply = call == null ? fail("unknown call " + name) : call.answer(request);
        } catch (RuntimeException e) {
            reply = fail(String.valueOf(e.getMessage()));
        }
        byte[] body = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (body.isEmpty()) {
            return params;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
