/*
 * Stand-in for the payment side of the main API ("Booking and Payment" host): the card and SBP
 * payment of a booking (v4/book_and_issue, v4/ticket_checking, booking/payment/cancel), the card
 * issuer's 3-D Secure page, the SBP payment page with its bank apps, the return page
 * booking/checking/<token>, the SBP bank dictionary and the promo code check (v4/promo_code/verify). The airline's
 * fare of a booking can rise before it is paid (fares/raise.json, as a test asks): the next payment then answers
 * priceIncreased with the old and new totals, and the booking keeps the new fare. A booking is paid once its seats are
 * reserved (BookingHandlers), or as a booked order of the account (data/orders.json), and each payment step is written to it, so that show.json tells it
 * (and the order's booking, account/booking/get.json, for an order).
 * Nothing is paid by itself: a card that needs 3-D Secure stays unpaid until its 3-D Secure page is
 * completed with the code it shows, and an SBP payment until a bank app confirms it. The test cards
 * and the banks sit in data/payment.json, and so do the promo codes.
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
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

public final class PaymentHandlers {

    /** The path prefix of the "Booking and Payment" host (the main API) on the server. */
    static final String PREFIX = "booking/";

    static void register() {
        StubServer.PATHS.putIfAbsent("Booking and Payment", PREFIX);
    }

    /** Where a payment stands; each ticket check moves a paid booking one step on to its ticket. */
    enum State { WAITING_3DS, WAITING_SBP, AUTHORIZED, ISSUING, ISSUED, FAILED, CANCELED }

    static final class Payment {
        final String id = UUID.randomUUID().toString();
        final String token;
        final String type;
        final String device;
        final String checkingUrl;
        final String code = String.format("%06d", new SecureRandom().nextInt(1_000_000));
        State state;

        Payment(String token, String type, String device, String checkingUrl, State state) {
            this.token = token;
            this.type = type;
            this.device = device;
            this.checkingUrl = checkingUrl;
            this.state = state;
        }
    }

    private final Path dataDir;
    private final String prefix;
    private final Supplier<String> hostUrl;
    private final Map<String, JsonObject> bookings;
    private final Map<String, Payment> byToken = new LinkedHashMap<>();
    private final Map<String, Payment> byId = new LinkedHashMap<>();

    /**
     * @param prefix   the path prefix of the main host on the server
     * @param hostUrl  the URL of the main host on the server (ends with "/")
     * @param bookings the bookings that the server holds, by token: their fields go with each state
     */
    public PaymentHandlers(Path dataDir, String prefix, Supplier<String> hostUrl, Map<String, JsonObject> bookings) {
        this.dataDir = dataDir;
        this.prefix = prefix;
        this.hostUrl = hostUrl;
        this.bookings = bookings;
    }

    /** Answers the request if it is one of the payment endpoints; false leaves it to the others. */
    public synchronized boolean handle(HttpExchange exchange, String path, String method) throws IOException {
        // ticket_checking is declared with a leading slash, so it reaches the host's root.
        if (path.equals("v4/ticket_checking/new.json")) path = prefix + path;
        if (!path.startsWith(prefix)) return false;
        String rest = path.substring(prefix.length());
        String[] parts = rest.split("/");
        if (method.equals("POST") && rest.equals("v4/book_and_issue/new.json")) {
            json(exchange, bookAndIssue(body(exchange).getAsJsonObject()));
        } else if (method.equals("POST") && rest.equals("v4/ticket_checking/new.json")) {
            json(exchange, ticketChecking(body(exchange).getAsJsonObject()));
        } else if (method.equals("POST") && rest.equals("booking/payment/cancel.json")) {
            json(exchange, cancel(body(exchange).getAsJsonObject()));
        } else if (method.equals("POST") && rest.equals("fares/raise.json")) {
            JsonObject request = body(exchange).getAsJsonObject();
            JsonObject booking = bookings.get(string(request, "token"));
            if (booking == null) {
                json(exchange, fail("wrongToken", "No booking with this token"));
            } else {
                booking.addProperty("fare_rise", request.get("amount").getAsLong());
                json(exchange, success());
            }
        } else if (method.equals("POST") && rest.equals("v4/promo_code/verify.json")) {
            json(exchange, verifyPromoCode(body(exchange).getAsJsonObject()));
        } else if (rest.equals("sbp/banks.json")) {
            JsonObject answer = success();
            answer.add("dictionary", data().getAsJsonArray("sbp_banks"));
            json(exchange, answer);
        } else if (parts.length == 2 && parts[0].equals("acs") && byId.containsKey(parts[1])) {
            Payment payment = byId.get(parts[1]);
            if (method.equals("GET")) html(exchange, acsPage(payment));
            else completeAcs(exchange, payment, form(exchange).getOrDefault("code", ""));
        } else if (parts.length == 2 && parts[0].equals("sbp") && byId.containsKey(parts[1])) {
            html(exchange, sbpPage(byId.get(parts[1]), exchange.getRequestURI().getRawQuery()));
        } else if (parts.length == 3 && parts[0].equals("sbp") && parts[2].equals("pay") && method.equals("POST")
                && byId.containsKey(parts[1])) {
            Payment payment = byId.get(parts[1]);
            if (payment.state == State.WAITING_SBP) {
                payment.state = State.AUTHORIZED;
                bookingState(payment, action(payment.state));
            }
            json(exchange, success());
        } else if (parts.length == 3 && rest.startsWith("booking/checking/")) {
            Payment payment = byToken.get(parts[2]);
            html(exchange, "<html><body><form><input type=\"hidden\" name=\"STATUS\" value=\""
                    + (payment == null || payment.state == State.FAILED ? "FAILED"
                    : payment.state == State.WAITING_3DS || payment.state == State.WAITING_SBP ? "PENDING" : "SUCCESS")
                    + "\"></form></body></html>");
        } else {
            return false;
        }
        return true;
    }

    /**
     * Starts the payment of a booking. A card is checked as a bank would (number, expiry, CVV);
     * the test cards of payment.json say whether it asks for 3-D Secure, pays at once or is
     * declined; any other valid card asks for 3-D Secure. SBP waits for a bank app.
     */
    private JsonObject bookAndIssue(JsonObject request) throws IOException {
        String token = string(request, "token");
        if (token == null || token.isEmpty()) return fail("requestFormat", "No booking token");
        JsonObject booking = bookings.get(token);
        if (booking == null) {
            // a booked order of the account (data/orders.json), paid from its order screen: as the booking flow loaded it
            JsonObject query = new JsonObject();
            query.addProperty("booking_token", token);
            query.addProperty("session_token", string(request, "auth_token"));
            JsonObject order = OrdersEndpoints.accountBooking(query, OrdersEndpoints.data(dataDir));
            if (order != null && "success".equals(string(order, "status"))) {
                order.remove("status");
                booking = order;
                bookings.put(token, booking);
            }
        }
        if (booking == null) return fail("wrongToken", "No booking with this token");
        Payment previous = byToken.get(token);
        if (previous != null && previous.state != State.FAILED && previous.state != State.CANCELED) {
            return previous.state == State.WAITING_3DS || previous.state == State.WAITING_SBP
                    ? fail("paymentAlreadyStarted", "The payment of this booking is already started")
                    : fail("alreadyCompletedError", "The booking is already paid");
        }
        String bookingAction = booking.has("action") ? booking.get("action").getAsString() : "";
        if (!bookingAction.equals("seats_reserved") && !bookingAction.equals("ticket_booked")
                && !bookingAction.equals("canceled")) {
            return fail("segmentsNotConfirmed", "The seats of this booking are not reserved");
        }
        if (booking.has("fare_rise")) return raiseFare(booking);
        JsonObject payment = request.getAsJsonObject("payment");
        if (payment == null) return fail("requestFormat", "No payment");
        String type = string(payment, "payment_type");
        String device = string(payment, "pay_device");
        String checkingUrl = string(request, "checking_url");
        if (checkingUrl == null) checkingUrl = hostUrl.get() + "booking/checking/" + token;
        State state;
        if ("sbp".equals(device)) {
            state = State.WAITING_SBP;
        } else {
            JsonObject card = payment.getAsJsonObject("card");
            if (card == null) return fail("requestFormat", "No card");
            if (card.has("account_card_id")) {
                // A card saved in the account is charged like a new one that asks for 3-D Secure.
                if (!validCvv(string(card, "cvv"))) return fail("requestFormat", "Wrong CVV");
                state = State.WAITING_3DS;
            } else {
                String pan = string(card, "pan");
                if (!luhn(pan)) return fail("requestFormat", "Wrong card number");
                if (!validCvv(string(card, "cvv"))) return fail("requestFormat", "Wrong CVV");
                if (!notExpired(string(card, "exp_date_year"), string(card, "exp_date_month"))) {
                    return fail("requestFormat", "The card has expired");
                }
                JsonElement kind = data().getAsJsonObject("cards").get(pan);
                String behaviour = kind == null ? "3ds" : kind.getAsString();
                state = behaviour.equals("frictionless") ? State.AUTHORIZED
                        : behaviour.equals("declined") ? State.FAILED : State.WAITING_3DS;
            }
        }
        Payment created = new Payment(token, type, device, checkingUrl, state);
        byToken.put(token, created);
        byId.put(created.id, created);
        return bookingState(created, action(state));
    }

    /** An order's booking as the order endpoints answer it; one of data/orders.json paid here, in its payment's state. */
    public synchronized JsonElement paidOrder(JsonElement answer) {
        Payment payment = answer.isJsonObject() ? byToken.get(string(answer.getAsJsonObject(), "token")) : null;
        if (payment == null) return answer;
        JsonObject booking = bookings.get(payment.token);
        answer.getAsJsonObject().add("action", booking.get("action").deepCopy());
        answer.getAsJsonObject().add("payment", booking.get("payment").deepCopy());
        return answer;
    }

    /**
     * Checks a promo code against a booking: the code must be one of payment.json's (any case), not
     * expired, in the booking's currency, and the booking's total (its fares with taxes and markup,
     * once its passengers are in) must reach the code's minimum order amount.
     */
    private JsonObject verifyPromoCode(JsonObject request) throws IOException {
        String token = string(request, "token");
        if (token == null || token.isEmpty()) return fail("requestFormat", "No booking token");
        JsonObject booking = bookings.get(token);
        if (booking == null) return fail("wrongToken", "No booking with this token");
        String code = string(request, "promo_code");
        if (code == null) code = string(request, "promoCode");
        if (code == null || code.trim().isEmpty()) return fail("promoCodeNotSpecified", "No promo code");
        code = code.trim().toUpperCase(java.util.Locale.ROOT);
        JsonObject promo = data().getAsJsonObject("promo_codes").getAsJsonObject(code);
        if (promo == null) return fail("promoCodeInvalidCodeError", "There is no such promo code");
        if (java.time.LocalDate.parse(promo.get("valid_until").getAsString()).isBefore(java.time.LocalDate.now())) {
            return fail("promoCodeExpiredError", "The promo code has expired");
        }
        String currency = promo.get("currency").getAsString();
        if (booking.has("currency") && !booking.get("currency").getAsString().equalsIgnoreCase(currency)) {
            return fail("promoCodeCurrencyInvalid", "The promo code is not valid in this currency");
        }
        long minOrder = promo.get("min_order_amount").getAsLong();
        long total = 0;
        JsonElement records = booking.get("record_quote_details");
        if (records != null && records.isJsonArray()) {
            for (JsonElement record : records.getAsJsonArray()) {
                for (JsonElement quote : record.getAsJsonArray()) {
                    total += quote.getAsJsonObject().getAsJsonObject("acquiring_markup").get("total").getAsLong();
                }
            }
        }
        if (total < minOrder) return fail("promoCodeNotAppliable", "The order is below the promo code's minimum of " + minOrder);
        JsonObject absolute = new JsonObject();
        absolute.addProperty("amount", promo.get("amount").getAsLong());
        JsonObject currencyCode = new JsonObject();
        currencyCode.addProperty("code", currency);
        absolute.add("currency", currencyCode);
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.add("absolute", absolute);
        data.addProperty("min_order_amount", minOrder);
        JsonObject answer = success();
        answer.add("data", data);
        return answer;
    }

    /**
     * The state of the booking's payment; a paid booking moves on to its ticket one check at a time.
     * Before its payment a booking is told in its own state.
     */
    private JsonObject ticketChecking(JsonObject request) {
        String token = string(request, "token");
        Payment payment = byToken.get(token);
        if (payment == null && bookings.containsKey(token)) {
            JsonObject state = bookings.get(token).deepCopy();
            state.addProperty("status", "success");
            return state;
        }
        if (payment == null) return fail("wrongToken", "No payment for this booking");
        JsonObject answer;
        switch (payment.state) {
            case AUTHORIZED:
                answer = bookingState(payment, "payment_authorized");
                payment.state = State.ISSUING;
                return answer;
            case ISSUING:
                answer = bookingState(payment, "issuing_ticket");
                payment.state = State.ISSUED;
                return answer;
            case ISSUED:
                return bookingState(payment, "ticket_issued");
            default:
                return bookingState(payment, action(payment.state));
        }
    }

    /**
     * The booking's action while its payment is open: the payer is waiting on the bank (accepted, with
     * the page to go to), the bank has authorized it, or the booking stays booked and unpaid.
     */
    private static String action(State state) {
        return state == State.AUTHORIZED ? "payment_authorized"
                : state == State.WAITING_3DS || state == State.WAITING_SBP ? "payment_accepted" : "ticket_booked";
    }

    /**
     * The airline's fare rose since the seats were reserved: the first traveller's fare of the first record takes the
     * rise, and the payment is refused with the tickets' totals before and after it.
     */
    private static JsonObject raiseFare(JsonObject booking) {
        long rise = booking.remove("fare_rise").getAsLong();
        long total = 0;
        for (JsonElement record : booking.getAsJsonArray("record_quote_details")) {
            for (JsonElement quote : record.getAsJsonArray()) {
                total += quote.getAsJsonObject().getAsJsonObject("acquiring_markup").get("total").getAsLong();
            }
        }
        JsonObject first = booking.getAsJsonArray("record_quote_details").get(0).getAsJsonArray().get(0).getAsJsonObject();
        first.addProperty("quote", first.get("quote").getAsLong() + rise);
        JsonObject acquiring = first.getAsJsonObject("acquiring_markup");
        acquiring.addProperty("total", acquiring.get("total").getAsLong() + rise);
        JsonObject answer = fail("priceIncreased", "The fare has risen");
        answer.addProperty("old_amount", total);
        answer.addProperty("new_amount", total + rise);
        return answer;
    }

    /** Only a payment that still waits for the payer can be cancelled. */
    private JsonObject cancel(JsonObject request) {
        Payment payment = byToken.get(string(request, "token"));
        if (payment == null) return fail("wrongToken", "No payment for this booking");
        if (payment.state == State.WAITING_3DS || payment.state == State.WAITING_SBP) {
            payment.state = State.CANCELED;
            bookingState(payment, action(payment.state));
            return success();
        }
        if (payment.state == State.FAILED || payment.state == State.CANCELED) {
            return fail("booking is on wrong state", "The payment is over");
        }
        return fail("cancel unavailable", "The booking is already paid");
    }

    /** The booking in the payment's state; the stored booking keeps it, so show.json tells it too. */
    private JsonObject bookingState(Payment payment, String action) {
        JsonObject booking = bookings.get(payment.token);
        if (booking == null) {
            booking = new JsonObject();
            booking.addProperty("token", payment.token);
            bookings.put(payment.token, booking);
        }
        booking.addProperty("action", action);
        JsonObject json = new JsonObject();
        boolean waiting = payment.state == State.WAITING_3DS || payment.state == State.WAITING_SBP;
        if (waiting) json.addProperty("status", "pending");
        else if (payment.state != State.FAILED && payment.state != State.CANCELED) json.addProperty("status", "success");
        json.addProperty("partial_payment", false);
        json.addProperty("payment_type", payment.type);
        json.addProperty("pay_device", payment.device);
        if (waiting) {
            json.addProperty("redirect_url", hostUrl.get()
                    + (payment.state == State.WAITING_3DS ? "acs/" : "sbp/") + payment.id + "?token=" + payment.token);
        }
        JsonArray payStates = new JsonArray();
        if (payment.state == State.FAILED) payStates.add("payment_not_authorize");
        else if (payment.state == State.CANCELED) {
            payStates.add("canceled");
            payStates.add("sbp".equals(payment.device) ? "need_sbp" : "need_tds");
        } else if (waiting) payStates.add(payment.state == State.WAITING_3DS ? "need_tds" : "need_sbp");
        else payStates.add("paid");
        json.add("pay_states", payStates);
        booking.add("payment", json);
        JsonObject state = booking.deepCopy();
        state.addProperty("status", "success");
        return state;
    }

    private String acsPage(Payment payment) {
        return "<html><body><h1>3-D Secure</h1>"
                + "<p>The code sent to the card holder's phone: <span id=\"code\">" + payment.code + "</span></p>"
                + "<form method=\"post\" action=\"" + hostUrl.get() + "acs/" + payment.id + "\">"
                + "<input name=\"code\"><button type=\"submit\">Confirm</button></form></body></html>";
    }

    /** A right code pays, a wrong one fails the payment; either way the page returns to the app. */
    private void completeAcs(HttpExchange exchange, Payment payment, String code) throws IOException {
        if (payment.state == State.WAITING_3DS) {
            payment.state = code.equals(payment.code) ? State.AUTHORIZED : State.FAILED;
            bookingState(payment, action(payment.state));
        }
        exchange.getResponseHeaders().set("Location", payment.checkingUrl);
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    /** The bank apps that can pay; a "banks" parameter (schemas) keeps only those installed. */
    private String sbpPage(Payment payment, String query) throws IOException {
        String wanted = query == null ? null : form(query).get("banks");
        StringBuilder page = new StringBuilder("<html><body><h1>SBP</h1><ul>");
        for (JsonElement element : data().getAsJsonArray("sbp_banks")) {
            JsonObject bank = element.getAsJsonObject();
            String schema = bank.get("schema").getAsString();
            if (wanted != null && !wanted.contains(schema)) continue;
            page.append("<li><a href=\"").append(schema).append("://qr.nspk.ru/").append(payment.id).append("\">")
                    .append(bank.get("dictionary").getAsString()).append("</a></li>");
        }
        return page.append("</ul></body></html>").toString();
    }

    private static boolean luhn(String pan) {
        if (pan == null || !pan.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static boolean validCvv(String cvv) {
        return cvv != null && cvv.matches("\\d{3,4}");
    }

    private static boolean notExpired(String year, String month) {
        if (year == null || month == null || !year.matches("\\d{2,4}") || !month.matches("\\d{1,2}")) return false;
        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        if (m < 1 || m > 12) return false;
        return !YearMonth.of(y < 100 ? 2000 + y : y, m).isBefore(YearMonth.now());
    }

    private JsonObject data() throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("payment.json"))).getAsJsonObject();
    }

    private static JsonElement body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.isEmpty() ? "{}" : text);
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    private static JsonObject fail(String error, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        answer.addProperty("error", error);
        answer.addProperty("message", message);
        return answer;
    }

    private static void json(HttpExchange exchange, JsonElement answer) throws IOException {
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(answer));
    }

    private static void html(HttpExchange exchange, String page) throws IOException {
        send(exchange, "text/html; charset=utf-8", page);
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
