/*
 * Stand-in for the app's backend hosts (KupiComApp.baseUrlConfig): one small HTTP server on this
 * machine. The start command and the tests start it first; the app reaches it through the host
 * replacements of its debug environment (HostKeeperImpl, the host providers), each host under its
 * own path prefix (see PATHS). It serves what the start asks for: the remote configuration, the
 * caller's IP and its geolocation (the initial localization), and the static texts. Its data sit
 * in stubs/server/data.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StubServer {

    /** Host titles of HostKeeperImpl and the path prefix that each one gets on this server. */
    public static final Map<String, String> PATHS = new LinkedHashMap<>();

    static {
        PATHS.put("Config", "config/");
        PATHS.put("Ip", "ip/");
        PATHS.put("Geo", "geo/");
        PATHS.put("Static Text", "texts/");
        OrdersEndpoints.register();
        BookingHandlers.register();
        PaymentHandlers.register();
        PriceMapEndpoints.register();
        AccountEndpoints.register();
        PushServicesEndpoints.register();
        SearchEndpoints.register();
        SeatMapEndpoints.register();
        OrderAncillaryEndpoints.register();
        RailwaySeatMapEndpoints.register();
    }

    private final HttpServer server;
    private final Path dataDir;
    private final BookingHandlers booking;
    private final PaymentHandlers payments;
    private SupportAssistantServer assistant;
    private final PushServicesEndpoints services;
    private final OrdersAfterSaleEndpoints afterSale;
    private final OrderAncillaryEndpoints addOns;

    private StubServer(HttpServer server, Path dataDir) throws IOException {
        this.server = server;
        this.dataDir = dataDir;
        this.booking = new BookingHandlers(dataDir);
        this.payments = new PaymentHandlers(dataDir, PaymentHandlers.PREFIX, () -> baseUrl() + PaymentHandlers.PREFIX, booking.bookings());
        this.services = new PushServicesEndpoints(dataDir, () -> baseUrl() + PushServicesEndpoints.FILES);
        this.afterSale = new OrdersAfterSaleEndpoints(dataDir, java.time.Clock.systemDefaultZone(), services::holds);
        this.addOns = new OrderAncillaryEndpoints(dataDir);
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static StubServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer stub = new StubServer(http, dataDir);
        stub.assistant = SupportAssistantServer.start(dataDir);
        http.createContext("/", stub::handle);
        http.start();
        return stub;
    }

    /** The data folder of the source tree, from the working directory (the project's root). */
    public static Path defaultDataDir() {
        return Paths.get("stubs", "server", "data").toAbsolutePath();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The URL overrides for the app's debug environment: host title to the URL on this server. */
    public Map<String, String> hostReplacements() {
        Map<String, String> urls = new LinkedHashMap<>();
        PATHS.forEach((title, path) -> urls.put(title, baseUrl() + path));
        urls.put(SupportAssistantServer.TITLE, assistant.baseUrl());
        return urls;
    }

    /** The push, analytics and file storage endpoints, with what the app sent them. */
    public PushServicesEndpoints services() {
        return services;
    }

    /** The bookings made here, by token, each as its last state (the passengers reserved with it among them). */
    public Map<String, JsonObject> bookings() {
        return booking.bookings();
    }

    /** The help-center requests filed for the booking of that token (each with its category and data), as the stand-in keeps them. */
    public com.google.gson.JsonArray helpRequests(String token) {
        return afterSale.helpRequests(token);
    }

    /** The payment endpoints: they answer one request at a time, under their own lock. */
    public PaymentHandlers payments() {
        return payments;
    }

    public void stop() {
        server.stop(0);
        assistant.stop();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String method = exchange.getRequestMethod();
        ShellEndpoints.received(exchange, path);
        try {
            if (payments.handle(exchange, path, method)) return;
            if (OrdersEndpoints.sendsFile(exchange, path, method, dataDir)) return;
            if (services.handle(exchange, path, method)) return;
            if (SearchEndpoints.handle(exchange, path, method, dataDir)) return;
            if (DayPriceEndpoints.handle(exchange, path, method, dataDir)) return;
            JsonElement body = method.equals("POST") ? readJson(exchange.getRequestBody()) : null;
            JsonElement answer;
            if (path.equals("firebase/remote_config") && method.equals("GET")) {
                answer = data("remote_config.json");
            } else if (path.equals("config/settings/versions") && method.equals("GET")) {
                answer = configVersions();
            } else if (path.equals("config/settings/get_configs.json") && method.equals("POST")) {
                answer = configs(body.getAsJsonObject());
            } else if (path.startsWith("ip") && method.equals("GET")) {
                JsonObject ip = new JsonObject();
                ip.addProperty("ip", exchange.getRemoteAddress().getAddress().getHostAddress());
                answer = ip;
            } else if (path.startsWith("geo/") && method.equals("POST")) {
                answer = geo(body.getAsJsonObject());
            } else if (path.equals("texts/public/texts") && method.equals("POST")) {
                answer = texts(body.getAsJsonObject());
            } else if (path.equals("lokalise/bundle") && method.equals("GET")) {
                answer = lokaliseBundle(query(exchange));
            } else if ((answer = booking.ordersPage(exchange, path, method, body, dataDir)) != null) {
                // the order list, with the bookings made here
            } else if ((answer = afterSale.answer(path, method, body)) != null) {
                // an after-sale endpoint of an order answered
            } else if ((answer = booking.orderBooking(path, method, body, dataDir)) != null) {
                // the order's booking of a booking made here
            } else if ((answer = OrdersEndpoints.answer(path, method, body, dataDir)) != null) {
                // an order endpoint answered; a booked order paid here in its payment's state, its tickets as voided or refunded here
                answer = afterSale.withTicketsLeft(payments.paidOrder(answer));
            } else if ((answer = addOns.answer(path, method, body)) != null) {
                // an add-on endpoint of an order answered
            } else if ((answer = booking.answer(path, method, body)) != null) {
                // a booking endpoint answered
            } else if ((answer = SeatMapEndpoints.answer(path, method, body, dataDir, booking.bookings())) != null) {
                // a seat map answered
            } else if ((answer = SunSideEndpoints.answer(path, method, body, dataDir)) != null) {
                // the sun side of a flight answered
            } else if ((answer = RailwaySeatMapEndpoints.answer(path, method, body, dataDir, booking.bookings())) != null) {
                // a train's cars and berths answered
            } else if ((answer = PriceMapEndpoints.answer(path, method, body, dataDir)) != null) {
                // a price map or price subscription endpoint answered
            } else if ((answer = AccountEndpoints.answer(exchange, path, method, body, dataDir)) != null) {
                // an account endpoint answered
            } else if ((answer = ShellEndpoints.answer(exchange, path, method, body)) != null) {
                // a rate-app review was answered
            } else {
                send(exchange, 404, error("No such endpoint: " + method + " /" + path));
                return;
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            send(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    /** Name, version and timestamp of every stored configuration, without the values. */
    private JsonElement configVersions() throws IOException {
        JsonArray versions = new JsonArray();
        for (JsonElement element : data("config.json").getAsJsonArray("configs")) {
            JsonObject config = element.getAsJsonObject().deepCopy();
            config.remove("value");
            versions.add(config);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("configs", versions);
        return answer;
    }

    /**
     * The stored configurations that the request names in their current version (as
     * settings/versions lists them). A name the server does not know, or a version that is no
     * longer the current one, is left out.
     */
    private JsonElement configs(JsonObject request) throws IOException {
        Map<String, JsonObject> stored = new LinkedHashMap<>();
        for (JsonElement element : data("config.json").getAsJsonArray("configs")) {
            stored.put(element.getAsJsonObject().get("name").getAsString(), element.getAsJsonObject());
        }
        JsonArray answered = new JsonArray();
        JsonElement requested = request.get("configs");
        if (requested != null && requested.isJsonArray()) {
            for (JsonElement element : requested.getAsJsonArray()) {
                JsonObject wanted = element.getAsJsonObject();
                JsonObject config = stored.get(wanted.get("name").getAsString());
                if (config == null) continue;
                JsonElement version = wanted.get("version");
                if (version == null || version.isJsonNull() || version.getAsLong() != config.get("version").getAsLong()) continue;
                answered.add(config);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("configs", answered);
        return answer;
    }

    /** The place of the longest matching address prefix in geo.json, for endpoint geo.nearest.position. */
    private JsonElement geo(JsonObject request) throws IOException {
        String endpoint = request.get("endpoint").getAsString();
        if (!endpoint.equals("geo.nearest.position")) {
            throw new IllegalArgumentException("Unknown endpoint " + endpoint);
        }
        String ip = request.getAsJsonObject("data").get("ip").getAsString();
        JsonObject best = null;
        int bestLength = -1;
        for (JsonElement element : data("geo.json").getAsJsonArray("ranges")) {
            String prefix = element.getAsJsonObject().get("prefix").getAsString();
            if (ip.startsWith(prefix) && prefix.length() > bestLength) {
                best = element.getAsJsonObject().getAsJsonObject("place");
                bestLength = prefix.length();
            }
        }
        if (best == null) throw new IllegalArgumentException("No place for " + ip);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("data", best);
        return answer;
    }

    /**
     * The blocks for the requested keys in the requested language ("ru-ru" is "ru"; falling back to "en"), with
     * the {name} placeholders in their strings filled from the request's parameters.
     */
    private JsonElement texts(JsonObject request) throws IOException {
        String lang = request.get("lang").getAsString().split("-")[0];
        JsonObject parameters = request.has("parameters") && request.get("parameters").isJsonObject()
                ? request.getAsJsonObject("parameters") : new JsonObject();
        JsonObject stored = data("texts.json").getAsJsonObject("texts");
        JsonArray blocks = new JsonArray();
        for (JsonElement key : request.getAsJsonArray("keys")) {
            JsonObject byLang = stored.getAsJsonObject(key.getAsString());
            if (byLang == null) continue;
            JsonObject text = byLang.has(lang) ? byLang.getAsJsonObject(lang) : byLang.getAsJsonObject("en");
            if (text == null) continue;
            JsonObject block = new JsonObject();
            block.addProperty("key", key.getAsString());
            block.add("format", text.get("format"));
            block.add("content", fill(text.get("content"), parameters));
            blocks.add(block);
        }
        return blocks;
    }

    /**
     * The Lokalise bundle server (lokalise.json): the project's newest bundle of its channel (pre-release or
     * release) for the project's SDK token, its strings by language, or only its id when the app's bundle
     * (after) is not older.
     */
    private JsonElement lokaliseBundle(Map<String, String> query) throws IOException {
        JsonObject project = data("lokalise.json").getAsJsonObject("projects").getAsJsonObject(query.get("project"));
        if (project == null || !project.get("token").getAsString().equals(query.get("token"))) {
            throw new IllegalArgumentException("No project " + query.get("project") + " for this token");
        }
        JsonObject bundle = project.getAsJsonObject(Boolean.parseBoolean(query.get("prerelease")) ? "prerelease" : "release");
        JsonObject answer = new JsonObject();
        answer.add("bundleId", bundle.get("bundleId"));
        if (bundle.get("bundleId").getAsLong() > Long.parseLong(query.getOrDefault("after", "0"))) {
            answer.add("strings", bundle.get("strings"));
        }
        return answer;
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            query.put(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    private static JsonElement fill(JsonElement element, JsonObject parameters) {
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString();
            for (Map.Entry<String, JsonElement> parameter : parameters.entrySet()) {
                if (parameter.getValue().isJsonPrimitive()) {
                    text = text.replace("{" + parameter.getKey() + "}", parameter.getValue().getAsString());
                }
            }
            return new JsonPrimitive(text);
        }
        if (element.isJsonArray()) {
            JsonArray filled = new JsonArray();
            element.getAsJsonArray().forEach(item -> filled.add(fill(item, parameters)));
            return filled;
        }
        if (element.isJsonObject()) {
            JsonObject filled = new JsonObject();
            element.getAsJsonObject().entrySet().forEach(e -> filled.add(e.getKey(), fill(e.getValue(), parameters)));
            return filled;
        }
        return element;
    }

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name))).getAsJsonObject();
    }

    private static JsonElement readJson(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.isEmpty() ? "{}" : text);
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

    /** Runs the server on its own until the process ends: {@code StubServer [port]}. */
    public static void main(String[] args) throws IOException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, defaultDataDir());
        System.out.println("Stand-in server at " + stub.baseUrl());
        stub.hostReplacements().forEach((title, url) -> System.out.println("  " + title + " -> " + url));
    }
}
