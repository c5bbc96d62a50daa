/*
 * Stand-in for the flight and train search hosts: "New Search" (POST frontend_search:
 * the variants of a search by route, dates, passengers and cabin), "Low price calendar (LPC)"
 * (POST frontend_price_calendar: the cheapest price of each requested date, sent as server-sent
 * events; the results' price chart asks the New Search host for it, through the search URL provider
 * that the search component is given) and "Landing" (GET popular_cities and tags: the trending routes of a departure city).
 * Everything is worked out from the small inventory of stubs/server/data/search.json: its places,
 * carriers and the daily lines of flights and trains with their fares by cabin; a segment has a fare table
 * when the static texts (texts.json) hold its carrier's.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class SearchEndpoints {

    static final String SEARCH = "search/";
    static final String LPC = "lpc/";
    static final String LANDING = "landing/";

    /** At most this many variants are answered, the best first. */
    private static final int MAX_VARIANTS = 60;
    /** A transfer takes from one to sixteen hours. */
    private static final int MIN_TRANSFER = 60;
    private static final int MAX_TRANSFER = 16 * 60;
    /** The price of the checked bag that a fare without one can add, per segment. */
    private static final int BAG_PRICE = 2000;
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    /** What the app asked of these endpoints, in order: the path, then the body of a POST or the query of a GET. */
    private static final List<String> RECEIVED = java.util.Collections.synchronizedList(new ArrayList<>());

    private SearchEndpoints() {
    }

    /** The requests these endpoints have answered in this process, oldest first. */
    public static List<String> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("New Search", SEARCH);
        StubServer.PATHS.putIfAbsent("Low price calendar (LPC)", LPC);
        StubServer.PATHS.putIfAbsent("Landing", LANDING);
    }

    /** Answers a request for one of these endpoints; false when the path is not theirs. */
    static boolean handle(HttpExchange exchange, String path, String method, Path dataDir) throws IOException {
        String route = path.replaceAll("/+$", "");
        boolean search = route.equals(SEARCH + "frontend_search");
        boolean calendar = route.equals(LPC + "frontend_price_calendar") || route.equals(SEARCH + "frontend_price_calendar");
        // The landing API names its paths from the host's root.
        boolean popular = route.equals("popular_cities") || route.equals(LANDING + "popular_cities");
        boolean tags = route.equals("tags") || route.equals(LANDING + "tags");
        if (!search && !calendar && !popular && !tags) return false;
        try {
            JsonObject data = JsonParser.parseString(Files.readString(dataDir.resolve("search.json"))).getAsJsonObject();
            // The static texts (texts.json): which carriers have a fare table there.
            data.add("texts", JsonParser.parseString(Files.readString(dataDir.resolve("texts.json"))).getAsJsonObject().get("texts"));
            JsonObject request = method.equals("POST") ? body(exchange) : null;
            RECEIVED.add(route + " " + (request != null ? request : exchange.getRequestURI().getRawQuery()));
            if (search && method.equals("POST")) {
                send(exchange, 200, search(request, data));
            } else if (calendar && method.equals("POST")) {
                priceCalendar(exchange, request, data);
            } else if (popular && method.equals("GET")) {
                send(exchange, 200, popularCities(query(exchange), data));
            } else if (tags && method.equals("GET")) {
                send(exchange, 200, tags(query(exchange), data));
            } else {
                send(exchange, 405, error("Method " + method + " is not allowed for /" + path));
            }
        } catch (IllegalArgumentException | IllegalStateException | DateTimeParseException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
        return true;
    }

    // ---- frontend_search ----

    /** The variants for the request's trips, travelers and cabin, with the places and carriers they name. */
    static JsonObject search(JsonObject request, JsonObject data) {
        JsonArray trips = array(request, "trips");
        if (trips == null || trips.size() == 0) throw new IllegalArgumentException("No trips in the request");
        Travelers travelers = Travelers.of(object(request, "travelers"));
        String cabin = cabin(string(request, "cabin_class", "cabinClass"));
        List<List<Option>> variants = combine(trips, 0, null, travelers, cabin, data);
        String sort = string(request, "initial_search_sort", "initialSearchSort");
        variants.sort(order(sort, travelers));
        if (variants.size() > MAX_VARIANTS) variants = variants.subList(0, MAX_VARIANTS);
        return response(variants, travelers, cabin, data);
    }

    /** Every way to make the trips from the given one on, each trip after the one before it. */
    private static List<List<Option>> combine(JsonArray trips, int index, LocalDate previous, Travelers travelers,
                                              String cabin, JsonObject data) {
        List<List<Option>> result = new ArrayList<>();
        if (index == trips.size()) {
            result.add(new ArrayList<>());
            return result;
        }
        JsonObject trip = trips.get(index).getAsJsonObject();
        String from = string(trip, "departure_code", "departureCode");
        String to = string(trip, "arrival_code", "arrivalCode");
        if (from == null || to == null) throw new IllegalArgumentException("A trip needs a departure and an arrival");
        for (LocalDate date : dates(trip, previous)) {
            for (Option option : options(from, to, date, travelers, cabin, data)) {
                for (List<Option> rest : combine(trips, index + 1, date, travelers, cabin, data)) {
                    if (!rest.isEmpty() && !rest.get(0).departure().isAfter(option.arrival())) continue;
                    List<Option> variant = new ArrayList<>();
                    variant.add(option);
                    variant.addAll(rest);
                    result.add(variant);
                    if (result.size() > 20 * MAX_VARIANTS) return result;
                }
            }
        }
        return result;
    }

    /** The days a trip may start: its date, each day of its date range, or its stay after the trip before. */
    private static List<LocalDate> dates(JsonObject trip, LocalDate previous) {
        List<LocalDate> days = new ArrayList<>();
        String date = string(trip, "date");
        JsonObject range = object(trip, "date_range", "dateRange");
        JsonObject stay = object(trip, "stay_range", "stayRange");
        if (date != null) {
            days.add(LocalDate.parse(date));
        } else if (range != null) {
            LocalDate start = LocalDate.parse(string(range, "start"));
            LocalDate end = LocalDate.parse(string(range, "end"));
            if (end.isBefore(start)) throw new IllegalArgumentException("The date range ends before it starts");
            for (LocalDate day = start; !day.isAfter(end) && days.size() < 31; day = day.plusDays(1)) days.add(day);
        } else if (stay != null) {
            if (previous == null) throw new IllegalArgumentException("A stay needs a trip before it");
            int min = stay.get("min").getAsInt();
            int max = stay.get("max").getAsInt();
            if (min < 0 || max < min) throw new IllegalArgumentException("Bad stay range " + min + ".." + max);
            for (int d = min; d <= max && days.size() < 31; d++) days.add(previous.plusDays(d));
        } else {
            throw new IllegalArgumentException("A trip needs a date, a date range or a stay range");
        }
        return days;
    }

    /** The direct lines and the connections with one transfer from one place to another on a day. */
    static List<Option> options(String fromCode, String toCode, LocalDate date, Travelers travelers, String cabin,
                                JsonObject data) {
        Set<String> from = ports(fromCode, data);
        Set<String> to = ports(toCode, data);
        List<Option> options = new ArrayList<>();
        if (from.isEmpty() || to.isEmpty()) return options;
        List<Leg> first = legs(data, date, travelers, cabin, l -> from.contains(l.from));
        for (Leg leg : first) {
            if (to.contains(leg.to)) {
                options.add(new Option(List.of(leg)));
                continue;
            }
            if (from.contains(leg.to)) continue;
            for (LocalDate day = date; !day.isAfter(date.plusDays(1)); day = day.plusDays(1)) {
                for (Leg next : legs(data, day, travelers, cabin, l -> l.from.equals(leg.to) && to.contains(l.to))) {
                    long wait = java.time.Duration.between(leg.arrival, next.departure).toMinutes();
                    if (next.train == leg.train && wait >= MIN_TRANSFER && wait <= MAX_TRANSFER) {
                        options.add(new Option(List.of(leg, next)));
                    }
                }
            }
        }
        return options;
    }

    private interface LineFilter {
        boolean test(Leg leg);
    }

    /** The lines of a day that take the passengers in the cabin and pass the filter. */
    private static List<Leg> legs(JsonObject data, LocalDate date, Travelers travelers, String cabin, LineFilter filter) {
        List<Leg> legs = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonArray days = array(line, "days");
            if (days != null) {
                boolean runs = false;
                for (JsonElement d : days) runs |= d.getAsInt() == date.getDayOfWeek().getValue();
                if (!runs) continue;
            }
            JsonObject fares = line.getAsJsonObject("fares");
            if (!fares.has(cabin)) continue;
            if (line.get("seats").getAsInt() < travelers.seats()) continue;
            Leg leg = new Leg(line, date, fares.get(cabin).getAsInt(), data);
            if (filter.test(leg)) legs.add(leg);
        }
        return legs;
    }

    /** The ports and stations of a code: a port, every port of a city, or of every city of a country. */
    static Set<String> ports(String code, JsonObject data) {
        String plain = code.startsWith("Rzd:") ? code.substring(4) : code;
        Set<String> ports = new LinkedHashSet<>();
        JsonObject cities = data.getAsJsonObject("cities");
        for (Map.Entry<String, JsonElement> port : data.getAsJsonObject("ports").entrySet()) {
            String city = port.getValue().getAsJsonObject().get("city").getAsString();
            String country = cities.getAsJsonObject(city).get("country").getAsString();
            if (port.getKey().equals(plain) || city.equals(plain) || country.equals(plain)) ports.add(port.getKey());
        }
        return ports;
    }

    private static Comparator<List<Option>> order(String sort, Travelers travelers) {
        Comparator<List<Option>> byPrice = Comparator.comparingLong(v -> price(v, travelers, false));
        if (sort == null) return byPrice;
        switch (sort.toLowerCase(Locale.ROOT)) {
            case "duration":
            case "time":
                return Comparator.<List<Option>>comparingLong(v -> v.stream().mapToLong(Option::minutes).sum())
                        .thenComparing(byPrice);
            case "departure":
            case "departure_time":
                return Comparator.<List<Option>, LocalDateTime>comparing(v -> v.get(0).departure()).thenComparing(byPrice);
            default:
                return byPrice;
        }
    }

    /** The car types of a train by the cabin whose fare they take. */
    private static final Map<String, String> CARS = new LinkedHashMap<>();

    static {
        CARS.put("economy", "Плацкарт");
        CARS.put("business", "Купе");
        CARS.put("first", "СВ");
    }

    /** The fare of a car type on all the variant's trains for all travelers; -1 when a train has no such car. */
    private static long carPrice(List<Option> variant, Travelers travelers, String cabin) {
        double perAdult = 0;
        for (Option option : variant) {
            for (Leg leg : option.legs) {
                JsonObject fares = leg.line.getAsJsonObject("fares");
                if (!fares.has(cabin)) return -1;
                perAdult += fares.get(cabin).getAsInt();
            }
        }
        return Math.round(perAdult * travelers.factor());
    }

    /** The fare of all the variant's segments for all travelers, with a checked bag on each when asked. */
    private static long price(List<Option> variant, Travelers travelers, boolean withBags) {
        double perAdult = 0;
        for (Option option : variant) {
            for (Leg leg : option.legs) {
                perAdult += leg.fare + (withBags && leg.bags() == 0 && !leg.train ? BAG_PRICE : 0);
            }
        }
        return Math.round(perAdult * travelers.factor());
    }

    private static JsonObject response(List<List<Option>> variants, Travelers travelers, String cabin, JsonObject data) {
        String currency = data.get("currency").getAsString();
        JsonObject segments = new JsonObject();
        JsonObject airlines = new JsonObject();
        JsonObject ports = new JsonObject();
        JsonObject cities = new JsonObject();
        JsonObject countries = new JsonObject();
        JsonObject transports = new JsonObject();
        JsonArray answered = new JsonArray();
        int n = 0;
        for (List<Option> variant : variants) {
            JsonArray trips = new JsonArray();
            int seats = Integer.MAX_VALUE;
            boolean bagged = true;
            int weight = Integer.MAX_VALUE;
            for (Option option : variant) {
                JsonArray ids = new JsonArray();
                for (int i = 0; i < option.legs.size(); i++) {
                    Leg leg = option.legs.get(i);
                    Leg next = i + 1 < option.legs.size() ? option.legs.get(i + 1) : null;
                    segments.add(leg.id(), leg.toJson(next, data));
                    ids.add(leg.id());
                    seats = Math.min(seats, leg.seats);
                    if (!leg.train) {
                        bagged &= leg.bags() > 0;
                        if (leg.bags() > 0) weight = Math.min(weight, leg.line.getAsJsonObject("baggage").get("weight").getAsInt());
                    }
                    refer(leg, airlines, ports, cities, countries, transports, data);
                }
                JsonObject trip = new JsonObject();
                trip.add("flights", ids);
                trips.add(trip);
            }
            JsonObject baggage = bagged ? baggage(1, weight != Integer.MAX_VALUE ? weight : null) : baggage(0, 0);
            JsonArray subvariants = new JsonArray();
            boolean byTrain = variant.stream().allMatch(o -> o.legs.stream().allMatch(l -> l.train));
            if (byTrain) {
                // A train's offers are its car types, each at the fare of its class on every leg.
                for (Map.Entry<String, String> car : CARS.entrySet()) {
                    long fare = carPrice(variant, travelers, car.getKey());
                    if (fare >= 0) subvariants.add(subvariant(car.getValue(), seats, money(fare, currency), baggage));
                }
            } else {
                subvariants.add(subvariant(bagged ? "Стандарт" : "Без багажа", seats,
                        money(price(variant, travelers, false), currency), baggage));
            }
            if (!bagged) {
                subvariants.add(subvariant("С багажом", seats, money(price(variant, travelers, true), currency),
                        baggage(1, 23)));
            }
            JsonObject bySegments = new JsonObject();
            bySegments.add("segments", trips.deepCopy());
            bySegments.add("subvariants", subvariants);
            JsonArray allBySegments = new JsonArray();
            allBySegments.add(bySegments);

            JsonObject json = new JsonObject();
            json.addProperty("id", "v" + (++n) + "-" + Integer.toHexString(trips.toString().hashCode()));
            json.add("price", money(price(variant, travelers, false), currency));
            json.add("baggage", baggage);
            json.addProperty("seats_left", seats);
            json.add("segments", trips);
            json.add("subvariants_by_segments", allBySegments);
            answered.add(json);
            BOOKABLE.put(json.get("id").getAsString(), bookable(variant, travelers, cabin, bagged ? weight : 0, data));
        }
        JsonObject answer = new JsonObject();
        answer.add("variants", answered);
        answer.add("flights", segments);
        answer.add("aircrafts", transports);
        answer.add("airlines", airlines);
        answer.add("anyports", ports);
        answer.add("cities", cities);
        answer.add("countries", countries);
        answer.add("advertisements", new JsonArray());
        return answer;
    }

    /** The variants answered, by id, as the booking host books them (in data/booking.json's form); a later search's replace them. */
    static final Map<String, JsonObject> BOOKABLE = java.util.Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * A variant as the booking host books it: the search (travelers, cabin, trips), its legs as one record and
     * the fares of the subvariants that the search answered, per age group in minor units (children 75 %, infants 10 %
     * of the adult fare). weight: the checked bag of every leg (Integer.MAX_VALUE: of unknown weight), 0 for none.
     */
    private static JsonObject bookable(List<Option> variant, Travelers travelers, String cabin, int weight, JsonObject data) {
        String letter = cabin.equals("business") ? "C" : cabin.equals("first") ? "F" : "Y";
        boolean train = variant.stream().allMatch(o -> o.legs.stream().allMatch(l -> l.train));
        JsonObject passengers = new JsonObject();
        passengers.addProperty("adult", travelers.adults);
        passengers.addProperty("child", travelers.children);
        passengers.addProperty("infant", travelers.infants);
        JsonObject options = new JsonObject();
        options.addProperty("cabin_class", letter);
        options.add("agent", JsonNull.INSTANCE);
        options.add("tag", JsonNull.INSTANCE);
        JsonObject search = new JsonObject();
        search.add("passengers", passengers);
        search.add("options", options);
        JsonArray parts = new JsonArray();
        JsonArray itinerary = new JsonArray();
        JsonArray metric = new JsonArray();
        JsonObject ports = new JsonObject();
        JsonObject cities = new JsonObject();
        JsonObject airlines = new JsonObject();
        JsonObject aircrafts = new JsonObject();
        boolean abroad = false;
        DateTimeFormatter local = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        for (int trip = 0; trip < variant.size(); trip++) {
            List<Leg> legs = variant.get(trip).legs;
            JsonObject part = new JsonObject();
            part.addProperty("departure", data.getAsJsonObject("ports").getAsJsonObject(legs.get(0).from).get("city").getAsString());
            part.addProperty("arrival", data.getAsJsonObject("ports").getAsJsonObject(legs.get(legs.size() - 1).to).get("city").getAsString());
            part.addProperty("date", legs.get(0).departure.plusSeconds(legs.get(0).fromOffset.getTotalSeconds()).toLocalDate().toString());
            parts.add(part);
            metric.add(legs.size());
            for (int i = 0; i < legs.size(); i++) {
                Leg leg = legs.get(i);
                JsonObject segment = new JsonObject();
                segment.addProperty("record_index", 0);
                segment.addProperty("trip_index", trip);
                segment.addProperty("airline_code", leg.carrier);
                segment.addProperty("carrier_code", leg.carrier);
                segment.addProperty("equipment", string(leg.line, "equipment"));
                segment.addProperty("flight_number", leg.number);
                segment.addProperty("departure_date", leg.departure.plusSeconds(leg.fromOffset.getTotalSeconds()).format(local));
                segment.addProperty("departure_port_code", leg.from);
                segment.add("departure_terminal", JsonNull.INSTANCE);
                segment.addProperty("arrival_date", leg.arrival.plusSeconds(leg.toOffset.getTotalSeconds()).format(local));
                segment.addProperty("arrival_port_code", leg.to);
                segment.add("arrival_terminal", JsonNull.INSTANCE);
                segment.addProperty("flight_time", leg.minutes);
                segment.addProperty("is_night_transfer", false);
                segment.addProperty("is_airport_change", i + 1 < legs.size() && !legs.get(i + 1).from.equals(leg.to));
                segment.add("transit_visa", JsonNull.INSTANCE);
                segment.addProperty("cabin_class", letter);
                // The app asks the static texts for the carrier's table by its code in lower case.
                segment.addProperty("fare_table_exists", data.has("texts")
                        && data.getAsJsonObject("texts").has("flights.additional_fares.table." + leg.carrier.toLowerCase(Locale.ROOT)));
                segment.add("transit_segments", JsonNull.INSTANCE);
                segment.add("additional_fare", JsonNull.INSTANCE);
                itinerary.add(segment);
                JsonObject airline = new JsonObject();
                airline.add("name", data.getAsJsonObject("airlines").getAsJsonObject(leg.carrier).get("name"));
                airlines.add(leg.carrier, airline);
                String equipment = string(leg.line, "equipment");
                if (!train && equipment != null) aircrafts.add(equipment, data.getAsJsonObject("transports").getAsJsonObject(equipment).get("name"));
                for (String code : new String[] {leg.from, leg.to}) {
                    JsonObject port = data.getAsJsonObject("ports").getAsJsonObject(code);
                    String cityCode = port.get("city").getAsString();
                    JsonObject city = data.getAsJsonObject("cities").getAsJsonObject(cityCode);
                    abroad |= !city.get("country").getAsString().equals("RU");
                    JsonObject cases = city.getAsJsonObject("cases");
                    JsonObject meta = new JsonObject();
                    meta.addProperty("in_accusative", cases.get("into").getAsString().replaceFirst("^\\S+ ", ""));
                    meta.addProperty("from_genetive", cases.get("from").getAsString().replaceFirst("^\\S+ ", ""));
                    meta.addProperty("in_prepositional", cases.get("where").getAsString().replaceFirst("^\\S+ ", ""));
                    JsonObject bookedCity = new JsonObject();
                    bookedCity.add("city", city.get("name"));
                    bookedCity.addProperty("code", cityCode);
                    bookedCity.add("country", data.getAsJsonObject("countries").get(city.get("country").getAsString()));
                    bookedCity.add("meta", meta);
                    cities.add(cityCode, bookedCity);
                    JsonObject bookedPort = new JsonObject();
                    bookedPort.add(train ? "station" : "airport", port.get("name"));
                    bookedPort.add("city", bookedCity.deepCopy());
                    ports.add(code, bookedPort);
                }
            }
        }
        search.add("parts", parts);
        String carrier = variant.get(0).legs.get(0).carrier;
        JsonArray fares = new JsonArray();
        if (train) {
            for (Map.Entry<String, String> car : CARS.entrySet()) {
                long perAdult = carPrice(variant, new Travelers(1, 0, 0), car.getKey());
                if (perAdult >= 0) fares.add(fare(carrier + "-" + car.getKey().toUpperCase(Locale.ROOT), car.getValue(), letter, perAdult, 0));
            }
        } else {
            long perAdult = price(variant, new Travelers(1, 0, 0), false);
            fares.add(fare(carrier + (weight > 0 ? "-STANDARD" : "-LIGHT"), weight > 0 ? "Стандарт" : "Без багажа", letter, perAdult, weight));
            if (weight == 0) fares.add(fare(carrier + "-BAGGAGE", "С багажом", letter, price(variant, new Travelers(1, 0, 0), true), 23));
        }
        long cheapest = Long.MAX_VALUE;
        for (JsonElement fare : fares) {
            JsonObject prices = fare.getAsJsonObject().getAsJsonObject("fare_prices");
            cheapest = Math.min(cheapest, travelers.adults * prices.get("adult_price_amount").getAsLong()
                    + travelers.children * prices.get("child_price_amount").getAsLong()
                    + travelers.infants * prices.get("infant_price_amount").getAsLong());
        }
        JsonArray records = new JsonArray();
        records.add(fares);
        JsonObject requirements = new JsonObject();
        JsonArray fields = new JsonArray();
        for (String field : new String[] {"birthday", "document", "country"}) fields.add(field);
        requirements.add("additional_reserving_fields", fields);
        requirements.addProperty("passport_number_validation", true);
        requirements.addProperty("mileage_card_available", !train);
        JsonObject documents = new JsonObject();
        documents.addProperty("ru_passport", !abroad);
        documents.addProperty("int_passport", true);
        documents.addProperty("birth_certificate", !abroad);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("record_index", 0);
        vehicle.addProperty("type", train ? "train" : "plane");
        JsonArray vehicles = new JsonArray();
        vehicles.add(vehicle);
        JsonArray alliance = new JsonArray();
        if (!train) alliance.add(carrier);
        JsonObject codes = new JsonObject();
        codes.add("airports", train ? new JsonObject() : ports);
        codes.add("cities", cities);
        codes.add("airlines", airlines);
        codes.add("aircrafts", aircrafts);
        codes.add("railway_stations", train ? ports : new JsonObject());
        codes.add("bus_stations", new JsonObject());
        JsonObject booking = new JsonObject();
        booking.add("search", search);
        booking.add("currency", data.get("currency"));
        booking.addProperty("price_at_search", cheapest);
        booking.addProperty("plating_carrier", carrier);
        booking.add("alliance_airlines", alliance);
        booking.addProperty("abroad", abroad);
        booking.addProperty("external_flight", false);
        booking.add("trip_metric", metric);
        booking.add("requirements", requirements);
        booking.add("available_document_types", documents);
        booking.add("record_vehicles", vehicles);
        booking.add("itinerary", itinerary);
        booking.add("fares", records);
        booking.add("codes", codes);
        return booking;
    }

    /** A fare of the booking host: the adult fare in whole units, the bag it includes (0: none, to be paid). */
    private static JsonObject fare(String key, String name, String cabin, long perAdult, int weight) {
        JsonObject prices = new JsonObject();
        prices.addProperty("adult_price_amount", perAdult * 100);
        prices.addProperty("child_price_amount", perAdult * 75);
        prices.addProperty("infant_price_amount", perAdult * 10);
        JsonObject bag = new JsonObject();
        bag.addProperty("places", weight > 0 ? 1 : 0);
        bag.addProperty("weight", weight == Integer.MAX_VALUE ? 0 : weight);
        bag.addProperty("hand_places", 1);
        bag.addProperty("hand_weight", 10);
        JsonArray baggages = new JsonArray();
        baggages.add(bag);
        JsonArray options = new JsonArray();
        JsonObject baggage = new JsonObject();
        baggage.addProperty("type", "baggage");
        baggage.addProperty("enabled", true);
        baggage.addProperty("paid", weight == 0);
        options.add(baggage);
        for (String type : new String[] {"returnable", "exchangeable"}) {
            JsonObject option = new JsonObject();
            option.addProperty("type", type);
            option.addProperty("enabled", type.equals("exchangeable"));
            option.addProperty("paid", true);
            option.add("restrictions", JsonNull.INSTANCE);
            options.add(option);
        }
        JsonObject fare = new JsonObject();
        fare.addProperty("key", key);
        fare.addProperty("name", name);
        fare.addProperty("cabin_class", cabin);
        fare.addProperty("cabin_class_name", cabin.equals("C") ? "Бизнес" : cabin.equals("F") ? "Первый" : "Эконом");
        fare.add("fare_prices", prices);
        fare.addProperty("taxes", 0);
        fare.add("baggages", baggages);
        fare.add("options", options);
        fare.add("required_cyrovia", JsonNull.INSTANCE);
        return fare;
    }

    /** Adds the carrier, the two ports with their cities and countries, and the vehicle that a leg names. */
    private static void refer(Leg leg, JsonObject airlines, JsonObject ports, JsonObject cities, JsonObject countries,
                              JsonObject transports, JsonObject data) {
        airlines.add(leg.carrier, data.getAsJsonObject("airlines").get(leg.carrier));
        String equipment = string(leg.line, "equipment");
        if (equipment != null) transports.add(equipment, data.getAsJsonObject("transports").get(equipment));
        for (String code : List.of(leg.from, leg.to)) {
            JsonObject port = data.getAsJsonObject("ports").getAsJsonObject(code);
            String cityCode = port.get("city").getAsString();
            JsonObject p = new JsonObject();
            p.add("name", port.get("name"));
            p.addProperty("city_code", cityCode);
            // The reference list names airports (IATA codes) and railway stations (railway codes) alike.
            ports.add(code, p);
            JsonObject city = data.getAsJsonObject("cities").getAsJsonObject(cityCode);
            JsonObject c = new JsonObject();
            c.add("name", city.get("name"));
            c.add("country_code", city.get("country"));
            c.add("name_cases", city.get("cases"));
            cities.add(cityCode, c);
            String countryCode = city.get("country").getAsString();
            JsonObject country = new JsonObject();
            country.add("name", data.getAsJsonObject("countries").get(countryCode));
            countries.add(countryCode, country);
        }
    }

    private static JsonObject subvariant(String name, int seats, JsonObject price, JsonObject baggage) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("total_seats_left", seats);
        json.add("price", price);
        json.add("baggage", baggage);
        JsonObject hand = new JsonObject();
        hand.addProperty("count", 1);
        hand.addProperty("weight", 10);
        json.add("hand_luggage", hand);
        return json;
    }

    private static JsonObject baggage(int count, Integer weight) {
        JsonObject json = new JsonObject();
        json.addProperty("count", count);
        if (weight != null) json.addProperty("weight", weight);
        else json.add("weight", JsonNull.INSTANCE);
        return json;
    }

    private static JsonObject money(long amount, String currency) {
        JsonObject json = new JsonObject();
        json.addProperty("amount", amount);
        json.addProperty("currency", currency);
        return json;
    }

    // ---- frontend_price_calendar ----

    /**
     * One event for each requested date (or pair of dates for a round trip), in the request's
     * order: the cheapest price of the trips on those dates, or no price when nothing runs.
     */
    private static void priceCalendar(HttpExchange exchange, JsonObject request, JsonObject data) throws IOException {
        List<JsonObject> events = priceEvents(request, data);
        exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            for (JsonObject event : events) {
                out.write(("data: " + new Gson().toJson(event) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
    }

    static List<JsonObject> priceEvents(JsonObject request, JsonObject data) {
        JsonArray trips = array(request, "trips");
        JsonArray dates = array(request, "dates");
        if (trips == null || trips.size() == 0) throw new IllegalArgumentException("No trips in the request");
        if (dates == null) throw new IllegalArgumentException("No dates in the request");
        Travelers travelers = Travelers.of(object(request, "travelers"));
        String cabin = cabin(string(request, "cabin"));
        String currency = data.get("currency").getAsString();
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement element : dates) {
            JsonArray pair = element.getAsJsonArray();
            if (pair.size() == 0) throw new IllegalArgumentException("An empty date entry");
            JsonArray searchTrips = new JsonArray();
            for (int i = 0; i < pair.size() && i < Math.max(trips.size(), 2); i++) {
                JsonObject trip = trips.get(Math.min(i, trips.size() - 1)).getAsJsonObject();
                String from = string(trip, "from");
                String to = string(trip, "to");
                if (from == null || to == null) throw new IllegalArgumentException("A trip needs from and to");
                JsonObject searchTrip = new JsonObject();
                // The second date of a pair is the way back, unless the request names a second trip.
                boolean back = i == 1 && trips.size() == 1;
                searchTrip.addProperty("departure_code", back ? to : from);
                searchTrip.addProperty("arrival_code", back ? from : to);
                searchTrip.add("date", pair.get(i));
                searchTrips.add(searchTrip);
            }
            List<List<Option>> variants = combine(searchTrips, 0, null, travelers, cabin, data);
            JsonObject event = new JsonObject();
            event.add("dates", pair);
            long cheapest = variants.stream().mapToLong(v -> price(v, travelers, false)).min().orElse(-1);
            // The price calendar sends amounts in whole units, as the search does (the app's price
            // chart reads them with PriceTypeAdapter, whole units to cents).
            event.add("price", cheapest < 0 ? JsonNull.INSTANCE : money(cheapest, currency));
            events.add(event);
        }
        return events;
    }

    // ---- landing: popular_cities, tags ----

    /**
     * The popular cities other than the departure city, with the requested tags (any of them),
     * the most rated first, each with its cheapest fare from the departure city over the next
     * thirty days and the day of that fare; one page of them by limit and offset.
     */
    static JsonObject popularCities(Map<String, List<String>> query, JsonObject data) {
        String from = first(query, "from_city");
        if (from == null || from.isBlank()) throw new IllegalArgumentException("from_city is required");
        int limit = Integer.parseInt(firstOr(query, "limit", "20"));
        int offset = Integer.parseInt(firstOr(query, "offset", "0"));
        if (limit < 0 || offset < 0) throw new IllegalArgumentException("limit and offset can't be negative");
        String language = language(first(query, "locale"));
        Set<String> wanted = new LinkedHashSet<>();
        for (String tag : query.getOrDefault("includes_tags[]", List.of())) if (!tag.isBlank()) wanted.add(tag);
        String currency = data.get("currency").getAsString();
        Set<String> fromPorts = ports(from, data);
        Travelers one = Travelers.of(null);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("popular")) {
            JsonObject popular = element.getAsJsonObject();
            String city = popular.get("city").getAsString();
            if (fromPorts.containsAll(ports(city, data))) continue;
            Set<String> tags = new LinkedHashSet<>();
            popular.getAsJsonArray("tags").forEach(t -> tags.add(t.getAsString()));
            if (!wanted.isEmpty() && tags.stream().noneMatch(wanted::contains)) continue;
            long best = -1;
            LocalDate bestDay = null;
            LocalDate today = LocalDate.now();
            for (LocalDate day = today.plusDays(1); !day.isAfter(today.plusDays(30)); day = day.plusDays(1)) {
                for (Option option : options(from, city, day, one, "economy", data)) {
                    long price = price(List.of(option), one, false);
                    if (best < 0 || price < best) {
                        best = price;
                        bestDay = day;
                    }
                }
            }
            JsonObject cityData = data.getAsJsonObject("cities").getAsJsonObject(city);
            JsonObject json = new JsonObject();
            json.add("id", popular.get("id"));
            json.add("image", JsonNull.INSTANCE);
            JsonArray tagList = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("tags")) {
                if (tags.contains(t.getAsJsonObject().get("tag").getAsString())) tagList.add(tag(t.getAsJsonObject(), language));
            }
            json.add("tags", tagList);
            json.addProperty("city_code", city);
            json.add("city_name", cityData.get("name"));
            json.add("country_name", data.getAsJsonObject("countries").get(cityData.get("country").getAsString()));
            json.add("rating", popular.get("rating"));
            if (best >= 0) {
                json.addProperty("begin_date", bestDay.toString());
                json.addProperty("price", best * 100);
                json.addProperty("currency", currency);
            }
            found.add(json);
        }
        found.sort(Comparator.comparingInt((JsonObject c) -> c.get("rating").getAsInt()).reversed());
        JsonArray page = new JsonArray();
        for (int i = offset; i < found.size() && i < offset + limit; i++) page.add(found.get(i));
        JsonObject meta = new JsonObject();
        meta.addProperty("total_count", found.size());
        JsonObject answer = new JsonObject();
        answer.add("result", page);
        answer.add("meta", meta);
        return answer;
    }

    static JsonObject tags(Map<String, List<String>> query, JsonObject data) {
        String language = language(first(query, "locale"));
        JsonArray result = new JsonArray();
        for (JsonElement t : data.getAsJsonArray("tags")) result.add(tag(t.getAsJsonObject(), language));
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    private static JsonObject tag(JsonObject stored, String language) {
        JsonObject names = stored.getAsJsonObject("names");
        JsonObject json = new JsonObject();
        json.add("id", stored.get("id"));
        json.add("tag", stored.get("tag"));
        json.add("name", names.has(language) ? names.get(language) : names.get("ru"));
        return json;
    }

    private static String language(String locale) {
        if (locale == null || locale.length() < 2) return "ru";
        return locale.substring(0, 2).toLowerCase(Locale.ROOT);
    }

    // ---- the inventory ----

    /** The travelers of a request: adults, children with a seat, infants on a lap. */
    static final class Travelers {
        final int adults;
        final int children;
        final int infants;

        private Travelers(int adults, int children, int infants) {
            this.adults = adults;
            this.children = children;
            this.infants = infants;
        }

        static Travelers of(JsonObject json) {
            if (json == null) return new Travelers(1, 0, 0);
            int adults = json.has("adults") ? json.get("adults").getAsInt() : 1;
            int children = json.has("children") ? json.get("children").getAsInt() : 0;
            int infants = json.has("infants") ? json.get("infants").getAsInt() : 0;
            if (adults < 1) throw new IllegalArgumentException("At least one adult must travel");
            if (children < 0 || infants < 0) throw new IllegalArgumentException("Negative number of travelers");
            if (infants > adults) throw new IllegalArgumentException("Each infant needs an adult");
            if (adults + children > 9) throw new IllegalArgumentException("At most 9 seats in one booking");
            return new Travelers(adults, children, infants);
        }

        int seats() {
            return adults + children;
        }

        double factor() {
            return adults + 0.75 * children + 0.1 * infants;
        }
    }

    /** One run of a line on a day. */
    static final class Leg {
        final JsonObject line;
        final String carrier;
        final String number;
        final String from;
        final String to;
        final boolean train;
        final int fare;
        final int seats;
        final int minutes;
        final LocalDateTime departure;
        final LocalDateTime arrival;
        private final ZoneOffset fromOffset;
        private final ZoneOffset toOffset;

        Leg(JsonObject line, LocalDate date, int fare, JsonObject data) {
            this.line = line;
            this.carrier = line.get("carrier").getAsString();
            this.number = line.get("number").getAsString();
            this.from = line.get("from").getAsString();
            this.to = line.get("to").getAsString();
            this.train = "TRAIN".equals(string(line, "kind"));
            this.fare = fare;
            this.seats = line.get("seats").getAsInt();
            this.minutes = line.get("minutes").getAsInt();
            this.fromOffset = offset(from, data);
            this.toOffset = offset(to, data);
            LocalDateTime local = LocalDateTime.of(date, LocalTime.parse(line.get("departs").getAsString()));
            // Kept in UTC, so that legs across time zones compare.
            this.departure = local.minusSeconds(fromOffset.getTotalSeconds());
            this.arrival = departure.plusMinutes(minutes);
        }

        private static ZoneOffset offset(String port, JsonObject data) {
            String city = data.getAsJsonObject("ports").getAsJsonObject(port).get("city").getAsString();
            return ZoneOffset.of(data.getAsJsonObject("cities").getAsJsonObject(city).get("utc_offset").getAsString());
        }

        String id() {
            return carrier + number + "-" + departure.plusSeconds(fromOffset.getTotalSeconds()).toLocalDate();
        }

        int bags() {
            JsonObject baggage = line.getAsJsonObject("baggage");
            return baggage == null ? 0 : baggage.get("count").getAsInt();
        }

        JsonObject toJson(Leg next, JsonObject data) {
            JsonObject json = new JsonObject();
            json.addProperty("departure", from);
            json.addProperty("departure_datetime", departure.atOffset(ZoneOffset.UTC).withOffsetSameInstant(fromOffset).format(DATE_TIME));
            json.addProperty("arrival", to);
            json.addProperty("arrival_datetime", arrival.atOffset(ZoneOffset.UTC).withOffsetSameInstant(toOffset).format(DATE_TIME));
            json.addProperty("duration", minutes);
            json.addProperty("equipment", string(line, "equipment"));
            json.addProperty("marketing_carrier", carrier);
            JsonArray marketing = new JsonArray();
            marketing.add(carrier);
            json.add("marketing_carriers", marketing);
            json.addProperty("operating_carrier", carrier);
            json.addProperty("number", number);
            json.addProperty("transport_number", number);
            json.addProperty("virtual_connection", false);
            json.addProperty("transport_kind", train ? "TRAIN" : "AIRPLANE");
            if (next != null) {
                long wait = java.time.Duration.between(arrival, next.departure).toMinutes();
                json.addProperty("transfer_duration", wait);
                // A wait that takes in any time between midnight and six in the morning at the transfer.
                LocalDateTime localArrival = arrival.plusSeconds(toOffset.getTotalSeconds());
                LocalDateTime localNext = localArrival.plusMinutes(wait);
                boolean night = localArrival.toLocalDate().isBefore(localNext.toLocalDate())
                        || localArrival.getHour() < 6 || localNext.getHour() < 6;
                json.addProperty("night_transfer", night);
            }
            if (train) {
                json.addProperty("electronic_registration", true);
                // The train's first and last stations: here the line runs between its two stations.
                json.addProperty("initial_station", from);
                json.addProperty("final_station", to);
            }
            return json;
        }
    }

    /** One way to make one trip: a line, or two with a transfer. */
    static final class Option {
        final List<Leg> legs;

        Option(List<Leg> legs) {
            this.legs = legs;
        }

        LocalDateTime departure() {
            return legs.get(0).departure;
        }

        LocalDateTime arrival() {
            return legs.get(legs.size() - 1).arrival;
        }

        long minutes() {
            return java.time.Duration.between(departure(), arrival()).toMinutes();
        }
    }

    // ---- helpers ----

    /** The cabin of a request by its name or letter; economy when none is given. */
    private static String cabin(String value) {
        if (value == null || value.isBlank()) return "economy";
        switch (value.trim().toLowerCase(Locale.ROOT)) {
            case "y":
            case "economy":
            case "class_economy":
                return "economy";
            case "c":
            case "business":
            case "class_business":
                return "business";
            case "f":
            case "first":
            case "class_first":
                return "first";
            default:
                throw new IllegalArgumentException("Unknown cabin " + value);
        }
    }

    /** A string member under any of the names (the app's JSON may be snake or camel case). */
    private static String string(JsonObject json, String... names) {
        for (String name : names) {
            JsonElement value = json.get(name);
            if (value != null && !value.isJsonNull()) return value.getAsString();
        }
        return null;
    }

    private static JsonObject object(JsonObject json, String... names) {
        for (String name : names) {
            JsonElement value = json.get(name);
            if (value != null && value.isJsonObject()) return value.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray array(JsonObject json, String name) {
        JsonElement value = json.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement json = JsonParser.parseString(text.isEmpty() ? "{}" : text);
        if (!json.isJsonObject()) throw new IllegalArgumentException("The body is not a JSON object");
        return json.getAsJsonObject();
    }

    private static Map<String, List<String>> query(HttpExchange exchange) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
    }

    private static String firstOr(Map<String, List<String>> query, String name, String fallback) {
        String value = first(query, name);
        return value == null || value.isBlank() ? fallback : value;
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
