/*
 * Stand-in for the app's remote servers (ads settings, remote config, text-chat API, more-apps list,
 * video-chat log-in and match API): one small HTTP server on the loopback address, state in memory.
 * start() points the app's settings server.ads, server.config, server.chat and server.apps at it.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalServer {

    /** One endpoint: answers a request with a body (JSON unless the endpoint says otherwise). */
    public interface Handler {
        String handle(Request request) throws Exception;
    }

    /** A request's method, path and parameters (query, url-encoded form and multipart parts alike). */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    private final HttpServer server;
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** Every request served, oldest first: "METHOD /path". */
    public final List<String> log = new ArrayList<>();

    private LocalServer() throws IOException {
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default;
        // url() reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // HttpServer matches contexts by path prefix, so this single context at the root receives
        // every path, and serve then looks up the exact path among the registered handlers.
        server.createContext("/", this::serve);
        AdsEndpoints.register(this);
        ChatEndpoints.register(this);
        MatchEndpoints.register(this);
        AppsEndpoints.register(this);
        server.start();
    }

    /** Starts a server on a free loopback port and points the app's four server settings at it. */
    public static LocalServer start() throws IOException {
        LocalServer s = new LocalServer();
        System.setProperty("server.ads", s.url());
        System.setProperty("server.config", s.url());
        System.setProperty("server.chat", s.url());
        System.setProperty("server.apps", s.url() + "more_apps");
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** How many requests the server got for this path ("/stack"), whatever their method. */
    public int requests(String path) {
        synchronized (log) {
            return (int) log.stream().filter(line -> line.endsWith(" " + path)).count();
        }
    }

    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Request request = new Request(exchange.getRequestMethod(), path);
        readQuery(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            readQuery(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        synchronized (log) {
            log.add(request.method + " " + path);
        }
        Handler handler = handlers.get(path);
        int status = 200;
        String answer;
        if (handler == null) {
            status = 404;
            answer = "{\"success\":0,\"message\":\"no such endpoint\"}";
        } else {
            try {
                answer = handler.handle(request);
            } catch (Exception e) {
                status = 500;
                answer = "{\"success\":0,\"message\":\"" + e.getMessage() + "\"}";
            }
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // With a length of 0, HttpServer would send a chunked body of any length, not an empty
        // one; the JSON answers written here are not empty.
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void readQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            // URLDecoder also turns '+' into a space, as form encoding does.
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body on its boundary; text parts become params, parts with a file name files. */
    private static void readMultipart(byte[] body, String boundary, Request request) {
        // ISO_8859_1 maps each byte to one char and back, so file bytes survive the string split
        // unchanged.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = attribute(headers, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attribute(headers, "filename") != null) {
                request.files.put(name, bytes);
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
