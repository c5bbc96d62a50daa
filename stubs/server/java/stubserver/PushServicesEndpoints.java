/*
 * Stand-in for the backend endpoints of push and background services: an account's push
 * token registration (host "Booking Pushes": account/register_push_token.json and
 * account/unregister_push_token.json), the analytics events (host "Analytics": events are posted
 * to the host itself) and the file storage (host "File Attachments", on that host's path:
 * file_storage/attachments.json
 * takes a multipart upload and answers the file's token, account/file_attachments/get.json names
 * one of an account's attachments, files/<uuid> serves a file's bytes) and the marketing
 * platform's subscriptions (host "GalveNor": galvenor/subscriptions/list.json gives a device's
 * subscriptions, galvenor/update_subscriptions.json changes them; a device starts unsubscribed from
 * the channels of marketing_subscriptions.json; v3/operations/sync takes the SDK's sync operations). The accounts are those of orders.json, their
 * attachments sit in attachments.json; what the app sends is kept in memory for the server's life.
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
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

public final class PushServicesEndpoints {

    static final String PUSHES = "pushes/";
    static final String ANALYTICS = "analytics/";
    static final String FILES = "files/";
    static final String MARKETING = "marketing/";

    /** Error codes of the account API. */
    private static final int VALIDATION = 11;
    private static final int NOT_FOUND = 12;
    private static final int AUTH_TOKEN_EXPIRED = 15;

    private static final String ANALYTICS_ENDPOINT = "analytics.site.event";

    private final Path dataDir;
    private final Supplier<String> filesUrl;
    private final Map<String, Set<String>> pushTokens = new LinkedHashMap<>();
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, StoredFile> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    /** A device (its id_mobile_app) to its subscriptions by channel and topic. */
    private final Map<String, Map<String, JsonObject>> marketing = new LinkedHashMap<>();
    private final List<JsonObject> operations = Collections.synchronizedList(new ArrayList<>());

    PushServicesEndpoints(Path dataDir, Supplier<String> filesUrl) {
        this.dataDir = dataDir;
        this.filesUrl = filesUrl;
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Booking Pushes", PUSHES);
        StubServer.PATHS.putIfAbsent("Analytics", ANALYTICS);
        StubServer.PATHS.putIfAbsent("File Attachments", FILES);
        StubServer.PATHS.putIfAbsent("GalveNor", MARKETING);
    }

    /** The push tokens registered for an account (its auth token), in the order they came. */
    public synchronized List<String> pushTokens(String authToken) {
        return new ArrayList<>(pushTokens.getOrDefault(authToken, Collections.emptySet()));
    }

    /** The marketing subscriptions that the devices have switched on (channel/topic), in the order of the devices. */
    public synchronized List<String> marketingSubscribed() {
        List<String> on = new ArrayList<>();
        for (Map<String, JsonObject> subscriptions : marketing.values()) {
            subscriptions.forEach((key, subscription) -> {
                if (subscription.get("isSubscribed").getAsBoolean()) on.add(key);
            });
        }
        return on;
    }

    /** The marketing platform's sync operations received: each one's operation, endpointId and body. */
    public List<JsonObject> marketingOperations() {
        synchronized (operations) {
            return new ArrayList<>(operations);
        }
    }

    /** The analytics events received: each one's data (name, client_id, params). */
    public List<JsonObject> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Whether an upload is kept under the token. */
    boolean holds(String token) {
        return uploads.containsKey(token);
    }

    /** The bytes of each file uploaded, in the order they came. */
    public List<byte[]> uploadedFiles() {
        synchronized (uploads) {
            List<byte[]> files = new ArrayList<>();
            for (StoredFile file : uploads.values()) files.add(file.bytes);
            return files;
        }
    }

    /** Answers a request for one of these endpoints; false when the path is not theirs. */
    boolean handle(HttpExchange exchange, String path, String method) throws IOException {
        if (path.equals(StubServer.PATHS.get("File Attachments") + "file_storage/attachments.json") && method.equals("POST")) {
            send(exchange, 200, upload(exchange));
            return true;
        }
        if (path.startsWith(FILES + "files/") && method.equals("GET")) {
            StoredFile file = file(path.substring((FILES + "files/").length()));
            if (file == null) {
                send(exchange, 404, fail(NOT_FOUND, "NotFound"));
            } else {
                exchange.getResponseHeaders().set("Content-Type", file.contentType);
                exchange.sendResponseHeaders(200, file.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(file.bytes);
                }
            }
            return true;
        }
        if (!method.equals("POST")) return false;
        JsonObject answer;
        if (path.equals(PUSHES + "account/register_push_token.json")) {
            answer = registerPushToken(body(exchange), true);
        } else if (path.equals(PUSHES + "account/unregister_push_token.json")) {
            answer = registerPushToken(body(exchange), false);
        } else if (path.equals(ANALYTICS) || path.equals(ANALYTICS.substring(0, ANALYTICS.length() - 1))) {
            answer = analyticsEvent(body(exchange));
        } else if (path.equals(FILES + "account/file_attachments/get.json")) {
            answer = fileAttachment(body(exchange));
        } else if (path.equals(MARKETING + "galvenor/subscriptions/list.json")) {
            answer = marketingSubscriptions(body(exchange), null);
        } else if (path.equals(MARKETING + "galvenor/update_subscriptions.json")) {
            JsonObject request = body(exchange);
            JsonElement changes = request.get("subscriptions");
            if (changes == null || !changes.isJsonArray()) {
                answer = fail(VALIDATION, "Validation");
            } else {
                answer = marketingSubscriptions(request, changes.getAsJsonArray());
            }
        } else if (path.equals(MARKETING + "v3/operations/sync")) {
            answer = marketingOperation(StubServer.query(exchange), body(exchange));
        } else {
            return false;
        }
        send(exchange, 200, answer);
        return true;
    }

    /**
     * Adds (or drops) the request's push token to the account that its client code (the auth
     * token) names. The token must not be blank.
     */
    synchronized JsonObject registerPushToken(JsonObject request, boolean register) throws IOException {
        String authToken = string(request, "client_code");
        if (authToken == null || !accounts().contains(authToken)) return fail(AUTH_TOKEN_EXPIRED, "AuthTokenExpired");
        JsonElement fcm = request.get("fcm");
        String pushToken = fcm != null && fcm.isJsonObject() ? string(fcm.getAsJsonObject(), "push_token") : null;
        if (pushToken == null || pushToken.isBlank()) return fail(VALIDATION, "Validation");
        Set<String> tokens = pushTokens.computeIfAbsent(authToken, key -> new LinkedHashSet<>());
        if (register) {
            tokens.add(pushToken);
        } else if (!tokens.remove(pushToken)) {
            return fail(NOT_FOUND, "NotFound");
        }
        return success();
    }

    /**
     * The subscriptions of the request's device (id_mobile_app, for its endpoint_id), after the
     * given changes: each names its channel (pointOfContact), its topic for a push and whether it
     * is on. A listing answers "subscriptions", an update the customer with them.
     */
    synchronized JsonObject marketingSubscriptions(JsonObject request, JsonArray changes) throws IOException {
        String device = string(request, "id_mobile_app");
        String endpoint = string(request, "endpoint_id");
        if (device == null || device.isBlank() || endpoint == null || endpoint.isBlank()) return fail(VALIDATION, "Validation");
        Map<String, JsonObject> subscriptions = marketing.get(device);
        if (subscriptions == null) {
            subscriptions = new LinkedHashMap<>();
            JsonObject defaults = JsonParser.parseString(
                    new String(Files.readAllBytes(dataDir.resolve("marketing_subscriptions.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement element : defaults.getAsJsonArray("subscriptions")) {
                JsonObject subscription = element.getAsJsonObject().deepCopy();
                subscriptions.put(subscriptionKey(subscription), subscription);
            }
            marketing.put(device, subscriptions);
        }
        if (changes != null) {
            for (JsonElement element : changes) {
                JsonObject change = element.getAsJsonObject();
                JsonElement on = change.get("isSubscribed");
                if (string(change, "pointOfContact") == null || on == null || !on.isJsonPrimitive()) return fail(VALIDATION, "Validation");
                JsonObject subscription = subscriptions.get(subscriptionKey(change));
                if (subscription == null) return fail(NOT_FOUND, "NotFound");
                subscription.addProperty("isSubscribed", on.getAsBoolean());
            }
        }
        JsonArray list = new JsonArray();
        subscriptions.values().forEach(list::add);
        JsonObject answer = success();
        if (changes == null) {
            answer.add("subscriptions", list);
        } else {
            JsonObject customer = new JsonObject();
            customer.add("subscriptions", list);
            answer.add("customer", customer);
        }
        return answer;
    }

    /** Keeps a sync operation of the SDK: it must name the operation, and a customer's must be an object. */
    JsonObject marketingOperation(Map<String, String> query, JsonObject body) {
        String name = query.get("operation");
        JsonElement customer = body.get("customer");
        if (name == null || name.isBlank() || (customer != null && !customer.isJsonObject())) {
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "ValidationError");
            return answer;
        }
        JsonObject operation = new JsonObject();
        operation.addProperty("operation", name);
        operation.addProperty("endpointId", query.getOrDefault("endpointId", ""));
        operation.add("body", body.deepCopy());
        operations.add(operation);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Success");
        return answer;
    }

    private static String subscriptionKey(JsonObject subscription) {
        String topic = string(subscription, "topic");
        return string(subscription, "pointOfContact") + (topic == null ? "" : "/" + topic);
    }

    /** Keeps one event of the site's analytics: it must name the event and the client. */
    JsonObject analyticsEvent(JsonObject request) {
        if (!ANALYTICS_ENDPOINT.equals(string(request, "endpoint"))) return fail(VALIDATION, "Unknown endpoint");
        JsonElement data = request.get("data");
        if (data == null || !data.isJsonObject()) return fail(VALIDATION, "Validation");
        JsonObject event = data.getAsJsonObject();
        String name = string(event, "name");
        String clientId = string(event, "client_id");
        if (name == null || name.isBlank() || clientId == null || clientId.isBlank()) return fail(VALIDATION, "Validation");
        events.add(event.deepCopy());
        return success();
    }

    /** Stores the multipart request's part named "file" and answers the token it is kept under. */
    JsonObject upload(HttpExchange exchange) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        StoredFile file = contentType == null ? null : MultipartPart.read(contentType, body, "file");
        if (file == null || file.bytes.length == 0) return fail(VALIDATION, "Validation");
        String token = UUID.randomUUID().toString();
        uploads.put(token, file);
        JsonObject answer = success();
        answer.addProperty("token", token);
        return answer;
    }

    /** One of the account's attachments by its uuid, with the URL that serves its bytes. */
    JsonObject fileAttachment(JsonObject request) throws IOException {
        String authToken = string(request, "auth_token");
        if (authToken == null || !accounts().contains(authToken)) return fail(AUTH_TOKEN_EXPIRED, "AuthTokenExpired");
        String uuid = string(request, "file_attachment_uuid");
        if (uuid == null || uuid.isBlank()) return fail(VALIDATION, "Validation");
        for (JsonElement element : attachments()) {
            JsonObject attachment = element.getAsJsonObject();
            if (uuid.equals(string(attachment, "uuid")) && authToken.equals(string(attachment, "auth_token"))) {
                JsonObject fileAttachment = new JsonObject();
                fileAttachment.addProperty("uuid", uuid);
                fileAttachment.addProperty("url", filesUrl.get() + "files/" + uuid);
                JsonObject data = new JsonObject();
                data.add("file_attachment", fileAttachment);
                JsonObject answer = success();
                answer.add("data", data);
                return answer;
            }
        }
        return fail(NOT_FOUND, "NotFound");
    }

    private StoredFile file(String uuid) throws IOException {
        StoredFile uploaded = uploads.get(uuid);
        if (uploaded != null) return uploaded;
        for (JsonElement element : attachments()) {
            JsonObject attachment = element.getAsJsonObject();
            if (uuid.equals(string(attachment, "uuid"))) {
                return new StoredFile(string(attachment, "name"), string(attachment, "content_type"),
                        Base64.getDecoder().decode(string(attachment, "content_base64")));
            }
        }
        return null;
    }

    private Set<String> accounts() throws IOException {
        Set<String> tokens = new LinkedHashSet<>();
        JsonObject orders = JsonParser.parseString(Files.readString(dataDir.resolve("orders.json"))).getAsJsonObject();
        for (JsonElement account : orders.getAsJsonArray("accounts")) {
            tokens.add(account.getAsJsonObject().get("auth_token").getAsString());
        }
        return tokens;
    }

    private JsonArray attachments() throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve("attachments.json"))).getAsJsonObject()
                .getAsJsonArray("attachments");
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement body = JsonParser.parseString(text.isEmpty() ? "{}" : text);
        if (!body.isJsonObject()) throw new IllegalArgumentException("A JSON object is expected");
        return body.getAsJsonObject();
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject success() {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        return answer;
    }

    private static JsonObject fail(int code, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        answer.addProperty("code", code);
        answer.addProperty("error", error);
        return answer;
    }

    /** A file's name, content type and bytes. */
    static final class StoredFile {
        final String name;
        final String contentType;
        final byte[] bytes;

        StoredFile(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.bytes = bytes;
        }
    }

    /** Reads one part of a multipart/form-data body. */
    static final class MultipartPart {

        static StoredFile read(String contentType, byte[] body, String partName) {
            int at = contentType.indexOf("boundary=");
            if (!contentType.startsWith("multipart/form-data") || at < 0) return null;
            String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "").trim();
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, delimiter, headersStart);
                if (headersEnd < 0 || next < 0) return null;
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                if (headers.contains("name=\"" + partName + "\"")) {
                    ByteArrayOutputStream content = new ByteArrayOutputStream();
                    content.write(body, headersEnd + 4, next - 2 - (headersEnd + 4));
                    return new StoredFile(header(headers, "filename=\""), header(headers, "Content-Type: "), content.toByteArray());
                }
                start = next;
            }
            return null;
        }

        private static String header(String headers, String key) {
            int at = headers.indexOf(key);
            if (at < 0) return null;
            int from = at + key.length();
            int to = key.endsWith("\"") ? headers.indexOf('"', from) : headers.indexOf("\r\n", from);
            return headers.substring(from, to < 0 ? headers.length() : to).trim();
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
