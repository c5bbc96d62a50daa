/*
 * Stand-in for the railway seat map service ("Railway map" host), issue 10/11: the cars of each train
 * of a booking's record (POST fetch/v2/rzd_seats_map.json with the booking's token and the record's
 * index), one train for each railway segment of the record, in the itinerary's order. Each train's cars
 * come from data/railway.json by train number: car type, number, compartments and their berths, the
 * fare of a berth (in kopecks: the app reads the amounts as minor units) and the berths already sold; a
 * compartment's free berths are the ones offered.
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

final class RailwaySeatMapEndpoints {

    static final String PREFIX = "railway/";

    private RailwaySeatMapEndpoints() {
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Railway map", PREFIX);
    }

    /** The trains of the record that the request names, or null for another path. */
    static JsonElement answer(String path, String method, JsonElement body, Path dataDir, Map<String, JsonObject> bookings) throws IOException {
        if (!method.equals("POST") || !path.equals(PREFIX + "fetch/v2/rzd_seats_map.json")) return null;
        JsonObject request = body.getAsJsonObject();
        JsonObject booking = request.has("token") ? bookings.get(request.get("token").getAsString()) : null;
        if (booking == null || !request.has("record_index")) return fail("Unknown booking");
        int record = request.get("record_index").getAsInt();
        JsonObject trains = JsonParser.parseString(Files.readString(dataDir.resolve("railway.json"))).getAsJsonObject()
                .getAsJsonObject("trains");
        String currency = booking.get("currency").getAsString();
        JsonArray seats = new JsonArray();
        for (JsonElement element : booking.getAsJsonArray("itinerary")) {
            JsonObject segment = element.getAsJsonObject();
            if (segment.get("record_index").getAsInt() != record) continue;
            String number = segment.get("flight_number").getAsString();
            JsonObject train = trains.getAsJsonObject(number);
            if (train == null) return fail("No train " + number);
            seats.add(train(number, train, currency));
        }
        if (seats.size() == 0) return fail("No railway record " + record);
        JsonObject data = new JsonObject();
        data.add("seats", seats);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject train(String number, JsonObject train, String currency) {
        JsonArray cars = new JsonArray();
        for (JsonElement element : train.getAsJsonArray("cars")) {
            cars.add(car(element.getAsJsonObject(), train.get("carrier").getAsString(), currency));
        }
        JsonObject json = new JsonObject();
        json.addProperty("train_number", number);
        json.add("train_name", train.get("name"));
        json.add("cars", cars);
        return json;
    }

    /** A car: its compartments of berths, numbered from 1; a berth of odd number is a lower one. */
    private static JsonObject car(JsonObject car, String carrier, String currency) {
        JsonArray sold = car.getAsJsonArray("sold");
        int perCompartment = car.get("berths_per_compartment").getAsInt();
        JsonArray free = new JsonArray();
        JsonArray compartments = new JsonArray();
        for (int c = 0; c < car.get("compartments").getAsInt(); c++) {
            JsonArray places = new JsonArray();
            for (int b = 1; b <= perCompartment; b++) {
                String seat = String.valueOf(c * perCompartment + b);
                if (sold.contains(new com.google.gson.JsonPrimitive(seat))) continue;
                free.add(seat);
                JsonObject place = new JsonObject();
                place.addProperty("seat", seat);
                JsonArray range = new JsonArray();
                range.add(seat);
                place.add("seats_range", range);
                place.addProperty("car_place_type", b % 2 == 1 ? "lower" : "upper");
                JsonObject price = new JsonObject();
                price.addProperty("min_amount", car.get("fare").getAsLong());
                price.addProperty("max_amount", car.get("fare").getAsLong());
                price.addProperty("service", car.get("service").getAsLong());
                price.addProperty("provider_currency", currency);
                place.add("price", price);
                places.add(place);
            }
            JsonObject compartment = new JsonObject();
            compartment.addProperty("compartment_number", String.valueOf(c + 1));
            compartment.add("gender", car.get("gender"));
            compartment.addProperty("service_class", car.get("service_class").getAsString());
            compartment.addProperty("place_reservation_type", "usual");
            compartment.add("services", car.get("services"));
            compartment.add("discounts", new JsonArray());
            compartment.add("places", places);
            compartment.addProperty("has_non_refundable_tariff", false);
            compartment.addProperty("only_non_refundable_tariff", false);
            compartments.add(compartment);
        }
        JsonObject json = new JsonObject();
        json.addProperty("car_type", car.get("type").getAsString());
        json.addProperty("is_two_storey", false);
        json.addProperty("car_number", car.get("number").getAsString());
        json.addProperty("car_description", car.get("description").getAsString());
        json.addProperty("carrier_name", carrier);
        json.addProperty("has_electronic_registration", true);
        json.addProperty("is_child_tariff_type_allowed", true);
        json.addProperty("is_bedding_selection_possible", car.get("services").getAsJsonArray().contains(new com.google.gson.JsonPrimitive("bedclothes")));
        json.add("car_schemes", null);
        json.add("places", free);
        json.add("compartments", compartments);
        json.add("arrival_time", null);
        return json;
    }

    private static JsonObject fail(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "error");
        answer.addProperty("message", message);
        return answer;
    }
}
