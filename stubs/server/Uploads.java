/*
 * Part of the stand-in for the app's server: the upload credentials ("Aly") and the picture store
 * they name. Credentials carry a fresh security token; the store takes a file by PUT to
 * oss/<bucket>/<key> with a token it issued (header "SecurityToken"), keeps it in memory and
 * serves it back by GET at the same address.
 */
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

class Uploads {

    private static final String BUCKET = "ft";
    private static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private static final Map<String, String> types = new ConcurrentHashMap<>();
    private static final Set<String> tokens = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    static void register() {
        AppServer.on("Aly", Uploads::aly);
        AppServer.handler("/oss/", Uploads::store);
    }

    /** Credentials for a logged-in caller, 555 otherwise. */
    private static Object aly(AppServer.Request request) {
        if (Accounts.current(request) == null) {
            return Accounts.loginFirst();
        }
        String securityToken = UUID.randomUUID().toString();
        tokens.add(securityToken);
        Map<String, Object> credentials = new LinkedHashMap<>();
        credentials.put("accessKeyId", "ft-" + request.token);
        credentials.put("accessKeySecret", UUID.randomUUID().toString());
        credentials.put("securityToken", securityToken);
        credentials.put("bucket", BUCKET);
        credentials.put("uploadUrl", AppServer.base() + "oss/");
        credentials.put("endPointUrl", AppServer.base() + "oss/" + BUCKET + "/");
        return AppServer.ok("获取成功", Collections.singletonMap("credentials", credentials));
    }

    private static void store(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath();
        int status;
        byte[] body = new byte[0];
        if ("PUT".equals(exchange.getRequestMethod())) {
            String token = exchange.getRequestHeaders().getFirst("SecurityToken");
            if (token == null || !tokens.contains(token)) {
                status = 403;
            } else {
                objects.put(key, readAll(exchange.getRequestBody()));
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                types.put(key, type == null ? "application/octet-stream" : type);
                status = 200;
            }
        } else if (objects.containsKey(key)) {
            body = objects.get(key);
            exchange.getResponseHeaders().set("Content-Type", types.get(key));
            status = 200;
        } else {
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
