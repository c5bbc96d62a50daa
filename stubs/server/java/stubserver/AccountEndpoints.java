/*
 * Stand-in for the account endpoints of the backend (account and profile): sign-in,
 * sign-up, e-mail confirmation, sign-out and the passwords (host "Auth"), the profile, the saved
 * passengers and cards, the bonus account, the products and the account features (host "Account"),
 * the sign-up of the NewAuth host, and sign-in and linking through the social networks (host
 * "Social Networks"). The server keeps the accounts in memory while it runs, starting from
 * stubs/server/data/accounts.json: it checks passwords, issues and ends auth tokens and stores
 * what the app saves. Amounts are in minor units, as the API sends them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

final class AccountEndpoints {

    static final String AUTH = "auth/";
    static final String ACCOUNT = "account/";
    static final String NEW_AUTH = "newauth/";
    static final String SOCIAL = "social/";

    /** Error codes of the account API. */
    private static final int VALIDATION = 11;
    private static final int NOT_FOUND = 12;
    private static final int ALREADY_EXIST = 13;
    private static final int INVALID_AUTH_INFO = 14;
    private static final int AUTH_TOKEN_EXPIRED = 15;
    private static final int NOT_CONFIRMED = 16;
    private static final int INVALID_CONFIRMATION_TOKEN = 18;
    private static final int PASSWORD_RESET_TOKEN_EXPIRED = 19;

    /** The accounts of each running server, read from the data file when it first needs them. */
    private static final Map<Object, JsonObject> STATE = new WeakHashMap<>();

    private AccountEndpoints() {
    }

    static void register() {
        StubServer.PATHS.putIfAbsent("Auth", AUTH);
        StubServer.PATHS.putIfAbsent("Account", ACCOUNT);
        StubServer.PATHS.putIfAbsent("NewAuth", NEW_AUTH);
        StubServer.PATHS.putIfAbsent("Social Networks", SOCIAL);
    }

    /** The answer to a request for one of these endpoints, or null when the path is not theirs. */
    static JsonElement answer(HttpExchange exchange, String path, String method, JsonElement body, Path dataDir)
            throws IOException {
        if (!method.equals("POST") || body == null || !body.isJsonObject()) return null;
        JsonObject request = body.getAsJsonObject();
        JsonObject data = state(exchange, dataDir);
        synchronized (data) {
            switch (path) {
                case AUTH + "account/sign_in.json": return signIn(data, request);
                case AUTH + "v4/account/sign_up.json": return signUp(data, request);
                case AUTH + "account/confirm.json": return confirm(data, request);
                case AUTH + "v4/account/sign_out.json": return signOut(data, request);
                case AUTH + "password/reset.json": return resetPassword(data, request);
                case AUTH + "password/set.json": return setPassword(data, request);
                case AUTH + "password/update.json": return updatePassword(data, request);
                case NEW_AUTH + "v1/auth/sign_up": return newAuthSignUp(data, request);
                case NEW_AUTH + "v1/auth/email_confirm": return newAuthConfirm(data, request);
                case SOCIAL + "social_network/list.json": return socialNetworks(data);
                default: break;
            }
            if (path.startsWith(SOCIAL)) {
                switch (path.substring(SOCIAL.length())) {
                    case "social_network/authorize.json":
                    case "social_network/specify_email.json": return authorize(data, request);
                    case "social_network/link.json": return link(data, request);
                    default: break;
                }
                JsonObject account = byToken(data, string(request, "auth_token"));
                switch (path.substring(SOCIAL.length())) {
                    case "account/social_networks/get.json": return account == null ? expired() : socialProfiles(account);
                    case "social_network/unlink.json": return account == null ? expired() : unlink(account, request);
                    default: return null;
                }
            }
            if (!path.startsWith(ACCOUNT)) return null;
            String endpoint = path.substring(ACCOUNT.length());
            if (endpoint.equals("v4/account/bonus/get_variables.json")) {
                return success(data.getAsJsonObject("bonus_variables").deepCopy());
            }
            JsonObject account = byToken(data, string(request, "auth_token"));
            switch (endpoint) {
                case "profile/get.json": return account == null ? expired() : profile(account);
                case "profile/update.json": return account == null ? expired() : updateProfile(account, request);
                case "account/features/get.json": return account == null ? expired() : features(account);
                case "v4/account/bonus/get.json": return account == null ? expired() : bonus(account);
                case "v4/account/bonus/log/page.json": return account == null ? expired() : bonusLog(account, request);
                case "account/passengers/all.json": return account == null ? expired() : passengers(account);
                case "account/passengers/update.json": return account == null ? expired() : updatePassengers(account, request);
                case "account/cards/add.json": return account == null ? expired() : addCard(account, request);
                case "account/cards/delete.json": return account == null ? expired() : deleteCard(account, request);
                case "account/products/all.json": return account == null ? expired() : products(account);
                case "account/subscriptions/close.json": return account == null ? expired() : closeSubscription(account, request);
                default: return null;
            }
        }
    }

    /** A confirmed account whose password matches gets its token (a new one after a sign-out). */
    static JsonObject signIn(JsonObject data, JsonObject request) {
        JsonObject account = byEmail(data, string(request, "email"));
        if (account == null || !passwordMatches(account, request)) {
            return fail(INVALID_AUTH_INFO, "InvalidAuthInfo");
        }
        if (!account.get("confirmed").getAsBoolean()) return fail(NOT_CONFIRMED, "NotConfirmed");
        if (string(account, "auth_token") == null) account.addProperty("auth_token", newToken("auth"));
        return success(accountData(account));
    }

    /** A new, unconfirmed account; the confirmation token is what the e-mail's link would carry. */
    static JsonObject signUp(JsonObject data, JsonObject request) {
        String email = string(request, "email");
        String password = string(request, "password");
        if (email == null || !email.contains("@") || password == null || password.length() < 6) {
            return fail(VALIDATION, "Validation");
        }
        if (byEmail(data, email) != null) return fail(ALREADY_EXIST, "AlreadyExist");
        JsonObject account = newAccount(data, email, request);
        account.addProperty("password", password);
        JsonObject signUp = new JsonObject();
        JsonObject created = new JsonObject();
        created.addProperty("account_id", string(account, "account_id"));
        signUp.add("profile", created);
        return success(signUp);
    }

    /** The link's token confirms the account and signs it in. */
    static JsonObject confirm(JsonObject data, JsonObject request) {
        String token = string(request, "confirmation_token");
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (token != null && token.equals(string(account, "confirmation_token"))) {
                account.addProperty("confirmed", true);
                account.remove("confirmation_token");
                account.addProperty("auth_token", newToken("auth"));
                return success(accountData(account));
            }
        }
        return fail(INVALID_CONFIRMATION_TOKEN, "InvalidConfirmationToken");
    }

    /** Ends the token's session; the next sign-in gets a new token. */
    static JsonObject signOut(JsonObject data, JsonObject request) {
        JsonObject account = byToken(data, string(request, "auth_token"));
        if (account == null) return expired();
        account.remove("auth_token");
        return success(null);
    }

    /** Keeps a reset token for the account, which the e-mail's link would carry. */
    static JsonObject resetPassword(JsonObject data, JsonObject request) {
        JsonObject account = byEmail(data, string(request, "email"));
        if (account == null) return fail(NOT_FOUND, "NotFound");
        account.addProperty("password_reset_token", newToken("reset"));
        return success(null);
    }

    /** The reset token sets the new password once and signs the account in. */
    static JsonObject setPassword(JsonObject data, JsonObject request) {
        String token = string(request, "password_reset_token");
        String newPassword = string(request, "new_password");
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            if (token != null && token.equals(string(account, "password_reset_token"))) {
                if (newPassword == null || newPassword.length() < 6) return fail(VALIDATION, "Validation");
                account.remove("password_reset_token");
                account.addProperty("password", newPassword);
                account.addProperty("confirmed", true);
                account.addProperty("auth_token", newToken("auth"));
                return success(authToken(account));
            }
        }
        return fail(PASSWORD_RESET_TOKEN_EXPIRED, "PasswordResetTokenExpired");
    }

    /** The current password must match; the change ends the old token and gives a new one. */
    static JsonObject updatePassword(JsonObject data, JsonObject request) {
        JsonObject account = byToken(data, string(request, "auth_token"));
        if (account == null) return expired();
        if (!passwordMatches(account, request)) {
            return fail(INVALID_AUTH_INFO, "InvalidAuthInfo");
        }
        String newPassword = string(request, "new_password");
        if (newPassword == null || newPassword.length() < 6) return fail(VALIDATION, "Validation");
        account.addProperty("password", newPassword);
        account.addProperty("auth_token", newToken("auth"));
        return success(authToken(account));
    }

    /** NewAuth's sign-up: the same unconfirmed account, answered without the API's status. */
    static JsonObject newAuthSignUp(JsonObject data, JsonObject request) {
        JsonObject answer = signUp(data, request);
        if (!string(answer, "status").equals("success")) throw new IllegalArgumentException(string(answer, "error"));
        return new JsonObject();
    }

    static JsonObject newAuthConfirm(JsonObject data, JsonObject request) {
        JsonObject confirm = new JsonObject();
        confirm.addProperty("confirmation_token", string(request, "confirm_token"));
        JsonObject answer = confirm(data, confirm);
        if (!string(answer, "status").equals("success")) throw new IllegalArgumentException(string(answer, "error"));
        return new JsonObject();
    }

    static JsonObject profile(JsonObject account) {
        JsonObject profile = account.getAsJsonObject("profile").deepCopy();
        profile.addProperty("account_id", string(account, "account_id"));
        profile.addProperty("email", string(account, "email"));
        profile.add("passengers", array(account, "passengers").deepCopy());
        profile.add("cards", array(account, "cards").deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("profile", profile);
        return success(answer);
    }

    /** The fields that the request sends replace the stored ones; absent fields stay. */
    static JsonObject updateProfile(JsonObject account, JsonObject request) {
        JsonObject update = request.getAsJsonObject("profile");
        if (update == null) return fail(VALIDATION, "Validation");
        JsonObject profile = account.getAsJsonObject("profile");
        for (Map.Entry<String, JsonElement> field : update.entrySet()) {
            if (field.getValue().isJsonNull()) continue;
            if (field.getKey().equals("email")) {
                account.add("email", field.getValue());
            } else {
                profile.add(field.getKey(), field.getValue());
            }
        }
        return success(null);
    }

    static JsonObject features(JsonObject account) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        answer.add("features", account.getAsJsonObject("features").deepCopy());
        return answer;
    }

    static JsonObject bonus(JsonObject account) {
        JsonObject answer = new JsonObject();
        answer.add("bonus", account.getAsJsonObject("bonus").deepCopy());
        return success(answer);
    }

    /** limit entries of the history from offset, newest first as stored. */
    static JsonObject bonusLog(JsonObject account, JsonObject request) {
        JsonArray log = array(account, "bonus_log");
        int offset = request.get("offset").getAsInt();
        int limit = request.get("limit").getAsInt();
        if (offset < 0 || limit <= 0) return fail(VALIDATION, "Validation");
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(log.size(), offset + limit); i++) page.add(log.get(i).deepCopy());
        JsonObject answer = new JsonObject();
        answer.add("logs", page);
        return success(answer);
    }

    static JsonObject passengers(JsonObject account) {
        JsonObject answer = new JsonObject();
        answer.add("passengers", array(account, "passengers").deepCopy());
        return success(answer);
    }

    /** The request holds the whole notebook; a passenger without an id is new and gets one. */
    static JsonObject updatePassengers(JsonObject account, JsonObject request) {
        JsonArray passengers = request.getAsJsonArray("passengers");
        if (passengers == null) return fail(VALIDATION, "Validation");
        JsonArray stored = new JsonArray();
        for (JsonElement element : passengers) {
            JsonObject passenger = element.getAsJsonObject().deepCopy();
            if (string(passenger, "last_name") == null || string(passenger, "first_name") == null) {
                return fail(VALIDATION, "Validation");
            }
            if (string(passenger, "id") == null) passenger.addProperty("id", newToken("passenger"));
            stored.add(passenger);
        }
        account.add("passengers", stored);
        return passengers(account);
    }

    /** Keeps the card without its CVV, with only the last four digits of the number shown. */
    static JsonObject addCard(JsonObject account, JsonObject request) {
        JsonObject card = request.getAsJsonObject("card_data");
        String pan = card == null ? null : string(card, "pan");
        if (pan == null || !pan.replace(" ", "").matches("\\d{12,19}")) return fail(VALIDATION, "Validation");
        JsonObject stored = new JsonObject();
        stored.addProperty("id", newToken("card"));
        stored.addProperty("cardholder", string(card, "cardholder"));
        String digits = pan.replace(" ", "");
        stored.addProperty("pan", "**** " + digits.substring(digits.length() - 4));
        stored.addProperty("exp_date_year", string(card, "exp_date_year"));
        stored.addProperty("exp_date_month", string(card, "exp_date_month"));
        array(account, "cards").add(stored);
        return cards(account);
    }

    static JsonObject deleteCard(JsonObject account, JsonObject request) {
        String id = string(request, "card_token");
        JsonArray cards = array(account, "cards");
        for (int i = 0; i < cards.size(); i++) {
            if (cards.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                cards.remove(i);
                return cards(account);
            }
        }
        return fail(NOT_FOUND, "NotFound");
    }

    static JsonObject products(JsonObject account) {
        JsonObject answer = new JsonObject();
        answer.add("products", array(account, "products").deepCopy());
        return success(answer);
    }

    /** The subscription with that token stops; it stays listed until it expires. */
    static JsonObject closeSubscription(JsonObject account, JsonObject request) {
        String token = string(request, "token");
        for (JsonElement element : array(account, "products")) {
            JsonObject subscription = element.getAsJsonObject().getAsJsonObject("subscription");
            if (subscription != null && token != null && token.equals(string(subscription, "token"))) {
                if (!subscription.get("is_active").getAsBoolean()) {
                    return fail(0, "SubscriptionClosed");
                }
                subscription.addProperty("is_active", false);
                return success(null);
            }
        }
        return fail(NOT_FOUND, "NotFound");
    }

    /** The networks that sign-in and linking are offered for, with the app's credentials at each. */
    static JsonObject socialNetworks(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.add("social_networks", data.getAsJsonArray("social_networks").deepCopy());
        return success(answer);
    }

    /** The account's linked social network profiles. */
    static JsonObject socialProfiles(JsonObject account) {
        JsonObject answer = new JsonObject();
        answer.add("social_networks", array(account, "social_profiles").deepCopy());
        return success(answer);
    }

    /** Drops the account's link to that network; a network that is not linked is not found. */
    static JsonObject unlink(JsonObject account, JsonObject request) {
        String network = string(request, "social_network_id");
        JsonArray profiles = array(account, "social_profiles");
        for (int i = 0; i < profiles.size(); i++) {
            if (string(profiles.get(i).getAsJsonObject(), "social_network_id").equals(network)) {
                profiles.remove(i);
                return success(null);
            }
        }
        return fail(NOT_FOUND, "NotFound");
    }

    /**
     * Sign-in through a network (authorize.json, and specify_email.json with the e-mail that the person typed): the
     * account that the network's profile is linked to signs in. Else the request's e-mail is needed: an account that
     * holds it asks for its password (then link.json links and signs in), and a new e-mail makes a new unconfirmed
     * account with the profile linked, signed in.
     */
    static JsonObject authorize(JsonObject data, JsonObject request) {
        String network = string(request, "social_network_id");
        JsonElement payload = request.get("raw_payload");
        String user = payload != null && payload.isJsonObject() ? profileId(payload.getAsJsonObject()) : null;
        if (network == null || user == null) return fail(VALIDATION, "Validation");
        JsonObject account = byProfile(data, network, user);
        if (account != null) return authorized(account, false);
        String email = string(request, "email");
        JsonObject answer = new JsonObject();
        if (email == null || email.isBlank()) {
            answer.addProperty("is_need_email", true);
            // Google's sign-in sends its code, not a token: the token that the backend gets for the code comes back
            // for the steps that the e-mail leads to (specify_email.json, then link.json with the password).
            if (string(request, "access_token") == null) {
                JsonObject authData = new JsonObject();
                authData.addProperty("access_token", newToken(network));
                answer.add("auth_data", authData);
            }
            return success(answer);
        }
        account = byEmail(data, email);
        if (account == null) {
            account = newAccount(data, email.trim(), request);
            linkProfile(account, network, user);
            return authorized(account, true);
        }
        JsonObject authData = new JsonObject();
        authData.addProperty("account_id", string(account, "account_id"));
        authData.addProperty("email", string(account, "email"));
        answer.addProperty("is_need_auth", true);
        answer.add("auth_data", authData);
        return success(answer);
    }

    /**
     * Links the network's profile that the sign-in result names (token_object) to the signed-in account (auth_token),
     * or to the account whose e-mail and password the request holds, which signs in. A profile that another account
     * holds is not linked again.
     */
    static JsonObject link(JsonObject data, JsonObject request) {
        String network = string(request, "social_network_id");
        JsonElement result = request.get("token_object");
        String user = result != null && result.isJsonObject() ? profileId(result.getAsJsonObject()) : null;
        if (network == null || user == null) return fail(VALIDATION, "Validation");
        JsonObject account;
        if (request.has("auth_token")) {
            account = byToken(data, string(request, "auth_token"));
            if (account == null) return expired();
        } else {
            account = byEmail(data, string(request, "email"));
            if (account == null || !passwordMatches(account, request)) return fail(INVALID_AUTH_INFO, "InvalidAuthInfo");
        }
        JsonObject linked = byProfile(data, network, user);
        if (linked != null && linked != account) return fail(ALREADY_EXIST, "AlreadyExist");
        linkProfile(account, network, user);
        return authorized(account, false);
    }

    /**
     * The network's profile that a sign-in result names: its user id, or for Google, whose result holds only the
     * authorization code that the backend exchanges for the Google profile, the code.
     */
    private static String profileId(JsonObject result) {
        String user = string(result, "user_id");
        return user != null ? user : string(result, "authorization_code");
    }

    /** The account, signed in (its token, a new one after a sign-out), as a network's sign-in answers it. */
    private static JsonObject authorized(JsonObject account, boolean isNew) {
        if (string(account, "auth_token") == null) account.addProperty("auth_token", newToken("auth"));
        JsonObject authData = accountData(account);
        authData.addProperty("is_new_account", isNew);
        JsonObject answer = new JsonObject();
        answer.addProperty("is_authorized", true);
        answer.add("auth_data", authData);
        return success(answer);
    }

    /** The network's profile of that user becomes the account's link to the network, in place of an earlier one. */
    private static void linkProfile(JsonObject account, String network, String user) {
        JsonArray profiles = array(account, "social_profiles");
        for (int i = profiles.size() - 1; i >= 0; i--) {
            if (network.equals(string(profiles.get(i).getAsJsonObject(), "social_network_id"))) profiles.remove(i);
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("social_network_id", network);
        profile.addProperty("user_id", user);
        profiles.add(profile);
    }

    private static JsonObject byProfile(JsonObject data, String network, String user) {
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            for (JsonElement profile : array(element.getAsJsonObject(), "social_profiles")) {
                JsonObject linked = profile.getAsJsonObject();
                if (network.equals(string(linked, "social_network_id")) && user.equals(string(linked, "user_id"))) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * A new, unconfirmed account (the confirmation token is what the e-mail's link would carry), in the request's
     * country, currency and language.
     */
    private static JsonObject newAccount(JsonObject data, String email, JsonObject request) {
        JsonObject account = new JsonObject();
        account.addProperty("account_id", String.valueOf(1000 + data.getAsJsonArray("accounts").size() + 1));
        account.addProperty("email", email);
        account.addProperty("confirmed", false);
        account.addProperty("confirmation_token", newToken("confirm"));
        JsonObject profile = new JsonObject();
        profile.addProperty("email", email);
        profile.addProperty("country", string(request, "country"));
        profile.addProperty("currency", string(request, "currency"));
        profile.addProperty("language", string(request, "lang"));
        account.add("profile", profile);
        JsonObject bonus = new JsonObject();
        bonus.addProperty("amount", 0);
        bonus.addProperty("account_type", "regular");
        bonus.addProperty("is_able_to_use", false);
        account.add("bonus", bonus);
        account.add("features", new JsonObject());
        data.getAsJsonArray("accounts").add(account);
        return account;
    }

    /** Whether the request's password is the account's (an account made through a network has none). */
    private static boolean passwordMatches(JsonObject account, JsonObject request) {
        String password = string(account, "password");
        return password != null && password.equals(string(request, "password"));
    }

    private static JsonObject cards(JsonObject account) {
        JsonObject answer = new JsonObject();
        answer.add("cards", array(account, "cards").deepCopy());
        return success(answer);
    }

    private static JsonObject accountData(JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("account_id", string(account, "account_id"));
        data.addProperty("email", string(account, "email"));
        data.addProperty("auth_token", string(account, "auth_token"));
        return data;
    }

    private static JsonObject authToken(JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("auth_token", string(account, "auth_token"));
        return data;
    }

    private static JsonObject byEmail(JsonObject data, String email) {
        if (email == null) return null;
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            if (email.trim().equalsIgnoreCase(string(element.getAsJsonObject(), "email"))) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject byToken(JsonObject data, String authToken) {
        if (authToken == null) return null;
        for (JsonElement element : data.getAsJsonArray("accounts")) {
            if (authToken.equals(string(element.getAsJsonObject(), "auth_token"))) return element.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray array(JsonObject object, String name) {
        if (!object.has(name) || !object.get(name).isJsonArray()) object.add(name, new JsonArray());
        return object.getAsJsonArray(name);
    }

    private static String newToken(String kind) {
        return kind + "-" + UUID.randomUUID().toString().substring(0, 8);
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject success(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "success");
        if (data != null) answer.add("data", data);
        return answer;
    }

    private static JsonObject expired() {
        return fail(AUTH_TOKEN_EXPIRED, "AuthTokenExpired");
    }

    private static JsonObject fail(int code, String error) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "fail");
        answer.addProperty("code", code);
        answer.addProperty("error", error);
        return answer;
    }

    /** Whether the request's auth token is that of a signed-in account. */
    static boolean signedIn(HttpExchange exchange, JsonObject request, Path dataDir) throws IOException {
        JsonObject data = state(exchange, dataDir);
        synchronized (data) {
            return byToken(data, string(request, "auth_token")) != null;
        }
    }

    private static JsonObject state(HttpExchange exchange, Path dataDir) throws IOException {
        Object server = exchange.getHttpContext().getServer();
        synchronized (STATE) {
            JsonObject data = STATE.get(server);
            if (data == null) {
                data = JsonParser.parseString(Files.readString(dataDir.resolve("accounts.json"))).getAsJsonObject();
                STATE.put(server, data);
            }
            return data;
        }
    }
}
