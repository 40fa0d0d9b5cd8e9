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
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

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
                answer = answer("1", "data", banners);
                break;
            case "contact":
                answer = answer("1", "data", data.get("contact"));
                break;
            case "login":
                answer = login(form(exchange));
                break;
            case "transactions":
                answer = transactions(exchange.getRequestHeaders().getFirst("Authorization"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
        }
        send(exchange, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static JsonObject login(Map<String, String> form) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("email").getAsString().equals(form.get("email"))
                    && user.get("password").getAsString().equals(form.get("password"))) {
                JsonObject answer = answer("1", "token", user.get("token"));
                answer.add("name", user.get("name"));
                answer.add("email", user.get("email"));
                return answer;
            }
        }
        return answer("0", "message", new JsonPrimitive("Wrong email or password"));
    }

    /** The user is found by the token that the Authorization header carries. */
    static JsonObject transactions(String authorization) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (("Token " + user.get("token").getAsString()).equals(authorization)) {
                JsonArray transactions = user.getAsJsonArray("transactions");
                if (transactions.size() == 0)
                    return answer("0", "message", new JsonPrimitive("No transactions yet"));
                return answer("1", "data", transactions);
            }
        }
        return answer("4", "message", new JsonPrimitive("Session expired, please log in again"));
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] field = pair.split("=", 2);
            if (field.length == 2)
                fields.put(URLDecoder.decode(field[0], StandardCharsets.UTF_8), URLDecoder.decode(field[1], StandardCharsets.UTF_8));
        }
        return fields;
    }

    static JsonObject answer(String success, String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", success);
        answer.add(key, value);
        return answer;
    }

    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
