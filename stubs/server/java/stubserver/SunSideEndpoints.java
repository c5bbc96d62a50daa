/*
 * Stand-in for the sun-side service of the seat picker: POST booking/sun_data
 * with a flight leg, the IATA codes of its ends (start_name, finish_name) and its departure and arrival
 * times with their zone offset (start_time, finish_time). The flight is followed minute by minute along the
 * great circle between the two airports (their places sit in data/airports.json); at each minute the sun's
 * position over the aircraft is worked out from the date and time, and the minute counts as night when the
 * sun is below the horizon, else for the side of the cabin that faces it against the aircraft's heading.
 * The answer gives each share of the flight time (0.0 to 1.0) as flight_stats (left, right, night), or no
 * flight_stats for an airport that the data does not hold or times that make no flight.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

final class SunSideEndpoints {

    static final String SUN_DATA = BookingHandlers.PREFIX + "sun_data";

    /** The app's time pattern: ISO local date and time, the offset as "+03:00", "+0300" or "Z". */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[XXX][XX]");

    private SunSideEndpoints() {
    }

    /** The sun shares of the leg that the request names, or null for another path. */
    static JsonElement answer(String path, String method, JsonElement body, Path dataDir) throws IOException {
        if (!method.equals("POST") || !path.equals(SUN_DATA)) return null;
        JsonObject request = body.getAsJsonObject();
        JsonObject airports = JsonParser.parseString(Files.readString(dataDir.resolve("airports.json")))
                .getAsJsonObject().getAsJsonObject("airports");
        JsonObject from = airport(airports, request, "start_name");
        JsonObject to = airport(airports, request, "finish_name");
        long start = instant(request, "start_time");
        long finish = instant(request, "finish_time");
        JsonObject answer = new JsonObject();
        if (from == null || to == null || start < 0 || finish <= start) {
            answer.add("flight_stats", null);
            return answer;
        }
        answer.add("flight_stats", stats(from.get("lat").getAsDouble(), from.get("lon").getAsDouble(),
                to.get("lat").getAsDouble(), to.get("lon").getAsDouble(), start, finish));
        return answer;
    }

    /**
     * The shares of the flight from (lat1, lon1) at start to (lat2, lon2) at finish (epoch milliseconds):
     * one sample in the middle of each minute, the aircraft on the great circle as far as the time has gone.
     */
    private static JsonObject stats(double lat1, double lon1, double lat2, double lon2, long start, long finish) {
        int minutes = (int) Math.max(1, Math.round((finish - start) / 60_000.0));
        int left = 0;
        int right = 0;
        int night = 0;
        for (int i = 0; i < minutes; i++) {
            double part = (i + 0.5) / minutes;
            double[] place = onGreatCircle(lat1, lon1, lat2, lon2, part);
            double[] sun = sun(place[0], place[1], start + (long) ((finish - start) * part));
            if (sun[0] < 0) {
                night++;
            } else {
                double relative = ((sun[1] - bearing(place[0], place[1], lat2, lon2)) % 360 + 360) % 360;
                if (relative < 180) right++; else left++;
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("left", (double) left / minutes);
        stats.addProperty("right", (double) right / minutes);
        stats.addProperty("night", (double) night / minutes);
        return stats;
    }

    /** The point (latitude, longitude in degrees) at the given part of the great circle between two points. */
    private static double[] onGreatCircle(double lat1, double lon1, double lat2, double lon2, double part) {
        double[] a = vector(lat1, lon1);
        double[] b = vector(lat2, lon2);
        double angle = Math.acos(Math.max(-1, Math.min(1, a[0] * b[0] + a[1] * b[1] + a[2] * b[2])));
        if (angle < 1e-9) return new double[]{lat1, lon1};
        double wa = Math.sin((1 - part) * angle) / Math.sin(angle);
        double wb = Math.sin(part * angle) / Math.sin(angle);
        double x = wa * a[0] + wb * b[0];
        double y = wa * a[1] + wb * b[1];
        double z = wa * a[2] + wb * b[2];
        return new double[]{Math.toDegrees(Math.atan2(z, Math.hypot(x, y))), Math.toDegrees(Math.atan2(y, x))};
    }

    private static double[] vector(double lat, double lon) {
        double phi = Math.toRadians(lat);
        double lambda = Math.toRadians(lon);
        return new double[]{Math.cos(phi) * Math.cos(lambda), Math.cos(phi) * Math.sin(lambda), Math.sin(phi)};
    }

    /** The initial course (degrees from north, clockwise) from the first point towards the second. */
    private static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        double dLambda = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dLambda) * Math.cos(phi2);
        double x = Math.cos(phi1) * Math.sin(phi2) - Math.sin(phi1) * Math.cos(phi2) * Math.cos(dLambda);
        return Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * The sun's elevation above the horizon and its azimuth (degrees from north, clockwise) seen from the point
     * at the instant (epoch milliseconds): its ecliptic longitude from the mean anomaly, then right ascension and
     * declination, and the local hour angle from the sidereal time.
     */
    private static double[] sun(double lat, double lon, long time) {
        double days = time / 86_400_000.0 + 2440587.5 - 2451545.0;
        double anomaly = Math.toRadians(357.529 + 0.98560028 * days);
        double meanLongitude = 280.459 + 0.98564736 * days;
        double longitude = Math.toRadians(meanLongitude + 1.915 * Math.sin(anomaly) + 0.020 * Math.sin(2 * anomaly));
        double obliquity = Math.toRadians(23.439 - 0.00000036 * days);
        double ascension = Math.atan2(Math.cos(obliquity) * Math.sin(longitude), Math.cos(longitude));
        double declination = Math.asin(Math.sin(obliquity) * Math.sin(longitude));
        double sidereal = 280.46061837 + 360.98564736629 * days;
        double hourAngle = Math.toRadians(sidereal + lon) - ascension;
        double phi = Math.toRadians(lat);
        double elevation = Math.asin(Math.sin(phi) * Math.sin(declination)
                + Math.cos(phi) * Math.cos(declination) * Math.cos(hourAngle));
        double azimuth = Math.atan2(-Math.cos(declination) * Math.sin(hourAngle),
                Math.sin(declination) * Math.cos(phi) - Math.cos(declination) * Math.cos(hourAngle) * Math.sin(phi));
        return new double[]{Math.toDegrees(elevation), Math.toDegrees(azimuth)};
    }

    private static JsonObject airport(JsonObject airports, JsonObject request, String field) {
        JsonElement code = request.get(field);
        return code == null || code.isJsonNull() ? null : airports.getAsJsonObject(code.getAsString());
    }

    /** The request's time as epoch milliseconds, or -1 when it is missing or not in the app's pattern. */
    private static long instant(JsonObject request, String field) {
        JsonElement value = request.get(field);
        if (value == null || value.isJsonNull()) return -1;
        try {
            return OffsetDateTime.parse(value.getAsString(), TIME).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return -1;
        }
    }
}
