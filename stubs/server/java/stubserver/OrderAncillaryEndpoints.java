/*
 * Stand-in for the add-ons sold after the sale (Cyrovia on the main API host) for the bookings of
 * stubs/server/data/orders.json: a booking's ancillary orders (cyrovia/orders.json: the first, open, has the
 * booking's anc_order_token), a new order for it (cyrovia/order/create.json), one order
 * (cyrovia/order/get.json), the product groups and products that an open order can take
 * (cyrovia/available_groups.json, cyrovia/products.json: an extra bag for each passenger with a seat and each
 * record, flow "postsale", priced in data/ancillary.json; a bag once bought is not offered again; online check-in
 * of an issued booking for each place in the cabin) and the
 * purchase of products with a card (cyrovia/order/click_to_buy.json). The test cards of payment.json say how
 * a card answers: only one that pays without 3-D Secure is authorized (this endpoint has no 3-D Secure
 * page), and a card saved in the paying account (data/accounts.json), which the app names by its id alone; then
 * the order is completed with its items delivered. A booking with add-ons bought before (data/ancillary.json's
 * "bought": the bags and the seats taken, per passenger, record and segment) has that order too, completed, its items
 * built from the booking as the bought products. The orders live for as long as the server runs. Bookings made on this
 * server are BookingHandlers'.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderAncillaryEndpoints {

    static final String PREFIX = "booking/cyrovia/";

    private final Path dataDir;
    /** The ancillary orders of each booking, in the order they were created. */
    private final Map<String, List<JsonObject>> orders = new LinkedHashMap<>();

    OrderAncillaryEndpoints(Path dataDir) {
        this.dataDir = dataDir;
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Cyrovia", "booking/");
    }

    /** The answer for a booking or order of data/orders.json, or null when the request is not about one. */
    synchronized JsonElement answer(String path, String method, JsonElement body) throws IOException {
        if (!method.equals("POST") || !path.startsWith(PREFIX)) return null;
        JsonObject request = body.getAsJsonObject();
        JsonObject bookings = OrdersEndpoints.data(dataDir).getAsJsonObject("bookings");
        String endpoint = path.substring(PREFIX.length());
        if (endpoint.equals("orders.json") || endpoint.equals("order/create.json")) {
            String bookingToken = OrdersEndpoints.string(request, "booking_token");
            if (bookingToken == null || !bookings.has(bookingToken)) return null;
            List<JsonObject> list = ordersOf(bookingToken, bookings);
            if (endpoint.equals("order/create.json")) {
                list.add(newOrder(bookingToken, bookings.getAsJsonObject(bookingToken), list.size()));
                return answer(list.get(list.size() - 1));
            }
            JsonArray answer = new JsonArray();
            for (JsonObject order : list) answer.add(order.deepCopy());
            JsonObject success = OrdersEndpoints.success();
            success.add("orders", answer);
            return success;
        }
        JsonObject order = order(OrdersEndpoints.string(request, "order_token"), bookings);
        if (order == null) return null;
        JsonObject booking = bookings.getAsJsonObject(order.get("booking_token").getAsString());
        switch (endpoint) {
            case "order/get.json":
                return answer(order);
            case "available_groups.json": {
                JsonArray groups = new JsonArray();
                java.util.Set<String> named = new java.util.HashSet<>();
                for (JsonElement offer : offers(order, booking)) {
                    if (!named.add(offer.getAsJsonObject().get("group").getAsString())) continue;
                    JsonObject group = new JsonObject();
                    group.add("group", offer.getAsJsonObject().get("group"));
                    group.add("flow_type", offer.getAsJsonObject().get("flow_type"));
                    group.add("subgroups", new JsonArray());
                    groups.add(group);
                }
                JsonObject success = OrdersEndpoints.success();
                success.add("available_groups", groups);
                return success;
            }
            case "products.json": {
                JsonArray asked = request.has("groups") && request.get("groups").isJsonArray() ? request.getAsJsonArray("groups") : null;
                JsonArray products = new JsonArray();
                for (JsonElement offer : offers(order, booking)) {
                    String group = offer.getAsJsonObject().get("group").getAsString();
                    if (asked == null || asked.contains(new com.google.gson.JsonPrimitive(group))) products.add(offer);
                }
                JsonObject success = OrdersEndpoints.success();
                success.add("products", products);
                return success;
            }
            case "order/click_to_buy.json":
                return clickToBuy(order, booking, request);
            default:
                return null;
        }
    }

    /** The booking's orders: the first, of the booking's anc_order_token, is there from the start. */
    private List<JsonObject> ordersOf(String bookingToken, JsonObject bookings) {
        List<JsonObject> known = orders.get(bookingToken);
        if (known != null) return known;
        List<JsonObject> list = new ArrayList<>();
        JsonObject booking = bookings.getAsJsonObject(bookingToken);
        list.add(newOrder(bookingToken, booking, 0));
        JsonObject ancillary;
        try {
            ancillary = JsonParser.parseString(Files.readString(dataDir.resolve("ancillary.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        JsonObject bought = ancillary.getAsJsonObject("bought").getAsJsonObject(bookingToken);
        if (bought != null) {
            JsonObject paid = newOrder(bookingToken, booking, 1);
            JsonArray items = new JsonArray();
            for (JsonElement bag : bought.getAsJsonArray("bags")) {
                JsonObject taken = bag.getAsJsonObject();
                items.add(item(bag(bookingToken, booking, ancillary.getAsJsonObject("baggage").getAsJsonObject(bookingToken),
                        taken.get("record_index").getAsInt(), taken.get("passenger_index").getAsInt()), paid));
            }
            for (JsonElement seat : bought.getAsJsonArray("seats")) items.add(item(seat(bookingToken, booking, seat.getAsJsonObject()), paid));
            paid.addProperty("order_status", "completed");
            paid.addProperty("payment_status", "completed");
            paid.addProperty("delivery_status", "ready_to_delivery");
            paid.add("order_items", items);
            list.add(paid);
        }
        orders.put(bookingToken, list);
        return list;
    }

    /** The trip of a record of the booking. */
    private static int tripOf(JsonObject booking, int record) {
        for (JsonElement segment : booking.getAsJsonArray("itinerary")) {
            if (segment.getAsJsonObject().get("record_index").getAsInt() == record) return segment.getAsJsonObject().get("trip_index").getAsInt();
        }
        throw new IllegalArgumentException("No record " + record);
    }

    /** A product as an item of the order, delivered at the price of the product. */
    private static JsonObject item(JsonObject product, JsonObject order) {
        JsonObject item = new JsonObject();
        item.addProperty("token", "item-" + product.get("token").getAsString() + "-" + order.get("order_token").getAsString());
        item.addProperty("order_item_status", "delivered");
        item.add("product", product);
        item.add("price", product.get("price").deepCopy());
        return item;
    }

    /** A product of a group for a passenger on a record (and a segment of it, when one is given), at the record's fare. */
    private static JsonObject product(String token, String group, JsonObject booking, int record, Integer segment, int passenger, long amount, JsonObject description) {
        JsonObject target = new JsonObject();
        target.addProperty("passenger_index", passenger);
        target.addProperty("record_index", record);
        if (segment != null) target.addProperty("segment_index", segment);
        target.addProperty("trip_index", tripOf(booking, record));
        JsonObject schema = new JsonObject();
        for (String key : target.keySet()) schema.addProperty(key, true);
        // the record's fare, which the order's price summary names the product by
        target.addProperty("fare_variant_key", booking.getAsJsonArray("fare_variants").get(record).getAsJsonArray().get(0).getAsJsonObject().get("key").getAsString());
        JsonObject price = new JsonObject();
        price.addProperty("total_amount", amount);
        price.addProperty("currency", booking.get("currency").getAsString());
        JsonObject offer = new JsonObject();
        offer.addProperty("token", token);
        offer.addProperty("group", group);
        offer.addProperty("subgroup", group);
        offer.addProperty("flow_type", "postsale");
        placeAt(offer, target, schema);
        offer.add("price", price);
        offer.addProperty("selected", false);
        offer.addProperty("available", true);
        offer.add("description", description);
        return offer;
    }

    /** Places the offer at its target, the schema's keys of it required. */
    static void placeAt(JsonObject offer, JsonObject target, JsonObject schema) {
        JsonObject position = new JsonObject();
        position.add("target", target);
        position.add("target_schema", schema);
        JsonObject required = new JsonObject();
        required.add("required", schema.deepCopy());
        offer.add("offer_position", position);
        offer.add("offer_position_schema", required);
    }

    /**
     * Online check-in of an issued booking, one offer for each place in the cabin (across: window, centre, aisle;
     * along: front, middle, back, by their indices), for every passenger with a seat at data/ancillary.json's price.
     */
    private static JsonArray checkIn(String bookingToken, JsonObject booking, JsonObject registration) {
        int seated = 0;
        for (JsonElement passenger : booking.getAsJsonArray("passengers")) {
            if (!passenger.getAsJsonObject().get("age_group").getAsString().equals("infant")) seated++;
        }
        JsonArray offers = new JsonArray();
        for (int along = 1; along <= 3; along++) {
            for (int across = 1; across <= 3; across++) {
                JsonObject description = new JsonObject();
                description.addProperty("across", across);
                description.addProperty("along", along);
                offers.add(product("checkin-" + bookingToken + "-" + along + "-" + across, "online_selvevia", booking, 0, null, 0,
                        registration.get("price").getAsLong() * seated, description));
            }
        }
        return offers;
    }

    /** The extra bag of a passenger on a record, as data/ancillary.json's baggage of the booking prices it. */
    private static JsonObject bag(String bookingToken, JsonObject booking, JsonObject baggage, int record, int passenger) {
        String age = booking.getAsJsonArray("passengers").get(passenger).getAsJsonObject().get("age_group").getAsString();
        JsonObject bag = new JsonObject();
        bag.addProperty("by_places", true);
        bag.addProperty("kind", "luggage");
        bag.addProperty("weight", baggage.get("weight").getAsInt());
        bag.addProperty("max_sum_size", baggage.get("max_sum_size").getAsInt());
        JsonArray bags = new JsonArray();
        bags.add(bag);
        JsonObject params = new JsonObject();
        params.add("bags", bags);
        JsonObject description = new JsonObject();
        description.add("baggage_params", params);
        return product("bag-" + bookingToken + "-" + record + "-" + passenger, "additional_baggage", booking, record, null, passenger,
                baggage.getAsJsonObject("price").get(age).getAsLong(), description);
    }

    /** The seat a passenger took on a segment of a record ("14C": row and letter), at the price paid. */
    private static JsonObject seat(String bookingToken, JsonObject booking, JsonObject taken) {
        int record = taken.get("record_index").getAsInt();
        int segment = taken.get("segment_index").getAsInt();
        int passenger = taken.get("passenger_index").getAsInt();
        String number = taken.get("seat").getAsString();
        JsonObject seat = new JsonObject();
        seat.addProperty("row", Integer.parseInt(number.replaceAll("[^0-9]", "")));
        seat.addProperty("position", number.replaceAll("[0-9]", ""));
        seat.addProperty("type", taken.get("type").getAsString());
        JsonObject description = new JsonObject();
        description.add("seat", seat);
        return product("seat-" + bookingToken + "-" + record + "-" + segment + "-" + passenger, "seat_selection", booking, record, segment, passenger,
                taken.get("amount").getAsLong(), description);
    }

    private JsonObject order(String orderToken, JsonObject bookings) {
        for (String bookingToken : bookings.keySet()) ordersOf(bookingToken, bookings);
        for (List<JsonObject> list : orders.values()) {
            for (JsonObject order : list) if (order.get("order_token").getAsString().equals(orderToken)) return order;
        }
        return null;
    }

    private static JsonObject newOrder(String bookingToken, JsonObject booking, int number) {
        JsonObject order = new JsonObject();
        String token = booking.get("anc_order_token").getAsString();
        order.addProperty("booking_token", bookingToken);
        order.addProperty("order_token", number == 0 ? token : token + "-" + (number + 1));
        order.addProperty("order_status", "created");
        order.addProperty("payment_status", "not_payed");
        order.addProperty("delivery_status", "ready_to_delivery");
        order.addProperty("currency", booking.get("currency").getAsString());
        order.add("order_items", new JsonArray());
        return order;
    }

    private static JsonObject answer(JsonObject order) {
        JsonObject answer = order.deepCopy();
        answer.addProperty("status", "success");
        return answer;
    }

    /**
     * The extra bags that the open order can take: one per passenger with a seat and per record, in the
     * booking's currency, less those bought in the booking's orders before. A paid or issued booking only.
     */
    private JsonArray offers(JsonObject order, JsonObject booking) throws IOException {
        JsonArray offers = new JsonArray();
        if (!order.get("order_status").getAsString().equals("created")) return offers;
        JsonObject ancillary = JsonParser.parseString(Files.readString(dataDir.resolve("ancillary.json"))).getAsJsonObject();
        JsonObject baggage = ancillary.getAsJsonObject("baggage").getAsJsonObject(order.get("booking_token").getAsString());
        java.util.Set<String> bought = new java.util.HashSet<>();
        for (JsonObject other : orders.get(order.get("booking_token").getAsString())) {
            for (JsonElement item : other.getAsJsonArray("order_items")) {
                bought.add(item.getAsJsonObject().getAsJsonObject("product").get("token").getAsString());
            }
        }
        if ("completed".equals(OrdersEndpoints.string(booking, "action"))
                && bought.stream().noneMatch(token -> token.startsWith("checkin-"))) {
            offers.addAll(checkIn(order.get("booking_token").getAsString(), booking, ancillary.getAsJsonObject("online_registration")));
        }
        if (baggage == null) return offers;
        java.util.Set<Integer> records = new java.util.TreeSet<>();
        for (JsonElement segment : booking.getAsJsonArray("itinerary")) records.add(segment.getAsJsonObject().get("record_index").getAsInt());
        JsonArray passengers = booking.getAsJsonArray("passengers");
        for (int record : records) {
            for (int passenger = 0; passenger < passengers.size(); passenger++) {
                if (passengers.get(passenger).getAsJsonObject().get("age_group").getAsString().equals("infant")) continue;
                JsonObject offer = bag(order.get("booking_token").getAsString(), booking, baggage, record, passenger);
                if (!bought.contains(offer.get("token").getAsString())) offers.add(offer);
            }
        }
        return offers;
    }

    /**
     * Buys the products named (each one the open order offers) with the card of the payment, for the
     * account that holds the booking. An authorized payment completes the order with the items delivered;
     * a card refused leaves the order open and answers payment_not_authorize.
     */
    private JsonObject clickToBuy(JsonObject order, JsonObject booking, JsonObject request) throws IOException {
        JsonObject data = OrdersEndpoints.data(dataDir);
        String bookingToken = order.get("booking_token").getAsString();
        if (!OrdersEndpoints.owns(data, bookingToken, OrdersEndpoints.string(request, "auth_token"))) {
            return OrdersEndpoints.fail(15, "Not an order of this user");
        }
        Map<String, JsonObject> offered = new LinkedHashMap<>();
        for (JsonElement offer : offers(order, booking)) offered.put(offer.getAsJsonObject().get("token").getAsString(), offer.getAsJsonObject());
        JsonArray products = request.getAsJsonArray("products");
        if (products == null || products.size() == 0) return fail("requestFormat", "No products");
        JsonArray items = new JsonArray();
        for (JsonElement product : products) {
            JsonObject offer = offered.get(OrdersEndpoints.string(product.getAsJsonObject(), "token"));
            if (offer == null) return fail("requestFormat", "No product " + product);
            JsonObject item = new JsonObject();
            item.addProperty("token", "item-" + offer.get("token").getAsString() + "-" + order.get("order_token").getAsString());
            item.addProperty("order_item_status", "delivered");
            item.add("product", offer);
            item.add("price", offer.get("price").deepCopy());
            items.add(item);
        }
        String payState = payState(request.getAsJsonObject("payment"), OrdersEndpoints.string(request, "auth_token"));
        JsonObject payment = new JsonObject();
        payment.addProperty("pay_state", payState);
        if (payState.equals("authorized")) {
            order.addProperty("order_status", "completed");
            order.addProperty("payment_status", "completed");
            order.addProperty("delivery_status", "ready_to_delivery");
            order.add("order_items", items);
        }
        JsonObject answer = answer(order);
        if (!payState.equals("authorized")) {
            answer.addProperty("payment_status", "payment_failed");
            answer.addProperty("delivery_status", "delivery_stopped");
        }
        answer.add("payment", payment);
        return answer;
    }

    /**
     * How the card answers: "authorized" for a valid test card that pays without 3-D Secure, and for a card
     * saved in the account of the auth token, given by its id without its number.
     */
    private String payState(JsonObject payment, String authToken) throws IOException {
        JsonObject card = payment == null ? null : payment.getAsJsonObject("card");
        if (card == null) return "payment_not_authorize";
        String pan = OrdersEndpoints.string(card, "pan");
        if (pan == null && card.has("id") && authToken != null) {
            JsonObject accounts = JsonParser.parseString(Files.readString(dataDir.resolve("accounts.json"))).getAsJsonObject();
            for (JsonElement account : accounts.getAsJsonArray("accounts")) {
                if (!authToken.equals(OrdersEndpoints.string(account.getAsJsonObject(), "auth_token")) || !account.getAsJsonObject().has("cards")) continue;
                for (JsonElement saved : account.getAsJsonObject().getAsJsonArray("cards")) {
                    if (card.get("id").getAsString().equals(OrdersEndpoints.string(saved.getAsJsonObject(), "id"))) return "authorized";
                }
            }
        }
        JsonElement kind = pan == null ? null
                : JsonParser.parseString(Files.readString(dataDir.resolve("payment.json"))).getAsJsonObject().getAsJsonObject("cards").get(pan);
        if (kind == null) return "payment_not_authorize";
        return kind.getAsString().equals("frictionless") ? "authorized" : kind.getAsString().equals("3ds") ? "need_tds" : "payment_not_authorize";
    }

    private static JsonObject fail(String error, String message) {
        JsonObject fail = new JsonObject();
        fail.addProperty("status", "fail");
        fail.addProperty("error", error);
        fail.addProperty("message", message);
        return fail;
    }
}
