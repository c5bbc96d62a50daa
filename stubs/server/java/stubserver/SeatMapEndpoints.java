/*
 * Stand-in for the seat map service ("Seat Picker" host): the aircraft scheme of each
 * flight of a booking's record (POST /fetch/seats_map.json with the booking's token and the record's
 * index; the app's SeatMapApi names the path from the host's root). Each flight's scheme is drawn
 * from its aircraft type (the itinerary's "equipment") by data/seat_maps.json: rows, seat letters
 * with the aisle, window letters, exit and wing rows; a seat is available unless it is taken on
 * that flight ("occupied", by flight number and departure day). The free seats are also
 * the booking's seat products (group "seat_selection" of BookingHandlers' available_groups, products.json
 * and add_items), one for each segment and traveller, priced by seat type ("prices").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

final class SeatMapEndpoints {

    static final String PREFIX = "seatpicker/";

    private SeatMapEndpoints() {
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Seat Picker", PREFIX);
    }

    /** The seat maps of the record that the request names, or null for another path. */
    static JsonElement answer(String path, String method, JsonElement body, Path dataDir, Map<String, JsonObject> bookings) throws IOException {
        if (!method.equals("POST") || !path.equals("fetch/seats_map.json")) return null;
        JsonObject request = body.getAsJsonObject();
        JsonObject booking = request.has("token") ? bookings.get(request.get("token").getAsString()) : null;
        if (booking == null || !request.has("record_index")) return fail("Unknown booking");
        int record = request.get("record_index").getAsInt();
        JsonObject data = JsonParser.parseString(Files.readString(dataDir.resolve("seat_maps.json"))).getAsJsonObject();
        JsonArray maps = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("itinerary")) {
            JsonObject segment = element.getAsJsonObject();
            if (segment.get("record_index").getAsInt() != record) continue;
            JsonObject aircraft = data.getAsJsonObject("equipment").getAsJsonObject(segment.get("equipment").getAsString());
            if (aircraft == null) return fail("No seat map for aircraft " + segment.get("equipment").getAsString());
            maps.add(seatMap(aircraft, taken(data, segment)));
        }
        if (maps.size() == 0) return fail("No record " + record);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("data", maps);
        return answer;
    }

    /**
     * The seats on sale for the booking (group "seat_selection"): every free seat of each flight's scheme,
     * for each segment and each traveller who takes a seat, priced by its type from data/seat_maps.json's
     * "prices" (a seat in an exit row gives legroom, else a window or a standard seat).
     */
    static JsonArray offers(JsonObject booking, Path dataDir) throws IOException {
        JsonArray offers = new JsonArray();
        JsonObject data = JsonParser.parseString(Files.readString(dataDir.resolve("seat_maps.json"))).getAsJsonObject();
        JsonArray passengers = booking.getAsJsonArray("passengers");
        if (passengers == null || !data.has("prices")) return offers;
        Map<Integer, Integer> segmentOfRecord = new java.util.HashMap<>();
        for (JsonElement element : booking.getAsJsonArray("itinerary")) {
            JsonObject segment = element.getAsJsonObject();
            int record = segment.get("record_index").getAsInt();
            int index = segmentOfRecord.merge(record, 1, Integer::sum) - 1;
            JsonObject aircraft = segment.has("equipment") ? data.getAsJsonObject("equipment").getAsJsonObject(segment.get("equipment").getAsString()) : null;
            if (aircraft == null) continue;
            JsonArray taken = taken(data, segment);
            String windows = aircraft.get("window").getAsString();
            for (int row = aircraft.get("first_row").getAsInt(); row <= aircraft.get("last_row").getAsInt(); row++) {
                for (char letter : aircraft.get("layout").getAsString().replace(" ", "").toCharArray()) {
                    String label = row + String.valueOf(letter);
                    if (contains(taken, label)) continue;
                    String type = contains(aircraft.getAsJsonArray("exit_rows"), String.valueOf(row)) ? "extra_legroom"
                            : windows.indexOf(letter) >= 0 ? "window" : "standard";
                    for (int passenger = 0; passenger < passengers.size(); passenger++) {
                        String age = passengers.get(passenger).getAsJsonObject().get("age_group").getAsString();
                        if (age.equals("infant")) continue;
                        offers.add(offer(booking, segment, record, index, passenger, age, row, letter, type,
                                data.getAsJsonObject("prices").get(type).getAsLong()));
                    }
                }
            }
        }
        return offers;
    }

    private static JsonObject offer(JsonObject booking, JsonObject segment, int record, int index, int passenger, String age,
                                    int row, char letter, String type, long total) {
        JsonObject price = new JsonObject();
        price.addProperty("total", total);
        price.addProperty("currency", booking.get("currency").getAsString());
        JsonObject target = new JsonObject();
        target.addProperty("trip_index", segment.get("trip_index").getAsInt());
        target.addProperty("record_index", record);
        target.addProperty("segment_index", index);
        target.addProperty("passenger_index", passenger);
        target.addProperty("passenger_type", age);
        JsonObject seat = new JsonObject();
        seat.addProperty("type", type);
        seat.addProperty("row", row);
        seat.addProperty("position", String.valueOf(letter));
        JsonArray vehicles = new JsonArray();
        vehicles.add("AIRPLANE");
        JsonObject description = new JsonObject();
        description.add("seat", seat);
        description.add("vehicle_types", vehicles);
        JsonObject offer = new JsonObject();
        offer.addProperty("token", "seat-" + booking.get("token").getAsString() + "-" + record + "-" + index + "-" + passenger + "-" + row + letter);
        offer.addProperty("group", "seat_selection");
        offer.addProperty("subgroup", "seat_selection");
        offer.add("price", price);
        offer.addProperty("selected", false);
        offer.add("target", target);
        offer.add("description", description);
        return offer;
    }

    /** The seats taken on the segment's flight, by label ("12A"). */
    private static JsonArray taken(JsonObject data, JsonObject segment) {
        String flight = segment.get("carrier_code").getAsString() + segment.get("flight_number").getAsString()
                + " " + segment.get("departure_date").getAsString().substring(0, 10);
        JsonObject occupied = data.getAsJsonObject("occupied");
        return occupied.has(flight) ? occupied.getAsJsonArray(flight) : new JsonArray();
    }

    private static JsonObject seatMap(JsonObject aircraft, JsonArray taken) {
        String layout = aircraft.get("layout").getAsString();
        String windows = aircraft.get("window").getAsString();
        JsonArray rows = new JsonArray();
        for (int number = aircraft.get("first_row").getAsInt(); number <= aircraft.get("last_row").getAsInt(); number++) {
            JsonArray seats = new JsonArray();
            for (char letter : layout.toCharArray()) {
                JsonObject item = new JsonObject();
                if (letter == ' ') {
                    item.addProperty("type", "aisle");
                } else {
                    String label = number + String.valueOf(letter);
                    item.addProperty("type", "seat");
                    item.addProperty("position", String.valueOf(letter));
                    item.addProperty("window", windows.indexOf(letter) >= 0);
                    item.addProperty("available", !contains(taken, label));
                    item.addProperty("name", label);
                }
                seats.add(item);
            }
            JsonObject row = new JsonObject();
            row.addProperty("row", number);
            row.add("seats", seats);
            rows.add(row);
        }
        JsonObject characteristics = new JsonObject();
        characteristics.add("exit_rows", aircraft.get("exit_rows").deepCopy());
        characteristics.add("wing_rows", aircraft.get("wing_rows").deepCopy());
        characteristics.add("decks", aircraft.get("decks").deepCopy());
        JsonObject map = new JsonObject();
        map.add("seat_characteristics", characteristics);
        map.add("schema", rows);
        return map;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) if (element.getAsString().equals(value)) return true;
        return false;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("error", "seatMapNotFound");
        answer.addProperty("message", message);
        return answer;
    }
}
