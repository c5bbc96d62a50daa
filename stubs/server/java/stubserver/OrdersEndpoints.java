/*
 * Stand-in for the order endpoints of the backend (issue 12, orders and after-sale): the account's
 * order list by pages (host "Account": v4/account/orders/page.json) and one booking (host "Booking
 * and Payment": account/booking/get.json). The accounts, their orders and the bookings sit in
 * stubs/server/data/orders.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OrdersEndpoints {

    static final String ACCOUNT = "account/";
    static final String BOOKING = "booking/";

    /** Error codes of the account API: an unknown auth token, a page token that is not ours. */
    private static final int AUTH_TOKEN_EXPIRED = 15;
    private static final int EXPIRED_NEXT_PAGE_TOKEN = 54;

    private OrdersEndpoints() {
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Account", ACCOUNT);
        StubServer.PATHS.putIfAbsent("Booking and Payment", BOOKING);
    }

    /** The answer to a request for one of these endpoints, or null when the path is not theirs. */
    static JsonElement answer(String path, String method, JsonElement body, Path dataDir) throws IOException {
        if (!method.equals("POST")) return null;
        if (path.equals(ACCOUNT + "v4/account/orders/page.json")) {
            return ordersPage(body.getAsJsonObject(), data(dataDir));
        }
        if (path.equals(BOOKING + "account/booking/get.json")) {
            return booking(body.getAsJsonObject(), data(dataDir));
        }
        return null;
    }

    /**
     * The next page of the account's orders of one category, newest first. The first page names
     * the category ("active" or "archived"); a later page names the token that the page before
     * gave, which holds the category and the offset of the page. The last page has no token.
     */
    static JsonObject ordersPage(JsonObject request, JsonObject data) {
        JsonObject account = account(data, string(request, "auth_token"));
        if (account == null) return fail(AUTH_TOKEN_EXPIRED, "AuthTokenExpired");
        int pageSize = request.get("page_size").getAsInt();
        if (pageSize <= 0) return fail(11, "Validation");
        String category = string(request, "category");
        int offset = 0;
        String pageToken = string(request, "next_page_token");
        if (pageToken != null && !pageToken.isEmpty()) {
            String[] parts = pageToken.split(":");
            if (parts.length != 2 || !parts[1].matches("\\d+")) {
                return fail(EXPIRED_NEXT_PAGE_TOKEN, "ExpiredNextPageToken");
            }
            category = parts[0];
            offset = Integer.parseInt(parts[1]);
        }
        if (category == null) return fail(11, "Validation");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement order : account.getAsJsonArray("orders")) {
            if (category.equals(string(order.getAsJsonObject(), "category"))) orders.add(order.getAsJsonObject());
        }
        orders.sort(Comparator.comparingLong(
                (JsonObject order) -> order.get("booking_created_at_in_millis").getAsLong()).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(orders.size(), offset + pageSize); i++) {
            JsonObject order = orders.get(i).deepCopy();
            order.remove("category");
            page.add(order);
        }
        JsonObject pageData = new JsonObject();
        pageData.add("orders", page);
        if (offset + pageSize < orders.size()) {
            pageData.addProperty("next_page_token", category + ":" + (offset + pageSize));
        }
        JsonObject answer = success();
        answer.add("data", pageData);
        return answer;
    }

    /**
     * The booking with the requested token. A booking that belongs to an account is only given
     * with that account's auth token.
     */
    static JsonObject booking(JsonObject request, JsonObject data) {
        String token = string(request, "token");
        JsonObject booking = token == null ? null : data.getAsJsonObject("bookings").getAsJsonObject(token);
        if (booking == null) return fail(12, "NotFound");
        String owner = null;
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            for (JsonElement order : element.getAsJsonObject().getAsJsonArray("orders")) {
                if (token.equals(string(order.getAsJsonObject(), "token"))) {
                    owner = string(element.getAsJsonObject(), "auth_token");
                }
            }
        }
        if (owner != null && !owner.equals(string(request, "auth_token"))) {
            return fail(AUTH_TOKEN_EXPIRED, "AuthTokenExpired");
        }
        JsonObject answer = booking.deepCopy();
        answer.addProperty("status", "success");
        answer.addProperty("token", token);
        answer.addProperty("lang", string(request, "lang"));
        return answer;
    }

    private static JsonObject account(JsonObject data, String authToken) {
        if (authToken == null) return null;
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            if (authToken.equals(string(element.getAsJsonObject(), "auth_token"))) return element.getAsJsonObject();
        }
        return null;
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    private static JsonObject fail(int code, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        answer.addProperty("code", code);
        answer.addProperty("error", error);
        return answer;
    }

    private static JsonObject data(Path dataDir) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("orders.json"))).getAsJsonObject();
    }
}
