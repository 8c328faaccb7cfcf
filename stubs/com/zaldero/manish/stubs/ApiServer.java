package com.zaldero.manish.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's API server, on localhost: answers getkey, matches and match from a JSON
 * data file shaped as stubs/data.json. An unknown pname, match or part gets a 404.
 */
public class ApiServer {

    public static HttpServer start(JsonObject data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/getkey", exchange -> {
            JsonObject body = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), UTF_8), JsonObject.class);
            reply(exchange, data.getAsJsonObject("getkey").get(body.get("pname").getAsString()));
        });
        server.createContext("/matches", exchange -> {
            String type = query(exchange).get("type");
            JsonArray matches = new JsonArray();
            for (JsonElement match : data.getAsJsonArray("matches")) {
                if (type == null || type.equals(match.getAsJsonObject().get("match_type").getAsString())) {
                    matches.add(match);
                }
            }
            reply(exchange, matches);
        });
        server.createContext("/match", exchange -> {
            Map<String, String> query = query(exchange);
            JsonElement parts = data.getAsJsonObject("match").get(query.getOrDefault("MatchId", ""));
            reply(exchange, parts == null ? null : parts.getAsJsonObject().get(query.getOrDefault("part", "")));
        });
        server.start();
        return server;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] keyValue = pair.split("=", 2);
            query.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
        }
        return query;
    }

    private static void reply(HttpExchange exchange, JsonElement answer) throws IOException {
        byte[] body = (answer == null ? "{}" : answer.toString()).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
