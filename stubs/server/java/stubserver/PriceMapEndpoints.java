/*
 * Stand-in for the price map and price subscription hosts. "Price map": the cheapest
 * destinations of a departure city inside the map's visible area (api/price_map) or in given
 * countries (api/countries_price_map), for the trip's date windows and the fare filters; the
 * cities, routes and base fares sit in stubs/server/data/pricemap.json and the fare of a day is
 * worked out from the route's base fare and the date (in another currency at the data's rate). "Price Subscription": a subscriber's price
 * subscriptions (add, delete, get), kept in memory while the server runs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PriceMapEndpoints {

    static final String PRICE_MAP = "price-map/";
    static final String SUBSCRIPTIONS = "price-subs/";

    /** Subscriber ("type:value") to its subscriptions by search id, in the order they were made. */
    private static final Map<String, Map<String, JsonObject>> SUBSCRIBED = new ConcurrentHashMap<>();

    private PriceMapEndpoints() {
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Price map", PRICE_MAP);
        StubServer.PATHS.putIfAbsent("Price Subscription", SUBSCRIPTIONS);
    }

    /** The answer to a request for one of these endpoints, or null when the path is not theirs. */
    static JsonElement answer(String path, String method, JsonElement body, Path dataDir) throws IOException {
        if (!method.equals("POST")) return null;
        String route = path.replaceAll("/+$", "");
        if (route.endsWith("api/price_map")) {
            return priceMap(body.getAsJsonObject(), data(dataDir), null);
        }
        if (route.endsWith("api/countries_price_map")) {
            JsonObject request = body.getAsJsonObject();
            JsonObject cities = priceMap(request, data(dataDir), request.getAsJsonArray("countries"));
            return byCountry(cities.getAsJsonArray("cities"));
        }
        if (route.equals(SUBSCRIPTIONS + "add")) return add(body.getAsJsonObject().getAsJsonObject("data"));
        if (route.equals(SUBSCRIPTIONS + "delete")) return delete(body.getAsJsonObject().getAsJsonObject("data"));
        if (route.equals(SUBSCRIPTIONS + "get")) return list(body.getAsJsonObject().getAsJsonObject("data"));
        return null;
    }

    /**
     * The cities reachable from the first trip's departure, each with its cheapest fare (and its
     * cheapest direct fare) over the trips' date windows. Without countries, only the cities
     * inside the camera's box (top-left and bottom-right, latitude first) count.
     */
    static JsonObject priceMap(JsonObject request, JsonObject data, JsonArray countries) {
        JsonArray trips = request.getAsJsonArray("trips");
        if (trips == null || trips.size() == 0) throw new IllegalArgumentException("No trips");
        JsonObject there = trips.get(0).getAsJsonObject();
        JsonObject back = trips.size() > 1 ? trips.get(1).getAsJsonObject() : null;
        String from = string(there, "departure");
        if (from == null) throw new IllegalArgumentException("No departure");
        String to = string(there, "arrival");
        JsonObject filters = request.has("filters") && request.get("filters").isJsonObject()
                ? request.getAsJsonObject("filters") : new JsonObject();
        boolean directOnly = flag(filters, "is_direct");
        boolean withBaggage = flag(filters, "with_baggage");
        boolean business = flag(filters, "business") || "business".equals(string(request, "cabin"));
        String currency = request.has("currency") ? request.get("currency").getAsString() : "RUB";
        JsonObject rates = data.getAsJsonObject("rates");
        if (!currency.equals(data.get("currency").getAsString()) && (rates == null || !rates.has(currency))) {
            throw new IllegalArgumentException("Unsupported currency " + currency);
        }
        double rate = currency.equals(data.get("currency").getAsString()) ? 1.0 : rates.get(currency).getAsDouble();

        Map<String, JsonObject> cities = new LinkedHashMap<>();
        for (JsonElement city : data.getAsJsonArray("cities")) {
            cities.put(city.getAsJsonObject().get("code").getAsString(), city.getAsJsonObject());
        }
        JsonArray answer = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("routes")) {
            JsonObject fare = element.getAsJsonObject();
            if (!fare.get("from").getAsString().equals(from)) continue;
            JsonObject city = cities.get(fare.get("to").getAsString());
            if (city == null || (to != null && !to.equals(city.get("code").getAsString()))) continue;
            if (countries != null ? !contains(countries, city.get("country").getAsString())
                    : !inside(request.getAsJsonObject("camera_coords"), city.getAsJsonArray("coords"))) continue;
            JsonObject cheapest = directOnly ? null : best(fare, "base", there, back, withBaggage, business, currency, rate);
            JsonObject direct = best(fare, "direct_base", there, back, withBaggage, business, currency, rate);
            if (cheapest == null || (direct != null && amount(direct) < amount(cheapest))) cheapest = direct;
            if (cheapest == null) continue;
            JsonObject solutions = new JsonObject();
            solutions.add("cheapest", cheapest);
            solutions.add("direct", direct == null ? JsonNull.INSTANCE : direct);
            JsonObject name = new JsonObject();
            name.add("ru", city.get("name"));
            JsonObject point = new JsonObject();
            point.add("stat_counter", city.get("stat_counter"));
            point.add("coords", city.get("coords"));
            point.add("code", city.get("code"));
            point.add("country_code", city.get("country"));
            point.add("name", name);
            point.add("solutions", solutions);
            answer.add(point);
        }
        JsonObject result = new JsonObject();
        result.add("cities", answer);
        return result;
    }

    /**
     * The cheapest day (and return day) of a route within the windows: the fare of a day is the
     * route's base fare raised by up to 39 % by the day of travel; baggage adds the route's fee and
     * business class triples it. The fares are in the data's currency; another currency of the data's
     * rates (units of it per unit of the data's currency) gets the fare converted. Null when the route
     * has no such fare.
     */
    private static JsonObject best(JsonObject fare, String baseKey, JsonObject there, JsonObject back,
                                   boolean withBaggage, boolean business, String currency, double rate) {
        if (!fare.has(baseKey) || fare.get(baseKey).isJsonNull()) return null;
        long base = fare.get(baseKey).getAsLong() + (withBaggage ? fare.get("baggage_fee").getAsLong() : 0);
        if (business) base *= 3;
        String code = fare.get("to").getAsString();
        LocalDate bestThere = null;
        LocalDate bestBack = null;
        long bestPrice = Long.MAX_VALUE;
        LocalDate thereEnd = date(there, "to");
        for (LocalDate day = date(there, "from"); !day.isAfter(thereEnd); day = day.plusDays(1)) {
            long price = dayFare(base, day, code);
            if (back == null) {
                if (price < bestPrice) {
                    bestPrice = price;
                    bestThere = day;
                }
                continue;
            }
            LocalDate backEnd = date(back, "to");
            for (LocalDate ret = date(back, "from"); !ret.isAfter(backEnd); ret = ret.plusDays(1)) {
                if (ret.isBefore(day)) continue;
                long total = price + dayFare(base, ret, code + "-back");
                if (total < bestPrice) {
                    bestPrice = total;
                    bestThere = day;
                    bestBack = ret;
                }
            }
        }
        if (bestThere == null) return null;
        JsonArray dates = new JsonArray();
        dates.add(bestThere.toString());
        if (bestBack != null) dates.add(bestBack.toString());
        JsonObject price = new JsonObject();
        price.addProperty("amount", Math.max(1, Math.round(bestPrice * rate)) * 100);
        price.addProperty("currency", currency);
        JsonObject solution = new JsonObject();
        solution.add("dates", dates);
        solution.add("price", price);
        return solution;
    }

    private static long dayFare(long base, LocalDate day, String route) {
        int rise = (int) Math.floorMod(day.toEpochDay() * 37 + route.hashCode(), 40);
        return Math.round(base * (100 + rise) / 1000.0) * 10;
    }

    private static JsonObject byCountry(JsonArray cities) {
        Map<String, JsonArray> grouped = new LinkedHashMap<>();
        for (JsonElement city : cities) {
            grouped.computeIfAbsent(city.getAsJsonObject().get("country_code").getAsString(), c -> new JsonArray()).add(city);
        }
        JsonArray countries = new JsonArray();
        grouped.forEach((code, list) -> {
            JsonObject country = new JsonObject();
            country.addProperty("code", code);
            country.add("cities", list);
            countries.add(country);
        });
        JsonObject answer = new JsonObject();
        answer.add("countries", countries);
        return answer;
    }

    private static boolean inside(JsonObject camera, JsonArray coords) {
        if (camera == null) return true;
        double lat = coords.get(0).getAsDouble();
        double lon = coords.get(1).getAsDouble();
        JsonArray topLeft = camera.getAsJsonArray("top_left");
        JsonArray bottomRight = camera.getAsJsonArray("bottom_right");
        return lat <= topLeft.get(0).getAsDouble() && lat >= bottomRight.get(0).getAsDouble()
                && lon >= topLeft.get(1).getAsDouble() && lon <= bottomRight.get(1).getAsDouble();
    }

    /** Stores the subscription of the request under its search id (a second add replaces it). */
    static JsonObject add(JsonObject request) {
        String searchId = string(request, "search_id");
        if (searchId == null || searchId.isEmpty()) return fail("search_id is required");
        JsonArray parts = request.getAsJsonObject("data").getAsJsonObject("request").getAsJsonArray("search_parts");
        if (parts == null || parts.size() == 0) return fail("search_parts are required");
        for (JsonElement part : parts) {
            JsonObject range = part.getAsJsonObject().getAsJsonObject("departure_time_range");
            try {
                if (LocalDateTime.parse(range.get("end").getAsString()).toLocalDate().isBefore(LocalDate.now())) {
                    return fail("The departure date has passed");
                }
            } catch (DateTimeParseException e) {
                return fail("Bad departure time " + range);
            }
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("search_id", searchId);
        subscription.add("data", request.get("data"));
        subscriptions(request).put(searchId, subscription);
        JsonObject confirmed = new JsonObject();
        confirmed.addProperty("confirmed", true);
        return ok(confirmed);
    }

    static JsonObject delete(JsonObject request) {
        String searchId = string(request, "search_id");
        if (subscriptions(request).remove(searchId) == null) return fail("No subscription " + searchId);
        return ok(JsonNull.INSTANCE);
    }

    static JsonObject list(JsonObject request) {
        JsonArray list = new JsonArray();
        subscriptions(request).values().forEach(list::add);
        JsonObject all = new JsonObject();
        all.add("list", list);
        return ok(all);
    }

    private static Map<String, JsonObject> subscriptions(JsonObject request) {
        JsonObject subscriber = request.getAsJsonObject("subscriber");
        if (subscriber == null || string(subscriber, "value") == null) {
            throw new IllegalArgumentException("No subscriber");
        }
        String key = string(subscriber, "type") + ":" + string(subscriber, "value");
        return SUBSCRIBED.computeIfAbsent(key, k -> java.util.Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject fail(String message) {
        JsonObject cause = new JsonObject();
        cause.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.add("cause", cause);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return answer;
    }

    private static LocalDate date(JsonObject trip, String key) {
        return LocalDate.parse(trip.getAsJsonObject("date").get(key).getAsString());
    }

    private static long amount(JsonObject solution) {
        return solution.getAsJsonObject("price").get("amount").getAsLong();
    }

    private static boolean contains(JsonArray values, String value) {
        for (JsonElement element : values) {
            if (element.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject data(Path dataDir) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("pricemap.json"))).getAsJsonObject();
    }
}
