/*
 * Stand-in for the day prices of the "Low price calendar (LPC)" host that the app's calendar shows
 * (lpc.LpcApi, read by belnenia.source.PriceDataSource for BelneNiaRepository): GET
 * v1/day_prices/one_way (origin, destination, departure_date_from, departure_date_to) and
 * v1/day_prices/round_trip (origin, destination, departure_date, return_date_from, return_date_to).
 * The paths are the stand-in's and the app's own, as no file of the tree names them. Each day's
 * price is the cheapest trip of the search inventory (stubs/server/data/search.json) on that day
 * for one adult in economy, worked out as the search host's price calendar does; days on which
 * nothing runs are left out. Amounts are in minor units of the asked currency (the price map's
 * rates, stubs/server/data/pricemap.json), as the app's models read them.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DayPriceEndpoints {

    private static final String ONE_WAY = SearchEndpoints.LPC + "v1/day_prices/one_way";
    private static final String ROUND_TRIP = SearchEndpoints.LPC + "v1/day_prices/round_trip";
    /** A request covers at most this many days. */
    private static final int MAX_DAYS = 400;

    /** The queries these endpoints have answered in this process, oldest first: the path, a space, the query. */
    private static final List<String> RECEIVED = java.util.Collections.synchronizedList(new ArrayList<>());

    private DayPriceEndpoints() {
    }

    public static List<String> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    /** Answers a request for a day-price path; false when the path is not one of them. */
    static boolean handle(HttpExchange exchange, String path, String method, Path dataDir) throws IOException {
        String route = path.replaceAll("/+$", "");
        boolean oneWay = route.equals(ONE_WAY);
        if (!oneWay && !route.equals(ROUND_TRIP)) return false;
        RECEIVED.add(route + " " + exchange.getRequestURI().getRawQuery());
        if (!method.equals("GET")) {
            send(exchange, 405, error("Method " + method + " is not allowed for /" + path));
            return true;
        }
        try {
            JsonObject data = JsonParser.parseString(Files.readString(dataDir.resolve("search.json"))).getAsJsonObject();
            Map<String, String> query = query(exchange);
            JsonObject trip = new JsonObject();
            trip.addProperty("from", required(query, "origin"));
            trip.addProperty("to", required(query, "destination"));
            JsonArray trips = new JsonArray();
            trips.add(trip);
            LocalDate from = LocalDate.parse(required(query, oneWay ? "departure_date_from" : "return_date_from"));
            LocalDate to = LocalDate.parse(required(query, oneWay ? "departure_date_to" : "return_date_to"));
            if (to.isBefore(from) || from.plusDays(MAX_DAYS).isBefore(to)) throw new IllegalArgumentException("Bad range " + from + " to " + to);
            String departure = oneWay ? null : LocalDate.parse(required(query, "departure_date")).toString();
            // The inventory's fares are in its own currency; another asked for goes at the price map's rates.
            String currency = query.getOrDefault("currency", data.get("currency").getAsString());
            JsonObject rates = JsonParser.parseString(Files.readString(dataDir.resolve("pricemap.json"))).getAsJsonObject().getAsJsonObject("rates");
            if (!currency.equals(data.get("currency").getAsString()) && !rates.has(currency)) throw new IllegalArgumentException("Unsupported currency " + currency);
            double rate = currency.equals(data.get("currency").getAsString()) ? 1.0 : rates.get(currency).getAsDouble();
            JsonArray dates = new JsonArray();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                JsonArray pair = new JsonArray();
                if (departure != null) pair.add(departure);
                pair.add(day.toString());
                dates.add(pair);
            }
            JsonObject request = new JsonObject();
            request.add("trips", trips);
            request.add("dates", dates);
            request.addProperty("cabin", "economy");
            JsonArray days = new JsonArray();
            for (JsonObject event : SearchEndpoints.priceEvents(request, data)) {
                if (!event.get("price").isJsonObject()) continue;
                JsonArray pair = event.getAsJsonArray("dates");
                JsonObject variant = new JsonObject();
                variant.addProperty("type", "cheapest");
                // The calendar's prices are whole units; the day prices go in minor units.
                variant.addProperty("amount", Math.round(event.getAsJsonObject("price").get("amount").getAsLong() * rate * 100));
                JsonArray variants = new JsonArray();
                variants.add(variant);
                JsonObject day = new JsonObject();
                day.add(oneWay ? "departure_date" : "return_date", pair.get(pair.size() - 1));
                day.addProperty("cabin_class", "economy");
                day.add("variants", variants);
                days.add(day);
            }
            JsonObject answer = new JsonObject();
            answer.add("day_prices", days);
            send(exchange, 200, answer);
        } catch (IllegalArgumentException | IllegalStateException | DateTimeParseException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
        return true;
    }

    private static String required(Map<String, String> query, String name) {
        String value = query.get(name);
        if (value == null || value.isBlank()) throw new IllegalArgumentException("No " + name + " in the query");
        return value;
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            query.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return error;
    }

    private static void send(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
