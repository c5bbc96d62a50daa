/*
 * Stand-in for the extra services of a booking's ancillary order on the "Booking and Payment" host (Cyrovia),
 * the offers of the second booking step beside the extra baggage (BookingHandlers), built from the
 * booking made here: a meal for each segment and each traveller who takes a seat (group "meal"), online check-in
 * for the whole booking and with a seat position ("online_selvevia", subgroups "online_selvevia_dp" and
 * "online_selvevia"), the priority support tariffs ("support") and the refund guarantee, priced as a share of
 * the fares that the booking reserved ("kb_refund"), and the connection guarantee for each traveller
 * ("virtual_interline_insurance"). BookingHandlers lists their groups in available_groups,
 * serves them in products.json, adds them with add_items and takes items out of the order with
 * remove_items.json. The dishes, tariffs and prices sit in data/extras.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

final class ExtrasEndpoints {

    static final String[] GROUPS = {"meal", "online_selvevia", "support", "kb_refund", "virtual_interline_insurance"};

    private ExtrasEndpoints() {
    }

    static JsonObject data(Path dataDir) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("extras.json"))).getAsJsonObject();
    }

    /** The groups of the extra services that the booking can take (those with at least one offer). */
    static JsonArray groups(JsonObject booking, JsonObject extras) {
        JsonArray groups = new JsonArray();
        for (String group : GROUPS) {
            JsonArray only = new JsonArray();
            only.add(group);
            if (offers(booking, only, extras).size() == 0) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("group", group);
            entry.addProperty("flow_type", "booking");
            entry.add("subgroups", new JsonArray());
            groups.add(entry);
        }
        return groups;
    }

    /** The offers of the groups asked for (all when none is named) for the booking with its reserved fares. */
    static JsonArray offers(JsonObject booking, JsonArray groups, JsonObject extras) {
        JsonArray offers = new JsonArray();
        if (!booking.has("fare_keys")) return offers;
        String token = booking.get("token").getAsString();
        String currency = booking.get("currency").getAsString();
        JsonArray fareKeys = booking.getAsJsonArray("fare_keys");
        JsonArray passengers = booking.getAsJsonArray("passengers");
        if (asked(groups, "meal")) {
            int[] segmentOfRecord = new int[fareKeys.size()];
            for (JsonElement element : booking.getAsJsonArray("itinerary")) {
                JsonObject segment = element.getAsJsonObject();
                int record = segment.get("record_index").getAsInt();
                int index = segmentOfRecord[record]++;
                for (JsonElement dishElement : extras.getAsJsonObject("meal").getAsJsonArray("dishes")) {
                    JsonObject dish = dishElement.getAsJsonObject();
                    for (int passenger = 0; passenger < passengers.size(); passenger++) {
                        String age = passengers.get(passenger).getAsJsonObject().get("age_group").getAsString();
                        if (!dish.getAsJsonObject("price").has(age)) continue;
                        JsonObject target = target(segment.get("trip_index").getAsInt(), record);
                        target.addProperty("segment_index", index);
                        target.addProperty("passenger_index", passenger);
                        target.addProperty("passenger_type", age);
                        target.addProperty("fare_variant_key", fareKeys.get(record).getAsString());
                        JsonObject meals = new JsonObject();
                        meals.add("title", dish.get("title").deepCopy());
                        meals.add("info", dish.get("info"));
                        meals.addProperty("multiselect", false);
                        JsonObject params = new JsonObject();
                        params.add("meals", meals);
                        JsonObject description = description();
                        description.add("meal_params", params);
                        JsonObject offer = offer("meal-" + token + "-" + record + "-" + index + "-" + passenger + "-" + dish.get("code").getAsString(),
                                "meal", "meal", dish.getAsJsonObject("price").get(age).getAsLong(), currency, description);
                        offer.add("target", target);
                        offers.add(offer);
                    }
                }
            }
        }
        if (asked(groups, "online_selvevia")) {
            JsonObject registration = extras.getAsJsonObject("online_registration");
            offers.add(offer("checkin-" + token, "online_selvevia", "online_selvevia_dp",
                    registration.get("plain_price").getAsLong() * passengers.size(), currency, description()));
            for (JsonElement element : registration.getAsJsonArray("positions")) {
                JsonObject position = element.getAsJsonObject();
                JsonObject description = description();
                description.add("position", position.deepCopy());
                offers.add(offer("checkin-" + token + "-" + position.get("along").getAsString() + "-" + position.get("across").getAsString(),
                        "online_selvevia", "online_selvevia", registration.get("seat_price").getAsLong() * passengers.size(), currency, description));
            }
        }
        if (asked(groups, "support")) {
            for (JsonElement element : extras.getAsJsonArray("support")) {
                JsonObject tariff = element.getAsJsonObject();
                JsonObject description = description();
                description.add("title", tariff.get("title"));
                offers.add(offer("support-" + token + "-" + tariff.get("title").getAsString(), "support", "support",
                        tariff.get("price").getAsLong(), currency, description));
            }
        }
        if (asked(groups, "kb_refund")) {
            long fares = 0;
            for (JsonElement record : booking.getAsJsonArray("record_quote_details")) {
                for (JsonElement quote : record.getAsJsonArray()) fares += quote.getAsJsonObject().get("quote").getAsLong();
            }
            long percent = extras.getAsJsonObject("refund").get("percent_of_fare").getAsLong();
            offers.add(offer("refund-" + token, "kb_refund", "kb_refund", fares * percent / 100, currency, description()));
        }
        if (asked(groups, "virtual_interline_insurance")) {
            offers.add(offer("guarantee-" + token, "virtual_interline_insurance", "virtual_interline_insurance",
                    extras.getAsJsonObject("guarantee").get("price").getAsLong() * passengers.size(), currency, description()));
        }
        return offers;
    }

    /** Takes the items named by token out of the order's items; the items taken out, as the order had them. */
    static JsonObject removeItems(JsonArray items, JsonArray tokens) {
        JsonArray removed = new JsonArray();
        for (JsonElement token : tokens) {
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i).getAsJsonObject();
                if (!item.get("token").getAsString().equals(token.getAsString())) continue;
                items.remove(i);
                item.addProperty("order_item_status", "removed");
                removed.add(item);
                break;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("order_items", removed);
        return answer;
    }

    private static boolean asked(JsonArray groups, String group) {
        if (groups == null) return true;
        for (JsonElement element : groups) if (element.getAsString().equals(group)) return true;
        return false;
    }

    private static JsonObject target(int trip, int record) {
        JsonObject target = new JsonObject();
        target.addProperty("trip_index", trip);
        target.addProperty("record_index", record);
        return target;
    }

    private static JsonObject description() {
        JsonArray vehicles = new JsonArray();
        vehicles.add("AIRPLANE");
        JsonObject description = new JsonObject();
        description.add("vehicle_types", vehicles);
        return description;
    }

    private static JsonObject offer(String token, String group, String subgroup, long total, String currency, JsonObject description) {
        JsonObject price = new JsonObject();
        price.addProperty("total", total);
        price.addProperty("currency", currency);
        JsonObject offer = new JsonObject();
        offer.addProperty("token", token);
        offer.addProperty("group", group);
        offer.addProperty("subgroup", subgroup);
        offer.add("price", price);
        offer.addProperty("selected", false);
        offer.add("target", target(0, 0));
        offer.add("description", description);
        return offer;
    }
}
