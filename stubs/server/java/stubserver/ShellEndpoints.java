/*
 * Stand-in for the app shell's endpoints of the backend: the reviews that the rate-app
 * screens send (reviews/send_review: where the review was asked, the person's text and the score).
 * The server checks each review as the backend's form does and keeps the accepted ones in memory,
 * per running server, in the order they came. It also counts the requests that each running server
 * receives, by path, so that a test can see how many the app sent.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

public final class ShellEndpoints {

    static final String SEND_REVIEW = "reviews/send_review";

    /** The longest review text the form takes. */
    private static final int MAX_TEXT = 2000;

    /** The accepted reviews of each running server, by its port. */
    private static final Map<Integer, List<JsonObject>> REVIEWS = new HashMap<>();

    /** The requests that each running server has received, by its port and then by path. */
    private static final Map<Integer, Map<String, Integer>> REQUESTS = new HashMap<>();

    private ShellEndpoints() {
    }

    /** Counts a request that the server received. */
    static void received(HttpExchange exchange, String path) {
        synchronized (REQUESTS) {
            REQUESTS.computeIfAbsent(exchange.getLocalAddress().getPort(), port -> new HashMap<>()).merge(path, 1, Integer::sum);
        }
    }

    /** The requests that the server has received so far, by path. */
    public static Map<String, Integer> requests(StubServer server) {
        int port = java.net.URI.create(server.baseUrl()).getPort();
        synchronized (REQUESTS) {
            return new HashMap<>(REQUESTS.getOrDefault(port, Map.of()));
        }
    }

    /** The answer to a request for one of these endpoints, or null when the path is not theirs. */
    static JsonElement answer(HttpExchange exchange, String path, String method, JsonElement body) {
        if (!method.equals("POST") || !path.replaceAll("/+$", "").endsWith(SEND_REVIEW)) return null;
        if (body == null || !body.isJsonObject()) return fail("The review is missing");
        JsonObject review = body.getAsJsonObject();
        String source = string(review, "source");
        String text = string(review, "text");
        if (source == null || source.isBlank()) return fail("The review names no source");
        if (!review.has("score") || !review.get("score").isJsonPrimitive()
                || !review.getAsJsonPrimitive("score").isNumber()) return fail("The review has no score");
        int score = review.get("score").getAsInt();
        if (score < 1 || score > 5) return fail("The score must be from 1 to 5, not " + score);
        if (text != null && text.length() > MAX_TEXT) return fail("The text is longer than " + MAX_TEXT + " characters");
        JsonObject stored = new JsonObject();
        stored.addProperty("source", source);
        stored.addProperty("text", text == null ? "" : text);
        stored.addProperty("score", score);
        synchronized (REVIEWS) {
            REVIEWS.computeIfAbsent(exchange.getLocalAddress().getPort(), port -> new ArrayList<>()).add(stored);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    /** The reviews that the server has accepted so far, oldest first. */
    public static List<JsonObject> reviews(StubServer server) {
        int port = java.net.URI.create(server.baseUrl()).getPort();
        synchronized (REVIEWS) {
            return new ArrayList<>(REVIEWS.getOrDefault(port, List.of()));
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        answer.addProperty("code", 11);
        answer.addProperty("error", "validation_error");
        answer.addProperty("message", message);
        return answer;
    }
}
