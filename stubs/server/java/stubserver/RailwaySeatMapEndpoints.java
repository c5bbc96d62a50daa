/*
 * Stand-in for the railway seat map service ("Railway map" host): the cars of each train
 * of a booking's record (POST fetch/v2/rzd_seats_map.json with the booking's token and the record's
 * index), one train for each railway segment of the record, in the itinerary's order. Each train's cars
 * come from data/railway.json by train number: car type, number, compartments and their berths, the
 * fare of a berth (in kopecks: the app reads the amounts as minor units) and the berths already sold; a
 * compartment's free berths are the ones offered. A reservation's railway seats (reserve) are the
 * request's chosen seats applied to these cars.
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
import java.util.List;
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

    /**
     * The railway seats that a reservation takes (booking v4/reserving_seats, its rzd_seats): each record's
     * preferred seats (a car and seat for a passenger) applied to its car of data/railway.json, as the
     * booking then shows them. A car the train lacks, or a seat that is sold or not in the car, fails
     * the reservation (IllegalArgumentException with the reason).
     */
    static JsonArray reserve(JsonArray requested, JsonObject booking, Path dataDir) throws IOException {
        JsonObject trains = JsonParser.parseString(Files.readString(dataDir.resolve("railway.json"))).getAsJsonObject()
                .getAsJsonObject("trains");
        String currency = booking.get("currency").getAsString();
        JsonArray records = new JsonArray();
        for (JsonElement element : requested) {
            JsonObject request = element.getAsJsonObject();
            int record = request.get("record_index").getAsInt();
            List<String> numbers = new ArrayList<>();
            for (JsonElement segment : booking.getAsJsonArray("itinerary")) {
                if (segment.getAsJsonObject().get("record_index").getAsInt() == record) {
                    numbers.add(segment.getAsJsonObject().get("flight_number").getAsString());
                }
            }
            JsonObject preferred = request.getAsJsonObject("seats");
            JsonArray applied = new JsonArray();
            JsonArray choices = preferred.has("standard") && preferred.get("standard").isJsonArray()
                    ? preferred.getAsJsonArray("standard") : new JsonArray();
            for (JsonElement choiceElement : choices) {
                JsonObject choice = choiceElement.getAsJsonObject();
                int segmentIndex = choice.get("segment_index").getAsInt();
                if (segmentIndex >= numbers.size()) throw new IllegalArgumentException("No railway segment " + segmentIndex + " on record " + record);
                JsonObject train = trains.getAsJsonObject(numbers.get(segmentIndex));
                String carNumber = choice.has("car_number") ? choice.get("car_number").getAsString() : "";
                JsonObject car = null;
                for (JsonElement candidate : train == null ? new JsonArray() : train.getAsJsonArray("cars")) {
                    if (candidate.getAsJsonObject().get("number").getAsString().equals(carNumber)) car = candidate.getAsJsonObject();
                }
                if (car == null) throw new IllegalArgumentException("No car " + carNumber + " on train " + numbers.get(segmentIndex));
                String seat = choice.has("seat_number") ? choice.get("seat_number").getAsString() : null;
                int berths = car.get("compartments").getAsInt() * car.get("berths_per_compartment").getAsInt();
                if (seat != null && (!seat.matches("\\d+") || Integer.parseInt(seat) < 1 || Integer.parseInt(seat) > berths
                        || car.getAsJsonArray("sold").contains(new com.google.gson.JsonPrimitive(seat)))) {
                    throw new IllegalArgumentException("Seat " + seat + " of car " + carNumber + " is not free");
                }
                JsonObject assignment = new JsonObject();
                assignment.add("segment_index", choice.get("segment_index"));
                assignment.add("passenger_index", choice.get("passenger_index"));
                assignment.addProperty("type", "seat");
                assignment.addProperty("car_type", car.get("type").getAsString());
                assignment.addProperty("car_number", carNumber);
                assignment.addProperty("service_class", car.get("service_class").getAsString());
                assignment.addProperty("seat_number", seat);
                assignment.addProperty("seat_type", seat == null ? "no_value" : Integer.parseInt(seat) % 2 == 1 ? "lower" : "upper");
                assignment.add("refundable", choice.has("refundable") ? choice.get("refundable") : new com.google.gson.JsonPrimitive(true));
                JsonObject carrier = new JsonObject();
                carrier.addProperty("name", train.get("carrier").getAsString());
                assignment.add("carrier_info", carrier);
                JsonObject price = new JsonObject();
                price.addProperty("total", car.get("fare").getAsLong() + car.get("service").getAsLong());
                price.addProperty("markup", 0);
                price.addProperty("currency", currency);
                assignment.add("price", price);
                assignment.addProperty("bedding", car.getAsJsonArray("services").contains(new com.google.gson.JsonPrimitive("bedclothes")));
                applied.add(assignment);
            }
            JsonObject seats = new JsonObject();
            seats.add("preferred_seating", preferred);
            seats.add("applied_seating", applied);
            seats.add("cars", request.has("cars") ? request.get("cars") : new JsonArray());
            JsonObject json = new JsonObject();
            json.addProperty("record_index", record);
            json.add("seats", seats);
            records.add(json);
        }
        return records;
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
