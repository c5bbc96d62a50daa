/*
 * Stand-in for the booking side of the main API ("Booking and Payment" host): a booking
 * made from a search variant (v4/booking/create_from_iss.json), the search of its fares
 * (v4/search_fare/new.json), its seats reserved for the passengers and contacts given
 * (v4/reserving_seats/new.json, with the railway seats chosen: RailwaySeatMapEndpoints.reserve), and the booking shown by its token (v4/booking/show.json, and
 * v4/account/booking/get.json for the signed-in user who made it or reserved its seats; its order's booking,
 * account/booking/get.json, once its seats are reserved), the fare rules of its records
 * (v4/booking/fare_rules.json), the citizenships a traveller
 * may hold (booking/get_citizenships.json), and the booking's ancillary order (Cyrovia: the product
 * groups it can take, cyrovia/available_groups.json; the extra baggage offered for the fares that sell
 * it, cyrovia/products.json, priced by data/booking.json's "extra_baggage"; the order with the items
 * added, cyrovia/order/get.json and cyrovia/order/add_items.json, the extra services of ExtrasEndpoints and the seat products of SeatMapEndpoints,
 * and the booking's orders with those items, cyrovia/orders.json); the account's order list (v4/account/orders/page.json)
 * shows the bookings that the user made here beside the orders of data/orders.json. The search
 * variants (beside those that the search stand-in answered, SearchEndpoints.BOOKABLE), their fares, the citizenships
 * and the booking's settings (expiry, markup, insurance) sit in data/booking.json; the
 * bookings made live in memory, and the payment endpoints (PaymentHandlers) read them by token.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class BookingHandlers {

    static final String PREFIX = "booking/";

    /** The date format of the booking API (the app's Gson writes and reads "yyyy-MM-dd HH:mm"). */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    private final Path dataDir;
    /** The bookings by token, each as its last state (with "action"), without "status". */
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    /** The items of each ancillary order, by the order's token (the booking's anc_order_token). */
    private final Map<String, JsonArray> ancillaryItems = new LinkedHashMap<>();
    private int orderCounter = 0;

    BookingHandlers(Path dataDir) {
        this.dataDir = dataDir;
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Booking and Payment", PREFIX);
    }

    /** The bookings made, by token; the payment endpoints take their fields from here. */
    Map<String, JsonObject> bookings() {
        return bookings;
    }

    /**
     * The account's orders page (host "Account": v4/account/orders/page.json) with the bookings
     * that the user made here among the orders of data/orders.json (none for another signed-in account), or null for another path.
     * A booking counts once its seats are reserved.
     */
    synchronized JsonElement ordersPage(com.sun.net.httpserver.HttpExchange exchange, String path, String method, JsonElement body,
                                        Path dataDir) throws IOException {
        if (!method.equals("POST") || !path.equals(OrdersEndpoints.ACCOUNT + "v4/account/orders/page.json")) return null;
        JsonObject request = body.getAsJsonObject();
        JsonObject data = OrdersEndpoints.data(dataDir);
        String authToken = string(request, "auth_token");
        JsonArray made = new JsonArray();
        for (JsonObject booking : bookings.values()) {
            String action = booking.get("action").getAsString();
            if (authToken != null && authToken.equals(string(booking, "owner"))
                    && !action.equals("created") && !action.equals("fare_found")) {
                made.add(order(booking));
            }
        }
        if (made.size() > 0 || AccountEndpoints.signedIn(exchange, request, dataDir)) {
            JsonObject account = null;
            for (JsonElement element : data.getAsJsonArray("accounts")) {
                if (authToken.equals(string(element.getAsJsonObject(), "auth_token"))) account = element.getAsJsonObject();
            }
            if (account == null) {
                account = new JsonObject();
                account.addProperty("auth_token", authToken);
                account.add("orders", new JsonArray());
                data.getAsJsonArray("accounts").add(account);
            }
            account.getAsJsonArray("orders").addAll(made);
        }
        return OrdersEndpoints.ordersPage(request, data);
    }

    /** The booking as an entry of the order list: booked until it expires, completed once issued. */
    private static JsonObject order(JsonObject booking) {
        boolean issued = booking.get("action").getAsString().equals("ticket_issued");
        JsonObject search = booking.getAsJsonObject("search");
        JsonObject airports = booking.getAsJsonObject("codes").getAsJsonObject("airports");
        JsonArray itinerary = booking.getAsJsonArray("itinerary");
        JsonObject first = itinerary.get(0).getAsJsonObject();
        JsonObject last = last(itinerary);
        JsonObject order = new JsonObject();
        order.addProperty("category", "active");
        order.addProperty("token", string(booking, "token"));
        order.addProperty("status", issued ? "completed" : "booked");
        order.addProperty("order_number", string(booking, "order_number"));
        JsonObject passengers = search.getAsJsonObject("passengers");
        JsonObject count = new JsonObject();
        count.addProperty("adults", passengers.get("adult").getAsInt());
        count.addProperty("children", passengers.get("child").getAsInt());
        count.addProperty("infants", passengers.get("infant").getAsInt());
        JsonObject searchRequest = new JsonObject();
        searchRequest.add("parts", search.get("parts").deepCopy());
        searchRequest.add("passengers_count", count);
        order.add("search_request", searchRequest);
        order.addProperty("booking_created_at_in_millis", booking.get("created_at_in_millis").getAsLong());
        order.add("departure_city", city(airports, string(first, "departure_port_code")));
        order.add("arrival_city", city(airports, string(outboundEnd(booking), "arrival_port_code")));
        order.addProperty("issued_at", issued ? moscow(new Date()) : null);
        order.addProperty("booked_until", issued ? null : moscow(parse(string(booking, "booking_expires_at"))));
        order.addProperty("is_no_reserving", false);
        long amount = 0;
        for (JsonElement record : booking.getAsJsonArray("record_quote_details")) {
            for (JsonElement quote : record.getAsJsonArray()) {
                amount += quote.getAsJsonObject().getAsJsonObject("acquiring_markup").get("total").getAsLong();
            }
        }
        order.addProperty("amount", amount);
        order.addProperty("plating_carrier", string(booking, "plating_carrier"));
        order.addProperty("is_smart_split", false);
        order.addProperty("is_charter", false);
        order.addProperty("time_changed", false);
        order.add("trip_metric", booking.get("trip_metric").deepCopy());
        JsonArray segments = new JsonArray();
        JsonObject stations = new JsonObject();
        for (JsonElement element : itinerary) {
            JsonObject segment = element.getAsJsonObject();
            segments.add(orderSegment(segment));
            for (String code : new String[]{string(segment, "departure_port_code"), string(segment, "arrival_port_code")}) {
                JsonObject station = new JsonObject();
                station.addProperty("type", "AVIA");
                station.addProperty("name", string(airports.getAsJsonObject(code), "airport"));
                station.addProperty("city_name", city(airports, code).get("city_name").getAsString());
                stations.add(code, station);
            }
        }
        order.add("booking_segment_list", segments);
        order.add("transport_stations", stations);
        return order;
    }

    /** A segment of the booking as an order names it: airport codes, ISO dates, its vehicle. */
    private static JsonObject orderSegment(JsonObject segment) {
        JsonObject item = new JsonObject();
        item.addProperty("departure_airport_code", string(segment, "departure_port_code"));
        item.addProperty("arrival_airport_code", string(segment, "arrival_port_code"));
        item.addProperty("departure_date", iso(string(segment, "departure_date")));
        item.addProperty("arrival_date", iso(string(segment, "arrival_date")));
        item.addProperty("flight_time", segment.get("flight_time").getAsDouble());
        item.addProperty("carrier_code", string(segment, "carrier_code"));
        item.addProperty("flight_number", string(segment, "flight_number"));
        item.addProperty("vehicle", "plane");
        item.add("record_index", segment.get("record_index"));
        item.add("trip_index", segment.get("trip_index"));
        return item;
    }

    /**
     * The order's booking (account/booking/get.json) of a booking made here once its seats are reserved, answered as
     * OrdersEndpoints answers those of data/orders.json: its passengers, flights, the fare sold on each record, its state
     * and, once issued, a ticket per passenger and record (the order completed); one reserved with an account's token only to that account.
     * Null for another path or token.
     */
    synchronized JsonElement orderBooking(String path, String method, JsonElement body, Path dataDir) throws IOException {
        if (!method.equals("POST") || !path.equals(OrdersEndpoints.BOOKING + "account/booking/get.json")) return null;
        JsonObject request = body.getAsJsonObject();
        JsonObject booking = bookings.get(string(request, "token"));
        if (booking == null || !booking.has("variant") || !booking.has("fare_keys")) return null;
        boolean issued = booking.get("action").getAsString().equals("ticket_issued");
        JsonObject shown = answer(booking);
        shown.remove("status");
        JsonObject account = new JsonObject();
        account.addProperty("status", issued ? "completed" : "booked");
        shown.add("account", account);
        if (issued) {
            // its tickets issued, the order is complete (as those of data/orders.json)
            shown.addProperty("action", "completed");
            shown.addProperty("issued_at", moscow(new Date()));
        } else {
            shown.addProperty("booking_expires_at", moscow(parse(string(booking, "booking_expires_at"))));
        }
        JsonArray segments = new JsonArray();
        for (JsonElement segment : booking.getAsJsonArray("itinerary")) segments.add(orderSegment(segment.getAsJsonObject()));
        shown.add("itinerary", segments);
        JsonArray records = variant(data(), booking.get("variant").getAsString()).getAsJsonArray("fares");
        JsonArray sold = new JsonArray();
        JsonArray keys = booking.getAsJsonArray("fare_keys");
        for (int record = 0; record < keys.size(); record++) {
            JsonArray fare = new JsonArray();
            for (JsonElement candidate : records.get(record).getAsJsonArray()) {
                if (candidate.getAsJsonObject().get("key").equals(keys.get(record))) fare.add(candidate.deepCopy());
            }
            sold.add(fare);
        }
        shown.add("fare_variants", sold);
        JsonObject options = shown.getAsJsonObject("search").getAsJsonObject("options");
        options.add("locale", booking.get("lang"));
        options.add("country", booking.get("country"));
        int index = 0;
        for (JsonElement element : shown.getAsJsonArray("passengers")) {
            JsonObject passenger = element.getAsJsonObject();
            for (String date : new String[] {"birthday", "passport_expdate"}) {
                if (string(passenger, date) != null) passenger.addProperty(date, string(passenger, date).substring(0, 10));
            }
            JsonArray tickets = new JsonArray();
            for (int record = 0; issued && record < keys.size(); record++) {
                JsonObject ticket = new JsonObject();
                ticket.addProperty("number", "555-" + string(booking, "order_number").replace("-", "") + record + index);
                ticket.addProperty("status", "issued");
                tickets.add(ticket);
            }
            passenger.add("tickets", tickets);
            index++;
        }
        JsonObject data = OrdersEndpoints.data(dataDir);
        data.getAsJsonObject("bookings").add(string(booking, "token"), shown);
        if (booking.has("owner") && !booking.get("owner").isJsonNull()) {
            JsonObject owner = new JsonObject();
            owner.add("auth_token", booking.get("owner"));
            JsonArray orders = new JsonArray();
            orders.add(order(booking));
            owner.add("orders", orders);
            data.getAsJsonArray("accounts").add(owner);
        }
        return OrdersEndpoints.booking(request, data);
    }

    /** The last segment of the first trip: where the outbound journey ends. */
    private static JsonObject outboundEnd(JsonObject booking) {
        JsonObject end = null;
        for (JsonElement element : booking.getAsJsonArray("itinerary")) {
            if (element.getAsJsonObject().get("trip_index").getAsInt() == 0) end = element.getAsJsonObject();
        }
        return end;
    }

    private static JsonObject city(JsonObject airports, String code) {
        JsonObject city = new JsonObject();
        city.addProperty("city_name", string(airports.getAsJsonObject(code).getAsJsonObject("city"), "city"));
        return city;
    }

    /** A flight's local date of the booking API ("yyyy-MM-dd HH:mm", Moscow time) as the order list gives it. */
    private static String iso(String date) {
        return date == null ? null : date.replace(' ', 'T') + ":00+03:00";
    }

    /** An instant in Moscow time, as the order list gives it. */
    private static String moscow(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Moscow"));
        return format.format(date);
    }

    /** The answer to a booking request, or null when the path is not one of these endpoints. */
    synchronized JsonElement answer(String path, String method, JsonElement body) throws IOException {
        if (!method.equals("POST") || !path.startsWith(PREFIX)) return null;
        String endpoint = path.substring(PREFIX.length());
        switch (endpoint) {
            case "v4/booking/create_from_iss.json":
                return create(body.getAsJsonObject(), data());
            case "v4/search_fare/new.json":
                return searchFare(body.getAsJsonObject(), data());
            case "v4/reserving_seats/new.json":
                return reserveSeats(body.getAsJsonObject(), data());
            case "v4/booking/show.json":
                return show(body.getAsJsonObject(), false);
            case "v4/account/booking/get.json":
                return show(body.getAsJsonObject(), true);
            case "booking/get_citizenships.json":
                return citizenships(body.getAsJsonObject(), data());
            case "v4/booking/fare_rules.json":
                return fareRules(body.getAsJsonObject(), data());
            case "cyrovia/available_groups.json":
                return availableGroups(body.getAsJsonObject(), data());
            case "cyrovia/products.json":
                return products(body.getAsJsonObject(), data());
            case "cyrovia/order/get.json":
                return ancillaryOrder(body.getAsJsonObject());
            case "cyrovia/orders.json":
                return ancillaryOrders(body.getAsJsonObject());
            case "cyrovia/order/add_items.json":
                return addItems(body.getAsJsonObject(), data());
            case "cyrovia/order/remove_items.json":
                return removeItems(body.getAsJsonObject());
            default:
                return null;
        }
    }

    /**
     * A new booking of the search variant, in the language, country and currency of the request;
     * the children's ages come with the request, else with the variant's search (a booking link's children come without). The variant's fares are not part of it yet.
     */
    private JsonObject create(JsonObject request, JsonObject data) {
        JsonObject ticket = request.getAsJsonObject("ticket");
        String variantId = ticket == null ? null : string(ticket, "search_variant_id");
        JsonObject variant = variantId == null ? null : variant(data, variantId);
        if (variant == null) return fail("requestFormat", "No search variant " + variantId);
        JsonObject localizations = request.getAsJsonObject("localizations");
        if (localizations == null) return fail("requestFormat", "No localizations");
        JsonObject search = variant.getAsJsonObject("search").deepCopy();
        JsonObject passengers = search.getAsJsonObject("passengers");
        JsonArray childrenAges = request.has("children_ages") && request.get("children_ages").isJsonArray()
                ? request.getAsJsonArray("children_ages") : new JsonArray();
        if (childrenAges.size() == 0 && passengers.has("children_ages")) childrenAges = passengers.getAsJsonArray("children_ages");
        int children = passengers.get("child").getAsInt() + passengers.get("infant").getAsInt();
        if (childrenAges.size() != 0 && childrenAges.size() != children) {
            return fail("requestFormat", "The search has " + children + " children, the request names " + childrenAges.size() + " ages");
        }
        passengers.add("children_ages", childrenAges);

        JsonObject settings = data.getAsJsonObject("booking");
        JsonObject booking = new JsonObject();
        String token = "bk-" + UUID.randomUUID();
        booking.addProperty("action", "created");
        booking.addProperty("token", token);
        booking.addProperty("variant", variantId);
        booking.addProperty("owner", string(request, "auth_token"));
        booking.addProperty("currency", variant.get("currency").getAsString());
        booking.addProperty("country", string(localizations, "mcc"));
        booking.addProperty("lang", string(localizations, "language"));
        booking.addProperty("anc_order_token", "anc-" + UUID.randomUUID());
        booking.addProperty("first_order", string(request, "auth_token") == null);
        booking.addProperty("currency_rate", 1);
        long expiresAt = System.currentTimeMillis() + settings.get("expires_in_minutes").getAsLong() * 60_000L;
        booking.addProperty("booking_expires_at", format(new Date(expiresAt)));
        booking.addProperty("created_at_in_millis", System.currentTimeMillis());
        booking.addProperty("bonus_usage_allowed", true);
        booking.addProperty("bonus_ticket_reward_allowed", true);
        booking.add("requirements", variant.get("requirements").deepCopy());
        booking.add("search", search);
        booking.add("available_document_types", variant.get("available_document_types").deepCopy());
        booking.add("alliance_airlines", variant.get("alliance_airlines").deepCopy());
        booking.addProperty("plating_carrier", variant.get("plating_carrier").getAsString());
        booking.add("order_number", null);
        booking.add("trip_metric", variant.get("trip_metric").deepCopy());
        booking.add("itinerary", variant.get("itinerary").deepCopy());
        booking.addProperty("abroad", variant.get("abroad").getAsBoolean());
        booking.addProperty("external_flight", variant.get("external_flight").getAsBoolean());
        booking.add("record_vehicles", variant.get("record_vehicles").deepCopy());
        booking.add("codes", variant.get("codes").deepCopy());
        // each airline with its code, as the booking API gives it (the order's flights are keyed by it)
        for (Map.Entry<String, JsonElement> airline : booking.getAsJsonObject("codes").getAsJsonObject("airlines").entrySet()) airline.getValue().getAsJsonObject().addProperty("code", airline.getKey());
        bookings.put(token, booking);
        return answer(booking);
    }

    /**
     * The fares of each record of the booking, and how far the cheapest total for the travellers
     * moved from the price shown in the search. Only a booking without reserved seats has its fares
     * searched.
     */
    private JsonObject searchFare(JsonObject request, JsonObject data) {
        JsonObject booking = bookings.get(string(request, "token"));
        if (booking == null) return fail("requestFormat", "No booking " + string(request, "token"));
        String action = booking.get("action").getAsString();
        if (!action.equals("created") && !action.equals("fare_found")) {
            return fail("requestFormat", "The fares of a booking in state " + action + " are not searched");
        }
        JsonObject variant = variant(data, booking.get("variant").getAsString());
        JsonArray fares = variant.getAsJsonArray("fares");
        JsonArray fareVariants = new JsonArray();
        long cheapest = 0;
        List<String> ages = ageGroups(booking);
        for (JsonElement recordFares : fares) {
            JsonArray record = new JsonArray();
            long recordCheapest = Long.MAX_VALUE;
            for (JsonElement fare : recordFares.getAsJsonArray()) {
                JsonObject fareVariant = fare.getAsJsonObject().deepCopy();
                fareVariant.remove("taxes");
                record.add(fareVariant);
                long total = 0;
                for (String age : ages) total += price(fare.getAsJsonObject(), age);
                recordCheapest = Math.min(recordCheapest, total);
            }
            fareVariants.add(record);
            cheapest += recordCheapest;
        }
        JsonObject priceAtSearch = new JsonObject();
        priceAtSearch.addProperty("total", variant.get("price_at_search").getAsLong());
        priceAtSearch.addProperty("difference", cheapest - variant.get("price_at_search").getAsLong());
        booking.addProperty("action", "fare_found");
        booking.add("fare_variants", fareVariants);
        booking.add("price_at_search", priceAtSearch);
        return answer(booking);
    }

    /**
     * Reserves the seats for the passengers and the contacts given, on the fares chosen for each
     * record (additional_fares, in record order; the first fare of a record when none is named).
     * The passengers must be as many as the search's adults, children and infants, of those ages on
     * the first departure, with every field that the booking requires.
     */
    private JsonObject reserveSeats(JsonObject request, JsonObject data) throws IOException {
        JsonObject booking = bookings.get(string(request, "token"));
        if (booking == null) return fail("requestFormat", "No booking " + string(request, "token"));
        String action = booking.get("action").getAsString();
        if (action.equals("seats_reserved")) return fail("alreadyCompletedError", "The seats are already reserved");
        if (!action.equals("fare_found")) return fail("requestFormat", "The fares of the booking are not found yet");

        JsonObject details = request.getAsJsonObject("details");
        if (details == null || !string(details, "email", "").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return fail("requestFormat", "A valid contact e-mail is required");
        }
        if (string(details, "phone_number", "").replaceAll("\\D", "").length() < 10) {
            return fail("requestFormat", "A valid contact phone number is required");
        }

        JsonObject variant = variant(data, booking.get("variant").getAsString());
        JsonArray records = variant.getAsJsonArray("fares");
        JsonArray chosen = request.has("additional_fares") && request.get("additional_fares").isJsonArray()
                ? request.getAsJsonArray("additional_fares") : new JsonArray();
        JsonObject[] fares = new JsonObject[records.size()];
        for (int record = 0; record < records.size(); record++) {
            JsonArray recordFares = records.get(record).getAsJsonArray();
            fares[record] = recordFares.get(0).getAsJsonObject();
            if (record < chosen.size()) {
                String key = chosen.get(record).getAsString();
                fares[record] = null;
                for (JsonElement fare : recordFares) {
                    if (fare.getAsJsonObject().get("key").getAsString().equals(key)) fares[record] = fare.getAsJsonObject();
                }
                if (fares[record] == null) return fail("requestFormat", "No fare " + key + " on record " + record);
            }
        }

        JsonObject group = request.getAsJsonObject("passengers");
        JsonObject counts = booking.getAsJsonObject("search").getAsJsonObject("passengers");
        Date firstDeparture = parse(booking.getAsJsonArray("itinerary").get(0).getAsJsonObject().get("departure_date").getAsString());
        Date lastDeparture = parse(last(booking.getAsJsonArray("itinerary")).get("departure_date").getAsString());
        JsonArray required = booking.getAsJsonObject("requirements").getAsJsonArray("additional_reserving_fields");
        JsonArray passengers = new JsonArray();
        JsonArray passengerAges = new JsonArray();
        for (String age : new String[] {"adult", "child", "infant"}) {
            JsonArray given = group != null && group.has(age) && group.get(age).isJsonArray() ? group.getAsJsonArray(age) : new JsonArray();
            if (given.size() != counts.get(age).getAsInt()) {
                return fail("passengersError", "The booking is for " + counts.get(age).getAsInt() + " " + age + ", the request names " + given.size());
            }
            for (JsonElement element : given) {
                JsonObject passenger = element.getAsJsonObject();
                String error = checkPassenger(passenger, age, required, firstDeparture, lastDeparture);
                if (error != null) {
                    return fail(error.startsWith("middle") ? "middleNameIsEmptyError" : "passengersError", error);
                }
                passengers.add(bookedPassenger(passenger, age));
                passengerAges.add(age);
            }
        }

        JsonArray railwaySeats;
        try {
            railwaySeats = request.has("rzd_seats") && request.get("rzd_seats").isJsonArray()
                    ? RailwaySeatMapEndpoints.reserve(request.getAsJsonArray("rzd_seats"), booking, dataDir) : null;
        } catch (IllegalArgumentException e) {
            return fail("requestFormat", e.getMessage());
        }

        JsonObject settings = data.getAsJsonObject("booking");
        int markupPercent = settings.get("acquiring_markup_percent").getAsInt();
        JsonArray quoteDetails = new JsonArray();
        for (int index = 0; index < fares.length; index++) {
            JsonObject fare = fares[index];
            JsonArray record = new JsonArray();
            for (int passenger = 0; passenger < passengerAges.size(); passenger++) {
                JsonElement age = passengerAges.get(passenger);
                long quote = price(fare, age.getAsString());
                long taxes = age.getAsString().equals("infant") ? 0 : fare.get("taxes").getAsLong();
                // a railway record is priced by the berths reserved on it for the passenger: their total and markup
                long[] berths = null;
                for (JsonElement seats : railwaySeats == null ? new JsonArray() : railwaySeats) {
                    if (seats.getAsJsonObject().get("record_index").getAsInt() != index) continue;
                    for (JsonElement applied : seats.getAsJsonObject().getAsJsonObject("seats").getAsJsonArray("applied_seating")) {
                        if (applied.getAsJsonObject().get("passenger_index").getAsInt() != passenger) continue;
                        JsonObject berth = applied.getAsJsonObject().getAsJsonObject("price");
                        if (berths == null) berths = new long[2];
                        berths[0] += berth.get("total").getAsLong() - berth.get("markup").getAsLong();
                        berths[1] += berth.get("markup").getAsLong();
                    }
                }
                if (berths != null) {
                    quote = berths[0];
                    taxes = 0;
                }
                long markup = berths != null ? berths[1] : (quote + taxes) * markupPercent / 100;
                JsonObject acquiring = new JsonObject();
                acquiring.addProperty("amount", markup);
                acquiring.addProperty("discount", 0);
                acquiring.addProperty("total", quote + taxes + markup);
                JsonObject passengerQuote = new JsonObject();
                passengerQuote.addProperty("quote", quote);
                passengerQuote.addProperty("taxes", taxes);
                passengerQuote.add("acquiring_markup", acquiring);
                passengerQuote.add("gds_markup", null);
                record.add(passengerQuote);
            }
            quoteDetails.add(record);
        }

        JsonArray products = new JsonArray();
        for (JsonElement product : settings.getAsJsonArray("insurance")) {
            JsonObject insured = product.getAsJsonObject().deepCopy();
            insured.addProperty("total", insured.get("amount").getAsLong() * passengers.size());
            products.add(insured);
        }
        JsonObject insurance = new JsonObject();
        insurance.add("products", products);
        JsonObject acquiringOptions = new JsonObject();
        acquiringOptions.add("pay_devices", settings.get("pay_devices").deepCopy());
        acquiringOptions.add("pay_devices_options", new JsonObject());
        JsonObject paymentOptions = new JsonObject();
        paymentOptions.add("acquiring", acquiringOptions);
        JsonArray paymentTypes = new JsonArray();
        paymentTypes.add("acquiring");
        JsonArray itinerary = booking.getAsJsonArray("itinerary");
        for (JsonElement segment : itinerary) {
            JsonObject chosenFare = fares[segment.getAsJsonObject().get("record_index").getAsInt()];
            segment.getAsJsonObject().addProperty("cabin_class", chosenFare.get("cabin_class").getAsString());
            segment.getAsJsonObject().addProperty("additional_fare", chosenFare.get("key").getAsString());
        }

        JsonArray fareKeys = new JsonArray();
        for (JsonObject fare : fares) fareKeys.add(fare.get("key").getAsString());
        booking.add("fare_keys", fareKeys);
        booking.addProperty("action", "seats_reserved");
        booking.add("passengers", passengers);
        booking.add("details", details.deepCopy());
        booking.add("record_quote_details", quoteDetails);
        booking.add("insurance", insurance);
        booking.add("payment_types_options", paymentOptions);
        booking.add("available_payment_types", paymentTypes);
        booking.addProperty("order_number", String.format(Locale.ROOT, "%04d-%04d", 9000 + bookings.size(), ++orderCounter));
        // a booking reserved with an account's token is that account's
        if (string(request, "auth_token") != null) booking.addProperty("owner", string(request, "auth_token"));
        booking.add("rzd_seats", railwaySeats);
        return answer(booking);
    }

    /** The booking as it is now; the account's endpoint shows it only to the user who made it or reserved its seats. */
    private JsonObject show(JsonObject request, boolean ownerOnly) {
        JsonObject booking = bookings.get(string(request, "booking_token"));
        if (booking == null) return fail("wrongToken", "No booking " + string(request, "booking_token"));
        if (ownerOnly) {
            String session = string(request, "session_token");
            if (session == null || !session.equals(string(booking, "owner"))) return fail("wrongToken", "Not a booking of this user");
        }
        return answer(booking);
    }

    /** Null when the passenger has what the booking requires, else what is wrong. */
    private static String checkPassenger(JsonObject passenger, String age, JsonArray required, Date firstDeparture, Date lastDeparture) {
        if (string(passenger, "first_name", "").isBlank() || string(passenger, "last_name", "").isBlank()) {
            return "A passenger without a name";
        }
        String gender = string(passenger, "gender", "");
        if (!gender.equals("m") && !gender.equals("f")) return "A passenger without a gender";
        Date birthday = parseOrNull(string(passenger, "birthday"));
        if (birthday == null || birthday.after(firstDeparture)) return "A passenger without a valid birthday";
        int years = years(birthday, firstDeparture);
        String ageGroup = years < 2 ? "infant" : years < 12 ? "child" : "adult";
        if (!ageGroup.equals(age)) return "A passenger of " + years + " is not a " + age;
        // a passenger sent without a middle name has none (the form's "No middle name"); one sent blank is refused
        String middleName = string(passenger, "middle_name");
        if (contains(required, "middle_name") && middleName != null && middleName.isBlank()) {
            return "middle name is required";
        }
        if (contains(required, "country") && string(passenger, "country", "").length() != 2) return "A passenger without a citizenship";
        if (contains(required, "document")) {
            String type = string(passenger, "document_type");
            if (type == null || string(passenger, "passport_number", "").isBlank()) return "A passenger without a document";
            if (type.equals("foreign_passport") || type.equals("foreign_document")) {
                Date expires = parseOrNull(string(passenger, "passport_expdate"));
                if (expires == null || !expires.after(lastDeparture)) return "The passenger's passport expires before the trip";
            }
        }
        return null;
    }

    /** A passenger as the booking keeps it: the request's fields under the booking's names, and its age group. */
    private static JsonObject bookedPassenger(JsonObject passenger, String age) {
        JsonObject booked = new JsonObject();
        booked.addProperty("age_group", age);
        for (String field : new String[] {"first_name", "middle_name", "last_name", "gender", "birthday", "country", "document_type", "passport_number"}) {
            booked.add(field, passenger.has(field) ? passenger.get(field) : null);
        }
        booked.add("passport_expdate", passenger.has("passport_expdate") ? passenger.get("passport_expdate") : null);
        booked.add("telme_ro", passenger.has("mileage_card") ? passenger.get("mileage_card") : null);
        JsonObject contacts = passenger.has("contacts") && passenger.get("contacts").isJsonObject() ? passenger.getAsJsonObject("contacts") : null;
        if (contacts != null) {
            JsonObject bookedContacts = new JsonObject();
            bookedContacts.add("phone_number", contacts.get("phone_number"));
            bookedContacts.add("email", contacts.get("email"));
            booked.add("contacts", bookedContacts);
        }
        return booked;
    }

    /** A variant of data/booking.json, or one that the search stand-in answered (SearchEndpoints), by its id. */
    private static JsonObject variant(JsonObject data, String id) {
        JsonObject variant = data.getAsJsonObject("variants").getAsJsonObject(id);
        return variant != null ? variant : SearchEndpoints.BOOKABLE.get(id);
    }

    /** The age group of each traveller of the booking's search: adults, then each child by age. */
    private static List<String> ageGroups(JsonObject booking) {
        JsonObject counts = booking.getAsJsonObject("search").getAsJsonObject("passengers");
        List<String> ages = new java.util.ArrayList<>();
        for (int i = 0; i < counts.get("adult").getAsInt(); i++) ages.add("adult");
        for (JsonElement age : counts.getAsJsonArray("children_ages")) ages.add(age.getAsInt() < 2 ? "infant" : "child");
        if (counts.getAsJsonArray("children_ages").size() == 0) {
            for (String age : new String[] {"child", "infant"}) for (int i = 0; i < counts.get(age).getAsInt(); i++) ages.add(age);
        }
        return ages;
    }

    private static long price(JsonObject fare, String age) {
        return fare.getAsJsonObject("fare_prices").get(age + "_price_amount").getAsLong();
    }

    private static JsonObject answer(JsonObject booking) {
        JsonObject answer = booking.deepCopy();
        answer.remove("variant");
        answer.remove("owner");
        answer.remove("fare_keys");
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

    /**
     * The citizenships a traveller may hold, named in the language asked for (else the booking's,
     * else English). A token, when given, must name a booking made here.
     */
    private JsonObject citizenships(JsonObject request, JsonObject data) {
        String token = string(request, "token");
        JsonObject booking = token == null ? null : bookings.get(token);
        if (token != null && booking == null) return fail("requestFormat", "No booking " + token);
        String lang = string(request, "lang", booking == null ? "en" : string(booking, "lang", "en"));
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("citizenships")) {
            JsonObject citizenship = element.getAsJsonObject().deepCopy();
            JsonElement names = citizenship.get("localize_names");
            if (names != null && names.isJsonObject() && names.getAsJsonObject().has(lang)) {
                citizenship.addProperty("name", names.getAsJsonObject().get(lang).getAsString());
            }
            list.add(citizenship);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("available_citizenships", list);
        return answer;
    }

    /**
     * The fare rules of a booking whose seats are reserved: for each record (rule_id is its index)
     * the terms of the fare chosen for it (its name and class, checked and hand baggage, refund and
     * exchange), in Russian when the request (else the booking) asks for it, else in English.
     */
    private JsonObject fareRules(JsonObject request, JsonObject data) {
        JsonObject booking = bookings.get(string(request, "token"));
        if (booking == null) return fail("wrongToken", "No booking " + string(request, "token"));
        if (!booking.has("fare_keys")) return fail("requestFormat", "The fares of the booking are not chosen yet");
        boolean ru = string(request, "lang", string(booking, "lang", "en")).equals("ru");
        JsonArray records = variant(data, booking.get("variant").getAsString()).getAsJsonArray("fares");
        JsonArray keys = booking.getAsJsonArray("fare_keys");
        JsonArray rules = new JsonArray();
        for (int record = 0; record < keys.size(); record++) {
            JsonObject fare = null;
            for (JsonElement candidate : records.get(record).getAsJsonArray()) {
                if (candidate.getAsJsonObject().get("key").getAsString().equals(keys.get(record).getAsString())) fare = candidate.getAsJsonObject();
            }
            if (fare == null) return fail("requestFormat", "No fare " + keys.get(record).getAsString() + " on record " + record);
            JsonArray sections = new JsonArray();
            sections.add(section(ru ? "Тариф" : "Fare", fare.get("name").getAsString() + ", " + string(fare, "cabin_class_name", fare.get("cabin_class").getAsString())));
            JsonObject baggage = fare.getAsJsonArray("baggages").get(0).getAsJsonObject();
            JsonObject extraBaggage = option(fare, "baggage");
            String checked = baggage.get("places").getAsInt() > 0
                    ? pieces(baggage.get("places").getAsInt(), baggage.get("weight").getAsInt(), ru)
                    : (ru ? "не входит в тариф" : "not included")
                    + (extraBaggage != null && extraBaggage.get("enabled").getAsBoolean() ? (ru ? ", можно докупить" : ", can be bought") : "");
            sections.add(section(ru ? "Багаж" : "Baggage",
                    (ru ? "Багаж: " : "Checked baggage: ") + checked,
                    (ru ? "Ручная кладь: " : "Hand luggage: ") + pieces(baggage.get("hand_places").getAsInt(), baggage.get("hand_weight").getAsInt(), ru)));
            sections.add(section(ru ? "Возврат" : "Refund", terms(option(fare, "returnable"), ru)));
            sections.add(section(ru ? "Обмен" : "Exchange", terms(option(fare, "exchangeable"), ru)));
            JsonObject rule = new JsonObject();
            rule.addProperty("rule_id", record);
            rule.add("sections", sections);
            rules.add(rule);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("rules", rules);
        return answer;
    }

    /** The booking whose ancillary order has the request's order_token, or null. */
    private JsonObject bookingOfOrder(JsonObject request) {
        String token = string(request, "order_token");
        for (JsonObject booking : bookings.values()) {
            if (token != null && token.equals(string(booking, "anc_order_token"))) return booking;
        }
        return null;
    }

    /** The product groups that the booking's order can take: extra baggage when one of its fares sells it. */
    private JsonObject availableGroups(JsonObject request, JsonObject data) throws IOException {
        JsonObject booking = bookingOfOrder(request);
        if (booking == null) return fail("orderNotFound", "No order " + string(request, "order_token"));
        JsonArray groups = new JsonArray();
        if (baggageOffers(booking, data).size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("group", "additional_baggage");
            group.addProperty("flow_type", "booking");
            group.add("subgroups", new JsonArray());
            groups.add(group);
        }
        if (SeatMapEndpoints.offers(booking, dataDir).size() > 0) {
            JsonObject group = new JsonObject();
            group.addProperty("group", "seat_selection");
            group.addProperty("flow_type", "booking");
            group.add("subgroups", new JsonArray());
            groups.add(group);
        }
        groups.addAll(ExtrasEndpoints.groups(booking, ExtrasEndpoints.data(dataDir)));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("available_groups", groups);
        return answer;
    }

    /** The products of the groups asked for (all when none is named) that the booking's order can take. */
    private JsonObject products(JsonObject request, JsonObject data) throws IOException {
        JsonObject booking = bookingOfOrder(request);
        if (booking == null) return fail("orderNotFound", "No order " + string(request, "order_token"));
        JsonArray groups = request.has("groups") && request.get("groups").isJsonArray() ? request.getAsJsonArray("groups") : null;
        JsonArray products = new JsonArray();
        if (groups == null || contains(groups, "additional_baggage")) products.addAll(baggageOffers(booking, data));
        if (groups == null || contains(groups, "seat_selection")) products.addAll(SeatMapEndpoints.offers(booking, dataDir));
        products.addAll(ExtrasEndpoints.offers(booking, groups, ExtrasEndpoints.data(dataDir)));
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("products", products);
        return answer;
    }

    /**
     * One extra bag for each record, for each fare of it whose baggage option is enabled (a fare whose bag is
     * included sells one more as well),
     * for each age group of the booking's travellers that takes a seat (infants have none).
     */
    private static JsonArray baggageOffers(JsonObject booking, JsonObject data) {
        JsonObject extra = data.getAsJsonObject("booking").getAsJsonObject("extra_baggage");
        JsonArray records = variant(data, booking.get("variant").getAsString()).getAsJsonArray("fares");
        java.util.Set<String> ages = new java.util.LinkedHashSet<>(ageGroups(booking));
        ages.remove("infant");
        JsonArray offers = new JsonArray();
        for (int record = 0; record < records.size(); record++) {
            int trip = 0;
            for (JsonElement segment : booking.getAsJsonArray("itinerary")) {
                if (segment.getAsJsonObject().get("record_index").getAsInt() == record) trip = segment.getAsJsonObject().get("trip_index").getAsInt();
            }
            for (JsonElement element : records.get(record).getAsJsonArray()) {
                JsonObject fare = element.getAsJsonObject();
                JsonObject baggage = option(fare, "baggage");
                if (baggage == null || !baggage.get("enabled").getAsBoolean()) continue;
                for (String age : ages) {
                    JsonObject price = new JsonObject();
                    price.addProperty("total", extra.getAsJsonObject("price").get(age).getAsLong());
                    price.addProperty("currency", booking.get("currency").getAsString());
                    JsonObject target = new JsonObject();
                    target.addProperty("trip_index", trip);
                    target.addProperty("record_index", record);
                    target.addProperty("passenger_type", age);
                    target.addProperty("fare_variant_key", fare.get("key").getAsString());
                    JsonObject bag = new JsonObject();
                    bag.addProperty("kind", "luggage");
                    bag.addProperty("weight", extra.get("weight").getAsInt());
                    bag.addProperty("max_sum_size", extra.get("max_sum_size").getAsInt());
                    JsonArray bags = new JsonArray();
                    bags.add(bag);
                    JsonObject params = new JsonObject();
                    params.add("bags", bags);
                    JsonArray vehicles = new JsonArray();
                    vehicles.add("AIRPLANE");
                    JsonObject description = new JsonObject();
                    description.add("baggage_params", params);
                    description.add("vehicle_types", vehicles);
                    JsonObject offer = new JsonObject();
                    offer.addProperty("token", "bag-" + booking.get("token").getAsString() + "-" + record + "-" + fare.get("key").getAsString() + "-" + age);
                    offer.addProperty("group", "additional_baggage");
                    offer.addProperty("subgroup", "additional_baggage");
                    offer.add("price", price);
                    offer.addProperty("selected", false);
                    offer.add("target", target);
                    offer.add("description", description);
                    offers.add(offer);
                }
            }
        }
        return offers;
    }

    /** The booking's ancillary order with the items added to it and their total. */
    private JsonObject ancillaryOrder(JsonObject request) {
        JsonObject booking = bookingOfOrder(request);
        if (booking == null) return fail("orderNotFound", "No order " + string(request, "order_token"));
        String token = string(booking, "anc_order_token");
        JsonArray items = ancillaryItems.computeIfAbsent(token, t -> new JsonArray());
        long total = 0;
        for (JsonElement item : items) total += item.getAsJsonObject().getAsJsonObject("price").get("total").getAsLong() * item.getAsJsonObject().get("qty").getAsInt();
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.addProperty("order_token", token);
        answer.addProperty("order_status", items.size() == 0 ? "created" : "appending");
        answer.addProperty("payment_status", "not_payed");
        answer.addProperty("delivery_status", "ready_to_delivery");
        answer.addProperty("total_price", total);
        answer.addProperty("currency", booking.get("currency").getAsString());
        answer.add("order_items", items.deepCopy());
        return answer;
    }

    /**
     * The booking's ancillary orders (cyrovia/orders.json) as OrderAncillaryEndpoints gives those of data/orders.json: its
     * order with the add-ons bought at booking, completed once the ticket is issued.
     */
    private JsonObject ancillaryOrders(JsonObject request) {
        JsonObject booking = bookings.get(string(request, "booking_token"));
        if (booking == null) return fail("orderNotFound", "No booking " + string(request, "booking_token"));
        JsonObject asked = new JsonObject();
        asked.add("order_token", booking.get("anc_order_token"));
        JsonObject order = ancillaryOrder(asked);
        order.remove("status");
        order.add("booking_token", booking.get("token"));
        if (booking.get("action").getAsString().equals("ticket_issued")) {
            order.addProperty("order_status", "completed");
            order.addProperty("payment_status", "completed");
        }
        for (JsonElement element : order.getAsJsonArray("order_items")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject product = item.getAsJsonObject("product");
            JsonObject target = product.remove("target").getAsJsonObject();
            JsonObject schema = new JsonObject();
            for (String key : target.keySet()) schema.addProperty(key, true);
            OrderAncillaryEndpoints.placeAt(product, target, schema);
            product.addProperty("flow_type", "crossale");
            for (JsonObject price : new JsonObject[] {product.getAsJsonObject("price"), item.getAsJsonObject("price")}) price.add("total_amount", price.remove("total"));
        }
        JsonArray orders = new JsonArray();
        orders.add(order);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("orders", orders);
        return answer;
    }

    /** Adds the offered products named by token, each for the passenger given, to the booking's ancillary order. */
    private JsonObject addItems(JsonObject request, JsonObject data) throws IOException {
        JsonObject booking = bookingOfOrder(request);
        if (booking == null) return fail("orderNotFound", "No order " + string(request, "order_token"));
        Map<String, JsonObject> offered = new LinkedHashMap<>();
        for (JsonElement offer : baggageOffers(booking, data)) offered.put(offer.getAsJsonObject().get("token").getAsString(), offer.getAsJsonObject());
        for (JsonElement offer : SeatMapEndpoints.offers(booking, dataDir)) offered.put(offer.getAsJsonObject().get("token").getAsString(), offer.getAsJsonObject());
        for (JsonElement offer : ExtrasEndpoints.offers(booking, null, ExtrasEndpoints.data(dataDir))) offered.put(offer.getAsJsonObject().get("token").getAsString(), offer.getAsJsonObject());
        JsonArray items = ancillaryItems.computeIfAbsent(string(booking, "anc_order_token"), t -> new JsonArray());
        JsonArray added = new JsonArray();
        for (JsonElement element : request.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            JsonObject offer = offered.get(string(product, "token"));
            if (offer == null) return fail("requestFormat", "No product " + string(product, "token"));
            JsonObject offerForPassenger = offer.deepCopy();
            JsonObject selection = product.has("data") && product.get("data").isJsonObject() ? product.getAsJsonObject("data") : new JsonObject();
            if (selection.has("passenger_index")) offerForPassenger.getAsJsonObject("target").add("passenger_index", selection.get("passenger_index"));
            JsonObject item = new JsonObject();
            item.addProperty("token", "item-" + UUID.randomUUID());
            item.add("product", offerForPassenger);
            item.add("price", offer.get("price").deepCopy());
            item.addProperty("qty", 1);
            item.addProperty("order_item_status", "added");
            items.add(item);
            JsonObject result = new JsonObject();
            result.addProperty("status", "success");
            result.add("order_item", item.deepCopy());
            added.add(result);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("order_items", added);
        return answer;
    }

    /** Takes the items named by token out of the booking's ancillary order (ExtrasEndpoints). */
    private JsonObject removeItems(JsonObject request) {
        JsonObject booking = bookingOfOrder(request);
        if (booking == null) return fail("orderNotFound", "No order " + string(request, "order_token"));
        return ExtrasEndpoints.removeItems(ancillaryItems.computeIfAbsent(string(booking, "anc_order_token"), t -> new JsonArray()), request.getAsJsonArray("order_item_tokens"));
    }

    private static JsonObject section(String title, String... texts) {
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        JsonArray list = new JsonArray();
        for (String text : texts) list.add(text);
        section.add("texts", list);
        return section;
    }

    private static JsonObject option(JsonObject fare, String type) {
        for (JsonElement option : fare.getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("type").getAsString().equals(type)) return option.getAsJsonObject();
        }
        return null;
    }

    /** Not allowed when the fare lacks the option or has it disabled; else with or without a fee. */
    private static String terms(JsonObject option, boolean ru) {
        if (option == null || !option.get("enabled").getAsBoolean()) return ru ? "Не допускается" : "Not allowed";
        boolean paid = option.has("paid") && !option.get("paid").isJsonNull() && option.get("paid").getAsBoolean();
        return paid ? (ru ? "Допускается за плату" : "Allowed for a fee") : (ru ? "Допускается бесплатно" : "Allowed free of charge");
    }

    private static String pieces(int places, int weight, boolean ru) {
        return places + (ru ? " шт. до " + weight + " кг" : " piece(s) up to " + weight + " kg");
    }

    private static JsonObject last(JsonArray array) {
        return array.get(array.size() - 1).getAsJsonObject();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) if (element.getAsString().equals(value)) return true;
        return false;
    }

    private static int years(Date from, Date to) {
        java.time.LocalDate start = from.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        java.time.LocalDate end = to.toInstant().atZone(java.time.ZoneId.systemDefault()).toLocalDate();
        return java.time.Period.between(start, end).getYears();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String string(JsonObject object, String name, String orElse) {
        String value = string(object, name);
        return value == null ? orElse : value;
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ROOT).format(date);
    }

    private static Date parse(String text) {
        Date date = parseOrNull(text);
        if (date == null) throw new IllegalArgumentException("Not a date: " + text);
        return date;
    }

    private static Date parseOrNull(String text) {
        if (text == null) return null;
        try {
            return new SimpleDateFormat(DATE_FORMAT, Locale.ROOT).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private JsonObject data() throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("booking.json"))).getAsJsonObject();
    }
}
