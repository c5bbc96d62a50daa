/*
 * Stand-in for the after-sale endpoints of the backend (refund, exchange and void of an
 * order, and the help-center requests about it), on the hosts of the order endpoints ("Account",
 * and "Booking and Payment" as well): the actions a booking allows (helpcenter/available_actions.json),
 * its help-center requests (helpcenter/tickets.json, helpcenter/create_ticket.json: also the support
 * forms for pets, special services and passenger data corrections, whose items must name the booking's
 * passengers, and for a child ticket, with the child's birth date; a correction and a child ticket need
 * files uploaded to the file storage before, named by their tokens), its tickets by
 * record (v2/helpcenter/grouped_tickets.json), the refund's calculation and execution
 * (account/booking/post_processing/calculate_refund.json, execute_refund.json, v2/execute_refund.json)
 * the void (account/booking/post_processing/void.json) and the carrier's changes of a booking
 * (account/booking/order_changes.json). The bookings are those of
 * stubs/server/data/orders.json; their tickets, prices and fees sit in aftersale.json. What a request
 * changes (returned or voided tickets, new requests) is kept for as long as the server runs, and the booking's
 * passengers' tickets are answered in that state (withTicketsLeft).
 *
 * The rules: nothing is possible once the first flight has departed or before the order is issued.
 * A void is possible on the day of issue only (until midnight of the time zone), and gives
 * back everything. A refund is compelled when the carrier changed the schedule: then every ticket's
 * price comes back; a voluntary refund gives back a refundable ticket's price less the booking's
 * refund fee, and only the taxes of a non-refundable one. A refund is done at once (automatic) when
 * it is compelled or every ticket left is refundable; otherwise it goes as a request to the help
 * center. An exchange is always such a request, for dates from today on.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class OrdersAfterSaleEndpoints {

    private static final String POST_PROCESSING = "account/booking/post_processing/";
    private static final Set<String> CATEGORIES = Set.of(
            "refund", "exchange", "additional_services", "additional_ticket", "passenger_info_change", "pets");
    private static final Set<String> CORRECTED_FIELDS = Set.of("name", "document", "birthdate");
    private static final Set<String> GONE = Set.of("returned", "voided");

    private final Path dataDir;
    private final Clock clock;
    private final JsonObject cities;
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    /** Whether the file storage holds an uploaded file under a token. */
    private final Predicate<String> uploaded;

    OrdersAfterSaleEndpoints(Path dataDir, Clock clock, Predicate<String> uploaded) throws IOException {
        this.dataDir = dataDir;
        this.clock = clock;
        this.uploaded = uploaded;
        JsonObject data = JsonParser.parseString(Files.readString(dataDir.resolve("aftersale.json"))).getAsJsonObject();
        this.cities = data.getAsJsonObject("cities");
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("bookings").entrySet()) {
            bookings.put(entry.getKey(), entry.getValue().getAsJsonObject());
        }
    }

    /** The answer to an after-sale request, or null when the path is none of theirs. */
    synchronized JsonElement answer(String path, String method, JsonElement body) throws IOException {
        if (!method.equals("POST")) return null;
        String endpoint = null;
        for (String prefix : new String[]{OrdersEndpoints.ACCOUNT, OrdersEndpoints.BOOKING, OrdersEndpoints.ATTACHMENTS}) {
            if (path.startsWith(prefix)) endpoint = path.substring(prefix.length());
        }
        if (endpoint == null) return null;
        switch (endpoint) {
            case "helpcenter/available_actions.json":
            case "helpcenter/tickets.json":
            case "v2/helpcenter/grouped_tickets.json":
            case "helpcenter/create_ticket.json":
            case POST_PROCESSING + "calculate_refund.json":
            case POST_PROCESSING + "execute_refund.json":
            case POST_PROCESSING + "v2/execute_refund.json":
            case POST_PROCESSING + "void.json":
            case "account/booking/order_changes.json":
                break;
            default:
                return null;
        }
        JsonObject request = body.getAsJsonObject();
        String token = request.has("booking_token") ? OrdersEndpoints.string(request, "booking_token") : OrdersEndpoints.string(request, "token");
        JsonObject orders = OrdersEndpoints.data(dataDir);
        JsonObject booking = token == null ? null : orders.getAsJsonObject("bookings").getAsJsonObject(token);
        JsonObject afterSale = token == null ? null : bookings.get(token);
        if (booking == null || afterSale == null) return OrdersEndpoints.fail(12, "NotFound");
        if (!OrdersEndpoints.owns(orders, token, OrdersEndpoints.string(request, "auth_token"))) {
            return OrdersEndpoints.fail(15, "AuthTokenExpired");
        }
        Order order = new Order(booking, afterSale);
        switch (endpoint) {
            case "account/booking/order_changes.json":
                return orderChanges(order, afterSale);
            case "helpcenter/available_actions.json":
                return availableActions(order);
            case "helpcenter/tickets.json": {
                JsonObject answer = OrdersEndpoints.success();
                answer.add("tickets", afterSale.getAsJsonArray("helpcenter_tickets").deepCopy());
                return answer;
            }
            case "v2/helpcenter/grouped_tickets.json":
                return groupedTickets(order);
            case "helpcenter/create_ticket.json":
                return createTicket(order, request);
            case POST_PROCESSING + "calculate_refund.json": {
                if (!order.refundable()) return OrdersEndpoints.fail(31, "RefundNotAvailable");
                boolean compelled = request.has("compelled") && request.get("compelled").getAsBoolean() && order.compelled();
                JsonObject answer = OrdersEndpoints.success();
                answer.addProperty("refunded_total", order.refundAmount(compelled));
                answer.addProperty("compelled", compelled);
                answer.addProperty("ticket", "not_created");
                return answer;
            }
            case POST_PROCESSING + "execute_refund.json": {
                JsonObject answer = OrdersEndpoints.success();
                String done = executeRefund(order, order.compelled() ? "compelled" : "voluntary");
                answer.addProperty("refund", done.equals("refunded") ? "success" : "fail");
                answer.addProperty("ticket", done.equals("requested") ? "success" : "not_created");
                if (done.equals("none")) return OrdersEndpoints.fail(31, "RefundNotAvailable");
                return answer;
            }
            case POST_PROCESSING + "v2/execute_refund.json": {
                String type = OrdersEndpoints.string(request, "refund_type");
                if (!"compelled".equals(type) && !"voluntary".equals(type)) return OrdersEndpoints.fail(11, "Validation");
                if (type.equals("compelled") && !order.compelled()) return OrdersEndpoints.fail(31, "RefundNotAvailable");
                JsonObject answer = new JsonObject();
                answer.addProperty("status", executeRefund(order, type).equals("none") ? "fail" : "success");
                return answer;
            }
            default: {
                JsonObject answer = new JsonObject();
                if (order.voidable()) {
                    order.setTickets("voided");
                    afterSale.addProperty("account_status", "voided");
                    addTicket(afterSale, "void", "completed", new JsonObject());
                    answer.addProperty("void", "success");
                } else {
                    answer.addProperty("void", "fail");
                }
                answer.addProperty("ticket", "not_created");
                return answer;
            }
        }
    }

    /**
     * The carrier's changes of the booking and what the customer is asked to do about them; once the
     * first flight has departed, or the tickets are returned or voided, nothing is asked any more.
     */
    private static JsonObject orderChanges(Order order, JsonObject afterSale) {
        JsonObject answer = OrdersEndpoints.success();
        JsonObject changes = afterSale.getAsJsonObject("order_changes");
        answer.add("changes", changes == null ? new JsonArray() : changes.getAsJsonArray("changes").deepCopy());
        if (changes != null && changes.has("operation") && !order.departed() && order.hasTicketsLeft()) {
            answer.add("operation", changes.get("operation"));
        }
        return answer;
    }

    private JsonObject availableActions(Order order) {
        JsonObject options = new JsonObject();
        options.addProperty("compelled", order.compelled());
        options.addProperty("voluntary", true);

        JsonObject refundTicket = availability(order.refundable(), options);
        JsonObject refundAutomatic = availability(order.refundable() && order.automatic(), options);
        if (order.refundable() && order.automatic()) {
            refundAutomatic.addProperty("refunded_total_amount", order.refundAmount(order.compelled()));
        }
        JsonObject refund = new JsonObject();
        refund.add("ticket", refundTicket);
        refund.add("automatic", refundAutomatic);

        JsonObject exchange = new JsonObject();
        exchange.add("ticket", availability(order.changeable(), options));

        JsonObject voidAutomatic = availability(order.voidable(), null);
        if (order.voidable()) voidAutomatic.addProperty("refunded_total_amount", order.refundAmount(true));
        JsonObject voidAction = new JsonObject();
        voidAction.add("automatic", voidAutomatic);

        JsonObject actions = new JsonObject();
        actions.add("refund", refund);
        actions.add("exchange", exchange);
        actions.add("void", voidAction);
        for (String request : new String[]{"additional_services", "additional_ticket", "passenger_info_change", "pets"}) {
            JsonObject status = new JsonObject();
            status.add("status", availability(order.changeable(), null));
            actions.add(request, status);
        }
        JsonObject answer = OrdersEndpoints.success();
        answer.add("actions", actions);
        return answer;
    }

    private static JsonObject availability(boolean available, JsonObject options) {
        JsonObject availability = new JsonObject();
        availability.addProperty("available", available);
        if (available && options != null) availability.add("options", options.deepCopy());
        return availability;
    }

    /** The tickets by record; a passenger's tickets of one record are refunded together. */
    private JsonObject groupedTickets(Order order) {
        Map<Integer, Map<Integer, JsonArray>> records = new LinkedHashMap<>();
        for (JsonElement element : order.tickets()) {
            JsonObject ticket = element.getAsJsonObject();
            JsonObject sent = new JsonObject();
            for (String key : new String[]{"passenger", "passenger_index", "birthday", "segment_index", "status", "fare_key",
                    "departure_city", "arrival_city", "departure_time", "arrival_time", "trip_index", "record_locator",
                    "refundable", "adult_passenger_index"}) {
                if (ticket.has(key)) sent.add(key, ticket.get(key));
            }
            sent.addProperty("expired", order.departed());
            sent.addProperty("group_reason", "empty");
            records.computeIfAbsent(ticket.get("record_index").getAsInt(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(ticket.get("passenger_index").getAsInt(), k -> new JsonArray())
                    .add(sent);
        }
        JsonArray list = new JsonArray();
        records.forEach((index, blocks) -> {
            JsonObject record = new JsonObject();
            record.addProperty("type", "avia");
            record.addProperty("record_index", index);
            JsonArray tickets = new JsonArray();
            blocks.values().forEach(tickets::add);
            record.add("tickets", tickets);
            list.add(record);
        });
        JsonObject codes = new JsonObject();
        codes.add("cities", cities.deepCopy());
        for (String empty : new String[]{"airports", "airlines", "aircrafts", "railway_stations", "bus_stations"}) {
            codes.add(empty, new JsonObject());
        }
        JsonObject answer = OrdersEndpoints.success();
        answer.add("records", list);
        answer.add("codes", codes);
        return answer;
    }

    private JsonObject createTicket(Order order, JsonObject request) {
        String category = OrdersEndpoints.string(request, "category");
        if (category == null || !CATEGORIES.contains(category)) return OrdersEndpoints.fail(11, "Validation");
        JsonObject data = request.has("data") && request.get("data").isJsonObject()
                ? request.getAsJsonObject("data") : new JsonObject();
        boolean allowed;
        if (category.equals("refund")) {
            allowed = order.refundable();
            String type = OrdersEndpoints.string(data, "type");
            if (type == null || type.isBlank()) return OrdersEndpoints.fail(11, "Validation");
        } else if (category.equals("exchange")) {
            allowed = order.changeable();
            LocalDate today = LocalDate.now(clock);
            try {
                LocalDate start = LocalDate.parse(OrdersEndpoints.string(data, "start_date"));
                String endDate = OrdersEndpoints.string(data, "end_date");
                LocalDate end = endDate == null ? null : LocalDate.parse(endDate);
                if (start.isBefore(today) || (end != null && end.isBefore(start))) return OrdersEndpoints.fail(11, "Validation");
            } catch (DateTimeParseException | NullPointerException e) {
                return OrdersEndpoints.fail(11, "Validation");
            }
        } else {
            allowed = order.changeable();
            String list = category.equals("pets") ? "pets" : category.equals("additional_services") ? "services"
                    : category.equals("passenger_info_change") ? "passengers" : null;
            if (list != null && !forPassengers(order, data, list)) return OrdersEndpoints.fail(11, "Validation");
            boolean files = category.equals("passenger_info_change") || category.equals("additional_ticket");
            if (files && !attached(request)) return OrdersEndpoints.fail(11, "Validation");
            if (category.equals("additional_ticket")) {
                try {
                    LocalDate.parse(String.valueOf(OrdersEndpoints.string(data, "birthdate")), DateTimeFormatter.ofPattern("dd.MM.yyyy"));
                } catch (DateTimeParseException e) {
                    return OrdersEndpoints.fail(11, "Validation");
                }
            }
        }
        if (!allowed) return OrdersEndpoints.fail(31, "ActionNotAvailable");
        JsonObject kept = new JsonObject();
        for (String key : new String[]{"type", "cause", "cancel_seats", "pets", "services", "passengers", "birthdate",
                "category", "start_date", "end_date", "description"}) {
            if (data.has(key)) kept.add(key, data.get(key));
        }
        String description = OrdersEndpoints.string(request, "description");
        if (description != null && !description.isBlank()) kept.addProperty("description", description);
        if (request.has("attachment_tokens")) kept.add("attachment_tokens", request.get("attachment_tokens"));
        addTicket(order.afterSale, category, "created", kept);
        return OrdersEndpoints.success();
    }

    /** Whether the request names at least one file and each one is a file that the file storage holds. */
    private boolean attached(JsonObject request) {
        JsonElement tokens = request.get("attachment_tokens");
        if (tokens == null || !tokens.isJsonArray() || tokens.getAsJsonArray().isEmpty()) return false;
        for (JsonElement token : tokens.getAsJsonArray()) {
            if (!token.isJsonPrimitive() || !uploaded.test(token.getAsString())) return false;
        }
        return true;
    }

    /**
     * Whether the request's list names at least one item and each item a passenger of the booking (by
     * its place in the booking's list); a pet also needs a name, its carrier's sizes and its weight, a
     * correction the field it corrects and the correct value.
     */
    private static boolean forPassengers(Order order, JsonObject data, String list) {
        if (!data.has(list) || !data.get(list).isJsonArray() || data.getAsJsonArray(list).isEmpty()) return false;
        int passengers = order.booking.has("passengers") ? order.booking.getAsJsonArray("passengers").size() : 0;
        for (JsonElement element : data.getAsJsonArray(list)) {
            JsonObject item = element.getAsJsonObject();
            String passenger = OrdersEndpoints.string(item, "passenger_id");
            if (passenger == null || !passenger.matches("\\d+") || Integer.parseInt(passenger) >= passengers) return false;
            if (list.equals("pets")) {
                String name = OrdersEndpoints.string(item, "kind_name");
                if (name == null || name.isBlank()) return false;
                for (String size : new String[]{"length", "width", "height", "weight"}) {
                    if (!item.has(size) || item.get(size).getAsInt() <= 0) return false;
                }
            } else if (list.equals("passengers")) {
                String value = OrdersEndpoints.string(item, "value");
                if (!CORRECTED_FIELDS.contains(String.valueOf(OrdersEndpoints.string(item, "field_name")))
                        || value == null || value.isBlank()) return false;
            } else if (OrdersEndpoints.string(item, "code") == null) {
                return false;
            }
        }
        return true;
    }

    /** Refunds at once when the rules allow, else files a request: "refunded", "requested" or "none". */
    private String executeRefund(Order order, String type) {
        if (!order.refundable()) return "none";
        boolean compelled = type.equals("compelled");
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        if (order.automatic()) {
            data.addProperty("autorefund", true);
            data.addProperty("money", order.refundAmount(compelled) > 0);
            order.setTickets("returned");
            addTicket(order.afterSale, "refund", "completed", data);
            return "refunded";
        }
        data.addProperty("failed_refund", true);
        addTicket(order.afterSale, "refund", "created", data);
        return "requested";
    }

    /**
     * A booking as the order endpoints answer it (account/booking/get.json, v4/account/booking/get.json) with each
     * passenger's ticket of a record in the state that a void or a refund here left it: "voided", or "refunded" once
     * returned; any other answer as it is.
     */
    synchronized JsonElement withTicketsLeft(JsonElement answer) {
        JsonObject booking = answer.isJsonObject() ? answer.getAsJsonObject() : null;
        String token = booking == null ? null : OrdersEndpoints.string(booking, "token");
        JsonObject afterSale = token == null ? null : bookings.get(token);
        if (afterSale == null || !booking.has("passengers")) return answer;
        JsonArray passengers = booking.getAsJsonArray("passengers");
        for (JsonElement element : afterSale.getAsJsonArray("tickets")) {
            JsonObject ticket = element.getAsJsonObject();
            String status = OrdersEndpoints.string(ticket, "status");
            if (!GONE.contains(status)) continue;
            JsonObject shown = passengers.get(ticket.get("passenger_index").getAsInt()).getAsJsonObject()
                    .getAsJsonArray("tickets").get(ticket.get("record_index").getAsInt()).getAsJsonObject();
            shown.addProperty("status", status.equals("returned") ? "refunded" : status);
        }
        return answer;
    }

    /** The help-center requests of the booking of that token, as kept here (none for a booking unknown here). */
    synchronized JsonArray helpRequests(String token) {
        JsonObject afterSale = bookings.get(token);
        return afterSale == null ? new JsonArray() : afterSale.getAsJsonArray("helpcenter_tickets").deepCopy();
    }

    private void addTicket(JsonObject afterSale, String category, String status, JsonObject data) {
        JsonObject ticket = new JsonObject();
        ticket.addProperty("status", status);
        ticket.addProperty("category", category);
        ticket.add("data", data);
        // the offset without a colon ("+0300"): the app reads created_at with SimpleDateFormat's "ZZZZZ", which a JVM
        // reads as an RFC 822 zone only (Android's ICU reads "+03:00" as well)
        ticket.addProperty("created_at", OffsetDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx")));
        afterSale.getAsJsonArray("helpcenter_tickets").add(ticket);
    }

    /** A booking with its after-sale data, judged at the server's clock. */
    private final class Order {
        final JsonObject booking;
        final JsonObject afterSale;

        Order(JsonObject booking, JsonObject afterSale) {
            this.booking = booking;
            this.afterSale = afterSale;
        }

        JsonArray tickets() {
            return afterSale.getAsJsonArray("tickets");
        }

        boolean issued() {
            String status = afterSale.has("account_status") ? OrdersEndpoints.string(afterSale, "account_status")
                    : OrdersEndpoints.string(booking.getAsJsonObject("account"), "status");
            return "completed".equals(status);
        }

        boolean departed() {
            String first = OrdersEndpoints.string(booking.getAsJsonArray("itinerary").get(0).getAsJsonObject(), "departure_date");
            return !OffsetDateTime.now(clock).isBefore(OffsetDateTime.parse(first));
        }

        boolean hasTicketsLeft() {
            for (JsonElement ticket : tickets()) {
                if (!GONE.contains(OrdersEndpoints.string(ticket.getAsJsonObject(), "status"))) return true;
            }
            return false;
        }

        boolean changeable() {
            return issued() && !departed() && hasTicketsLeft();
        }

        boolean compelled() {
            return afterSale.get("schedule_changed").getAsBoolean();
        }

        /** Until midnight after the issue, in the issue's own offset. */
        boolean voidable() {
            String issuedAt = OrdersEndpoints.string(booking, "issued_at");
            if (!changeable() || issuedAt == null) return false;
            OffsetDateTime issued = OffsetDateTime.parse(issuedAt);
            OffsetDateTime end = issued.toLocalDate().plusDays(1).atStartOfDay().atOffset(issued.getOffset());
            return OffsetDateTime.now(clock).isBefore(end);
        }

        boolean refundable() {
            return changeable() && !voidable();
        }

        boolean automatic() {
            if (compelled()) return true;
            for (JsonElement ticket : tickets()) {
                JsonObject t = ticket.getAsJsonObject();
                if (!GONE.contains(OrdersEndpoints.string(t, "status")) && !t.get("refundable").getAsBoolean()) return false;
            }
            return true;
        }

        /** In kopecks, as the app reads a refund's amounts; the prices and the fee of aftersale.json are in roubles. */
        long refundAmount(boolean compelled) {
            long fee = afterSale.get("refund_fee").getAsLong();
            long total = 0;
            for (JsonElement ticket : tickets()) {
                JsonObject t = ticket.getAsJsonObject();
                if (GONE.contains(OrdersEndpoints.string(t, "status"))) continue;
                long price = t.get("price").getAsLong();
                if (compelled) {
                    total += price;
                } else if (t.get("refundable").getAsBoolean()) {
                    total += Math.max(0, price - fee);
                } else {
                    total += t.get("taxes").getAsLong();
                }
            }
            return total * 100;
        }

        void setTickets(String status) {
            for (JsonElement ticket : tickets()) {
                JsonObject t = ticket.getAsJsonObject();
                if (!GONE.contains(OrdersEndpoints.string(t, "status"))) t.addProperty("status", status);
            }
        }
    }
}
