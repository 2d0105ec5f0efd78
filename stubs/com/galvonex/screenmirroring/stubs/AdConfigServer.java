// Stand-in for the remote ad-config server (Displayrecord.php), which can't be had here.
package com.galvonex.screenmirroring.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers GET /prelax_sdk/SDK-2/Web-services/Displayrecord.php?PackageName=...&DAId=... on the
 * loopback address with the record that the data file holds for that package and DAId, and 404
 * for anything else.
 * <p>
 * The data file is a JSON list of records, each
 * {"PackageName": "...", "DAId": "...", "response": {...the body, as MainAd reads it...}}.
 * It is read once, when the server is made.
 */
public class AdConfigServer {

    public static final String PATH = "/prelax_sdk/SDK-2/Web-services/Displayrecord.php";

    /** Response bodies keyed by "PackageName/DAId". */
    private final Map<String, byte[]> records = new HashMap<>();
    private final HttpServer server;

    /**
     * Reads dataFile and binds 127.0.0.1 at port (0 for any free port); start() begins serving.
     */
    public AdConfigServer(String dataFile, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            JsonArray list = new Gson().fromJson(reader, JsonArray.class);
            for (JsonElement element : list) {
                JsonObject record = element.getAsJsonObject();
                String key = record.get("PackageName").getAsString() + "/" + record.get("DAId").getAsString();
                records.put(key, record.get("response").toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL to give APIClient.BASE_URL. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = null;
        if ("GET".equals(exchange.getRequestMethod()) && PATH.equals(exchange.getRequestURI().getPath())) {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            body = records.get(query.get("PackageName") + "/" + query.get("DAId"));
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Splits a raw query into its pairs. Empty pairs are skipped, since the app asks with
     * "PackageName=...&&DAId=9".
     */
    static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }

    /**
     * Runs the stand-in alone: args are the data file (default stubs/adconfig.json) and the port
     * (default 8080, the port of APIClient's default BASE_URL).
     */
    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : "stubs/adconfig.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        AdConfigServer server = new AdConfigServer(dataFile, port);
        server.start();
        System.out.println("AdConfigServer on " + server.getBaseUrl() + " serving " + dataFile);
    }
}
