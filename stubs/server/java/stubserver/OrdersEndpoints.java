/*
 * Stand-in for the order endpoints of the backend (orders and after-sale): the account's
 * order list by pages (host "Account": v4/account/orders/page.json), one booking (host "Booking
 * and Payment": account/booking/get.json, and v4/account/booking/get.json for the booking flow), the order's documents as PDF files made from the booking
 * (host "Pdf Loading": tickets.json, bso.json, policies.json, price_certificate.json) and its
 * boarding passes (host "File Attachments": account/file_attachments/get.json, then the file). The
 * accounts, their orders and the bookings sit in stubs/server/data/orders.json (the bookings made on this server
 * answer account/booking/get.json through BookingHandlers.orderBooking).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class OrdersEndpoints {

    static final String ACCOUNT = "account/";
    static final String BOOKING = "booking/";
    static final String PDF = "pdf/";
    static final String ATTACHMENTS = "attachments/";

    /** Error codes of the account API: an unknown auth token, a page token that is not ours. */
    private static final int AUTH_TOKEN_EXPIRED = 15;
    private static final int EXPIRED_NEXT_PAGE_TOKEN = 54;

    private OrdersEndpoints() {
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Account", ACCOUNT);
        StubServer.PATHS.putIfAbsent("Booking and Payment", BOOKING);
        StubServer.PATHS.putIfAbsent("Pdf Loading", PDF);
        StubServer.PATHS.putIfAbsent("File Attachments", ATTACHMENTS);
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
        if (path.equals(BOOKING + "v4/account/booking/get.json")) {
            return accountBooking(body.getAsJsonObject(), data(dataDir));
        }
        return null;
    }

    /**
     * The booking flow's load of a booking by its token (v4/account/booking/get.json, with the
     * session token of the signed-in user), for the bookings of data/orders.json: only for the
     * account that holds the order, in the booking API's names: the segments, the vehicles of the
     * records, the cities of the airports, and the search (parts, travellers) that the account's
     * order records. Null for a token that is not one of them (the bookings made on this server
     * answer it, BookingHandlers).
     */
    static JsonObject accountBooking(JsonObject request, JsonObject data) {
        String token = string(request, "booking_token");
        if (token == null || !data.getAsJsonObject("bookings").has(token)) return null;
        JsonObject query = new JsonObject();
        query.addProperty("token", token);
        query.addProperty("auth_token", string(request, "session_token"));
        JsonObject answer = booking(query, data);
        if (!"success".equals(string(answer, "status"))) {
            JsonObject fail = new JsonObject();
            fail.addProperty("status", "fail");
            fail.addProperty("error", "wrongToken");
            fail.addProperty("message", "Not a booking of this user");
            return fail;
        }
        answer.remove("lang");
        JsonArray itinerary = answer.getAsJsonArray("itinerary");
        // The segments under the booking API's names: ports, the marketing airline, local times as "yyyy-MM-dd HH:mm".
        String cabin = string(answer.getAsJsonObject("search").getAsJsonObject("options"), "cabin_class");
        for (JsonElement element : itinerary) {
            JsonObject segment = element.getAsJsonObject();
            segment.add("airline_code", segment.get("carrier_code"));
            segment.add("departure_port_code", segment.get("departure_airport_code"));
            segment.add("arrival_port_code", segment.get("arrival_airport_code"));
            for (String date : new String[] {"departure_date", "arrival_date"}) {
                segment.addProperty(date, string(segment, date).substring(0, 16).replace('T', ' '));
            }
            segment.addProperty("flight_time", segment.get("flight_time").getAsInt());
            segment.addProperty("is_night_transfer", false);
            segment.addProperty("is_airport_change", false);
            if (!segment.has("cabin_class")) segment.addProperty("cabin_class", cabin);
        }
        // The place names by code: the cities of the booking's airports, and no stations or aircraft named.
        JsonObject codes = answer.getAsJsonObject("codes");
        JsonObject cities = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> airport : codes.getAsJsonObject("airports").entrySet()) {
            JsonObject city = airport.getValue().getAsJsonObject().getAsJsonObject("city");
            cities.add(string(city, "code"), city.deepCopy());
        }
        if (!codes.has("cities")) codes.add("cities", cities);
        for (String map : new String[] {"aircrafts", "railway_stations", "bus_stations"}) {
            if (!codes.has(map)) codes.add(map, new JsonObject());
        }
        // The carrier of the first segment plates the ticket.
        if (!answer.has("plating_carrier") && itinerary.size() > 0) {
            answer.addProperty("plating_carrier", string(itinerary.get(0).getAsJsonObject(), "carrier_code"));
        }
        // The fare each record was sold on stays in fare_variants (data/orders.json), the app's order rows read it;
        // none of the booking steps' other choices remain open on an order.
        for (String list : new String[] {"passengers", "record_quote_details", "alliance_airlines", "available_payment_types"}) {
            if (!answer.has(list)) answer.add(list, new JsonArray());
        }
        for (String object : new String[] {"details", "payment_types_options"}) {
            if (!answer.has(object)) answer.add(object, new JsonObject());
        }
        if (!answer.has("insurance")) {
            JsonObject insurance = new JsonObject();
            insurance.add("products", new JsonArray());
            answer.add("insurance", insurance);
        }
        if (!answer.has("requirements")) {
            JsonObject requirements = new JsonObject();
            requirements.add("additional_reserving_fields", new JsonArray());
            answer.add("requirements", requirements);
        }
        answer.addProperty("lang", string(answer.getAsJsonObject("search").getAsJsonObject("options"), "locale"));
        return answer;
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
     * The booking with the requested token, with the search (parts, travellers) that the account's order
     * records, the vehicle of each record, and its passengers with their tickets. A booking that belongs
     * to an account is only given with that account's auth token.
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
        // The search that the booking came from: its parts and travellers, as the account's order records them.
        JsonObject search = answer.getAsJsonObject("search");
        JsonObject order = orderOf(data, token);
        if (order != null) {
            JsonObject searchRequest = order.getAsJsonObject("search_request");
            JsonObject counts = searchRequest.getAsJsonObject("passengers_count");
            JsonObject travellers = new JsonObject();
            travellers.addProperty("adult", counts.get("adults").getAsInt());
            travellers.addProperty("child", counts.get("children").getAsInt());
            travellers.addProperty("infant", counts.get("infants").getAsInt());
            if (!search.has("passengers")) search.add("passengers", travellers);
            if (!search.has("parts")) search.add("parts", searchRequest.getAsJsonArray("parts").deepCopy());
        }
        // The vehicle of each record, from its segments: the order's rows go by each record's transport.
        JsonArray vehicles = new JsonArray();
        java.util.Set<Integer> records = new java.util.TreeSet<>();
        for (JsonElement segment : answer.getAsJsonArray("itinerary")) {
            if (records.add(segment.getAsJsonObject().get("record_index").getAsInt())) {
                JsonObject vehicle = new JsonObject();
                vehicle.addProperty("record_index", segment.getAsJsonObject().get("record_index").getAsInt());
                vehicle.addProperty("type", string(segment.getAsJsonObject(), "vehicle"));
                vehicles.add(vehicle);
            }
        }
        answer.add("record_vehicles", vehicles);
        // The account API names a passenger's age group "like".
        if (answer.has("passengers")) {
            for (JsonElement passenger : answer.getAsJsonArray("passengers")) {
                passenger.getAsJsonObject().add("like", passenger.getAsJsonObject().get("age_group"));
            }
        }
        return answer;
    }

    /**
     * Answers the requests for the order's files: a document of a booking as a PDF, a boarding
     * pass's attachment (whose URL is on this server) and the boarding pass itself. False when the
     * request is for none of them.
     */
    static boolean sendsFile(HttpExchange exchange, String path, String method, Path dataDir) throws IOException {
        boolean document = method.equals("POST") && path.startsWith(PDF) && path.endsWith(".json");
        boolean attachment = method.equals("POST") && path.equals(ATTACHMENTS + "account/file_attachments/get.json");
        boolean file = method.equals("GET") && path.startsWith(PDF + "file/");
        if (!document && !attachment && !file) return false;
        JsonObject data = data(dataDir);
        if (file) {
            String uuid = path.substring((PDF + "file/").length());
            JsonObject owner = bookingOfBoardingPass(data, uuid);
            if (owner == null) {
                sendJson(exchange, 404, fail(12, "NotFound"));
            } else {
                sendPdf(exchange, pdf(List.of("Boarding pass", "Order " + string(owner, "order_number"), "Pass " + uuid)));
            }
            return true;
        }
        JsonObject request = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        if (attachment) {
            String uuid = string(request, "file_attachment_uuid");
            JsonObject booking = uuid == null ? null : bookingOfBoardingPass(data, uuid);
            if (booking == null) {
                sendJson(exchange, 200, fail(12, "NotFound"));
            } else if (!owns(data, string(booking, "token"), string(request, "auth_token"))) {
                sendJson(exchange, 200, fail(AUTH_TOKEN_EXPIRED, "AuthTokenExpired"));
            } else {
                JsonObject fileAttachment = new JsonObject();
                fileAttachment.addProperty("uuid", uuid);
                fileAttachment.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + PDF + "file/" + uuid);
                JsonObject answerData = new JsonObject();
                answerData.add("file_attachment", fileAttachment);
                JsonObject answer = success();
                answer.add("data", answerData);
                sendJson(exchange, 200, answer);
            }
            return true;
        }
        String kind = path.substring(PDF.length(), path.length() - ".json".length());
        String token = string(request, "token");
        JsonObject booking = token == null ? null : data.getAsJsonObject("bookings").getAsJsonObject(token);
        JsonObject receipts = booking == null ? null : booking.getAsJsonObject("available_receipts");
        String receipt = kind.equals("price_certificate") ? "price_certificate" : kind;
        if (booking == null || receipts == null || !receipts.has(receipt)
                || !receipts.getAsJsonObject(receipt).get("enabled").getAsBoolean()) {
            sendJson(exchange, 404, fail(12, "NotFound"));
        } else if (!owns(data, token, string(request, "auth_token"))) {
            sendJson(exchange, 403, fail(AUTH_TOKEN_EXPIRED, "AuthTokenExpired"));
        } else {
            List<String> lines = new ArrayList<>();
            lines.add(DOCUMENTS.getOrDefault(kind, kind) + " (" + string(request, "lang") + ")");
            lines.add("Order " + string(booking, "order_number"));
            for (JsonElement segment : booking.getAsJsonArray("itinerary")) {
                JsonObject s = segment.getAsJsonObject();
                lines.add(string(s, "carrier_code") + "-" + string(s, "flight_number") + " "
                        + string(s, "departure_airport_code") + " " + string(s, "departure_date") + " - "
                        + string(s, "arrival_airport_code") + " " + string(s, "arrival_date"));
            }
            String provider = string(request, "provider");
            if (provider != null) lines.add("Insurer: " + provider);
            if (!"true".equals(string(request, "hide_signature"))) lines.add("Signed: agent");
            sendPdf(exchange, pdf(lines));
        }
        return true;
    }

    private static final java.util.Map<String, String> DOCUMENTS = java.util.Map.of(
            "tickets", "Itinerary receipt", "bso", "Strict reporting form", "policies", "Insurance policy",
            "price_certificate", "Price certificate", "cyrovia", "Additional services");

    private static JsonObject bookingOfBoardingPass(JsonObject data, String uuid) {
        for (java.util.Map.Entry<String, JsonElement> entry : data.getAsJsonObject("bookings").entrySet()) {
            JsonArray passes = entry.getValue().getAsJsonObject().getAsJsonArray("boarding_passes");
            if (passes == null) continue;
            for (JsonElement pass : passes) {
                if (uuid.equals(string(pass.getAsJsonObject(), "file_attachment_uuid"))) {
                    JsonObject booking = entry.getValue().getAsJsonObject().deepCopy();
                    booking.addProperty("token", entry.getKey());
                    return booking;
                }
            }
        }
        return null;
    }

    /** The account's order (of data/orders.json) with the booking of this token, or null. */
    private static JsonObject orderOf(JsonObject data, String token) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            for (JsonElement order : element.getAsJsonObject().getAsJsonArray("orders")) {
                if (token.equals(string(order.getAsJsonObject(), "token"))) return order.getAsJsonObject();
            }
        }
        return null;
    }

    /** True when the order with this token is the account's with this auth token, or nobody's. */
    static boolean owns(JsonObject data, String token, String authToken) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            for (JsonElement order : element.getAsJsonObject().getAsJsonArray("orders")) {
                if (token.equals(string(order.getAsJsonObject(), "token"))) {
                    return string(element.getAsJsonObject(), "auth_token").equals(authToken);
                }
            }
        }
        return true;
    }

    /** A one-page PDF (1.4) with the lines in Helvetica, top to bottom. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 790 Td 16 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        }
        text.append(" ET");
        String content = text.toString();
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + content + "\nendstream",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) table.append(String.format("%010d 00000 n \n", offset));
        table.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }

    private static void sendPdf(HttpExchange exchange, byte[] pdf) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, pdf.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(pdf);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject account(JsonObject data, String authToken) {
        if (authToken == null) return null;
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            if (authToken.equals(string(element.getAsJsonObject(), "auth_token"))) return element.getAsJsonObject();
        }
        return null;
    }

    static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    static JsonObject fail(int code, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        answer.addProperty("code", code);
        answer.addProperty("error", error);
        return answer;
    }

    static JsonObject data(Path dataDir) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataDir.resolve("orders.json"))).getAsJsonObject();
        issuedDaysAgo(data);
        return data;
    }

    /**
     * An order or booking of the data that gives its issue as a number of days before today ("issued_days_ago", 0:
     * today) is issued that many days before the time of the request, in Moscow time.
     */
    private static void issuedDaysAgo(JsonElement element) {
        if (element.isJsonArray()) element.getAsJsonArray().forEach(OrdersEndpoints::issuedDaysAgo);
        if (!element.isJsonObject()) return;
        JsonObject object = element.getAsJsonObject();
        if (object.has("issued_days_ago")) {
            java.time.ZonedDateTime issued = java.time.ZonedDateTime.now(java.time.ZoneId.of("Europe/Moscow"))
                    .minusDays(object.remove("issued_days_ago").getAsLong());
            object.addProperty("issued_at", issued.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")));
        }
        object.entrySet().forEach(entry -> issuedDaysAgo(entry.getValue()));
    }
}
