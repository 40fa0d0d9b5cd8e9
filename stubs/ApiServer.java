/*
 * Stand-in for the app's API server (https://app-server.example/api/), which can't be had here.
 * Plain http on loopback; it answers only the calls that the app makes, each computed from
 * stubs/data.json, and serves the banner images (stubs/banner*.png). The tests start it once for
 * the whole run and point api.base_url at it.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ApiServer {
    static JsonObject data;
    static String baseUrl;

    /** Starts the server on a free loopback port and returns its base URL. */
    public static String start() {
        try (FileReader reader = new FileReader("stubs/data.json")) {
            data = new Gson().fromJson(reader, JsonObject.class);
            InetAddress loopback = InetAddress.getLoopbackAddress();
            HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
            baseUrl = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort() + "/api/";
            server.createContext("/api/", ApiServer::handle);
            server.start();
            return baseUrl;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static void handle(HttpExchange exchange) throws IOException {
        String call = exchange.getRequestURI().getPath().substring("/api/".length());
        if (call.startsWith("images/")) {
            send(exchange, "image/png", Files.readAllBytes(Paths.get("stubs", call.substring("images/".length()))));
            return;
        }
        JsonObject answer;
        switch (call) {
            case "banners":
                JsonArray banners = new JsonArray();
                for (JsonElement image : data.getAsJsonArray("banners")) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("image", baseUrl + "images/" + image.getAsString());
                    banners.add(banner);
                }
                answer = success(banners);
                break;
            case "contact":
                answer = success(data.get("contact"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject success(JsonElement list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", "1");
        answer.add("data", list);
        return answer;
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
