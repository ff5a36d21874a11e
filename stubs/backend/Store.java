// Stand-in for the app's REST backend (the server behind api/API.java, which can't be had): its
// data and what each endpoint does with it. Everything is kept in memory; uploaded files, exports
// and the codes a real server would e-mail (codes.log) go under the data directory. The seed
// (backend/seed.json on the class path) gives the field catalogue, the system templates (each gets
// the six event fields first; a component's missing keys get defaults, and an option-less
// dropdown/reminder/priority/frequency gets the catalogue's options) and the pages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Keeps users, session tokens, codes, notebooks and folders, templates, events, notifications and
 * payment intents in in-memory maps, with ids built from a prefix and one shared counter. Each
 * endpoint method reads its JSON body, throws ApiError with a status when it refuses, and answers
 * an object with is_error and message, plus data when there is any. Events form parent and child
 * trees, held both as parent_id on the child and as the parent's childEvents list, and link and
 * unlink update the two together. The class does no locking of its own, and BackendServer calls it
 * while synchronized on the instance.
 */
class Store {

    /** An error answer: its HTTP status and the message the app shows. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final String APP_ID = "brirerix-android";
    private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter IN = new DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd['T'HH:mm[:ss][.SSS]][XXX][XX][X]")
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0).parseDefaulting(ChronoField.OFFSET_SECONDS, 0).toFormatter();
    private static final String[] EVENT_KEYS = {"_id", "name", "description", "start_date", "end_date", "start_time", "end_time",
            "banner_image", "category", "subcategory", "components", "created_by", "createdAt", "updatedAt"};

    private final Path dataDir;
    private final SecureRandom random = new SecureRandom();
    private long seq;
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), templates = new LinkedHashMap<>(), events = new LinkedHashMap<>(),
            categories = new LinkedHashMap<>(), notifications = new LinkedHashMap<>(), intents = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>(), lastCodes = new HashMap<>();
    private final List<JsonObject> contactMessages = new ArrayList<>();
    private final JsonArray fields;
    private final JsonObject pages;

    Store(Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Files.createDirectories(dataDir.resolve("uploads"));
        Files.createDirectories(dataDir.resolve("exports"));
        JsonObject seed;
        try (Reader r = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        fields = new JsonArray();
        seed.getAsJsonArray("fields").forEach(f -> fields.add(withDefaults(f.getAsJsonObject())));
        pages = seed.getAsJsonObject("pages");
        for (JsonElement el : seed.getAsJsonArray("templates")) {
            JsonObject t = el.getAsJsonObject().deepCopy();
            JsonArray components = new JsonArray();
            seed.getAsJsonArray("eventFields").forEach(f -> components.add(withDefaults(f.getAsJsonObject())));
            t.getAsJsonArray("components").forEach(c -> components.add(withDefaults(c.getAsJsonObject())));
            t.add("components", components);
            t.addProperty("_id", newId("t"));
            t.addProperty("is_active", true);
            t.add("linkedTemplates", new JsonArray());
            templates.put(s(t, "_id"), t);
        }
    }

    private JsonObject withDefaults(JsonObject c) {
        c = c.deepCopy();
        for (String k : new String[]{"label", "placeholder", "defaultValue", "icon"}) {
            if (!c.has(k)) c.addProperty(k, "");
        }
        for (String k : new String[]{"editable", "is_active"}) {
            if (!c.has(k)) c.addProperty(k, true);
        }
        for (String k : new String[]{"required", "orderChangeRestriction"}) {
            if (!c.has(k)) c.addProperty(k, false);
        }
        if (!c.has("options")) {
            JsonArray options = new JsonArray();
            for (JsonElement f : fields) {
                if (s(f.getAsJsonObject(), "type").equals(s(c, "type")) && "dropdown reminder priority frequency".contains(s(c, "type"))) {
                    options = f.getAsJsonObject().getAsJsonArray("options").deepCopy();
                }
            }
            c.add("options", options);
        }
        return c;
    }

    // ---- helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field of the record with this id, or "" when there is no such record. */
    private static String fieldOf(Map<String, JsonObject> records, String id, String k) {
        JsonObject record = records.get(id);
        return record == null ? "" : s(record, k);
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String need(JsonObject b, String k) {
        String v = s(b, k);
        if (v == null || v.isBlank()) throw new ApiError(400, k + " is required");
        return v.trim();
    }

    /** The ids in a JSON array whose items are ids or objects with "_id". */
    private static List<String> ids(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            String id = e.isJsonObject() ? s(e.getAsJsonObject(), "_id") : e.isJsonNull() ? null : e.getAsString();
            if (id != null && !out.contains(id)) out.add(id);
        }
        return out;
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("is_error", false);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject ok(String message, JsonElement data) {
        JsonObject o = ok(message);
        o.add("data", data);
        return o;
    }

    private String newId(String prefix) {
        return prefix + (++seq);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String now() {
        return OUT.format(Instant.now());
    }

    private static Instant parseDate(String v, String key) {
        try {
            return IN.parse(v.trim(), Instant::from);
        } catch (RuntimeException e) {
            throw new ApiError(400, key + " is not a date: " + v);
        }
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        return out;
    }

    // ---- users and codes

    private JsonObject userByEmail(String email) {
        return users.values().stream().filter(u -> s(u, "email").equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    JsonObject userForToken(String token) {
        return token == null ? null : users.get(tokens.get(token));
    }

    private static JsonObject userOut(JsonObject u) {
        return pick(u, "_id", "first_name", "last_name", "email", "profile_image");
    }

    private String hash(JsonObject u, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((s(u, "salt") + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private boolean passwordMatches(JsonObject u, String password) {
        return s(u, "password") != null && password != null && s(u, "password").equals(hash(u, password));
    }

    private JsonObject newUser(String email) {
        JsonObject u = new JsonObject();
        u.addProperty("_id", newId("u"));
        u.addProperty("email", email.trim());
        u.addProperty("first_name", "");
        u.addProperty("last_name", "");
        u.addProperty("profile_image", "");
        u.addProperty("salt", hex(8));
        u.addProperty("verified", false);
        for (String k : new String[]{"purchased", "favourites", "payments", "history"}) u.add(k, new JsonArray());
        users.put(s(u, "_id"), u);
        return u;
    }

    /**
     * Makes the code a real server would e-mail: logged, appended to codes.log, kept for lastCode. It has 6 digits,
     * 4 for a password change (the app's VerifyOTP has four boxes).
     */
    private void issueCode(String email, String purpose) {
        String code = purpose.equals("change") ? String.format("%04d", random.nextInt(10_000)) : String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + " " + email.toLowerCase(), code);
        lastCodes.put(email.toLowerCase(), code);
        System.out.println("[backend] e-mail to " + email + ": " + purpose + " code " + code);
        try {
            Files.writeString(dataDir.resolve("codes.log"), email + " " + purpose + " " + code + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void checkCode(String email, String purpose, String otp, boolean consume) {
        String key = purpose + " " + email.toLowerCase();
        if (otp == null || !otp.trim().equals(codes.get(key))) throw new ApiError(400, "Invalid or expired code");
        if (consume) codes.remove(key);
    }

    String lastCode(String email) {
        return lastCodes.get(email.toLowerCase());
    }

    private void checkApp(String appId) {
        if (!APP_ID.equals(appId)) throw new ApiError(400, "Unknown app id");
    }

    private JsonObject session(JsonObject u, String message) {
        String token = hex(24);
        tokens.put(token, s(u, "_id"));
        JsonObject o = ok(message);
        for (String k : new String[]{"_id", "first_name", "last_name", "email"}) o.add(k, u.get(k));
        o.addProperty("token", token);
        return o;
    }

    JsonObject appId() {
        JsonObject data = new JsonObject();
        data.addProperty("app_id", APP_ID);
        return ok("OK", data);
    }

    JsonObject register(JsonObject b) {
        String email = need(b, "email"), password = need(b, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Enter a valid e-mail address");
        JsonObject u = userByEmail(email);
        if (u != null && u.get("verified").getAsBoolean()) throw new ApiError(400, "This e-mail is already registered");
        if (u == null) u = newUser(email);
        u.addProperty("first_name", s(b, "first_name") == null ? "" : s(b, "first_name").trim());
        u.addProperty("last_name", s(b, "last_name") == null ? "" : s(b, "last_name").trim());
        u.addProperty("password", hash(u, password));
        issueCode(email, "verify");
        return ok("A verification code was sent to " + email);
    }

    JsonObject verifyEmail(String appId, JsonObject b) {
        checkApp(appId);
        String email = need(b, "email");
        JsonObject u = userByEmail(email);
        if (u == null || u.get("verified").getAsBoolean()) throw new ApiError(400, "No account waits for verification with this e-mail");
        checkCode(email, "verify", s(b, "otp"), true);
        u.addProperty("verified", true);
        JsonObject o = session(u, "Account verified");
        o.add("password", u.get("password"));
        return o;
    }

    JsonObject login(String appId, JsonObject b) {
        checkApp(appId);
        JsonObject u = userByEmail(need(b, "email"));
        if (u == null || !passwordMatches(u, s(b, "password"))) throw new ApiError(400, "Wrong e-mail or password");
        if (!u.get("verified").getAsBoolean()) throw new ApiError(403, "Verify your e-mail first");
        return session(u, "Logged in");
    }

    JsonObject socialSignOn(String appId, String type, JsonObject b) {
        checkApp(appId);
        if (!"google".equals(type) && !"facebook".equals(type)) throw new ApiError(400, "Unknown sign-on type");
        String email = need(b, "email");
        JsonObject u = userByEmail(email);
        if (u == null) {
            u = newUser(email);
            u.addProperty("first_name", s(b, "first_name") == null ? "" : s(b, "first_name"));
            u.addProperty("last_name", s(b, "last_name") == null ? "" : s(b, "last_name"));
        }
        u.addProperty("verified", true);
        if (s(b, "social_id") != null) u.addProperty(type + "_id", s(b, "social_id"));
        return session(u, "Logged in");
    }

    JsonObject logout(String token) {
        tokens.remove(token);
        return ok("Logged out");
    }

    JsonObject forgotPassword(JsonObject b) {
        String email = need(b, "email");
        JsonObject u = userByEmail(email);
        if (u == null || !u.get("verified").getAsBoolean()) throw new ApiError(404, "No account with this e-mail");
        issueCode(s(u, "email"), "reset");
        return ok("A code was sent to " + email);
    }

    JsonObject validateOtp(JsonObject b) {
        checkCode(need(b, "email"), "reset", s(b, "otp"), false);
        return ok("Code accepted");
    }

    JsonObject resetPassword(JsonObject b) {
        String email = need(b, "email"), password = need(b, "password");
        checkCode(email, "reset", s(b, "otp"), true);
        JsonObject u = userByEmail(email);
        u.addProperty("password", hash(u, password));
        return ok("Password changed");
    }

    JsonObject changePasswordRequest(JsonObject u, JsonObject b) {
        if (!passwordMatches(u, s(b, "current_pwd"))) throw new ApiError(400, "The current password is wrong");
        issueCode(s(u, "email"), "change");
        return ok("A code was sent to your e-mail");
    }

    JsonObject changePasswordVerify(JsonObject u, JsonObject b) {
        checkCode(s(u, "email"), "change", s(b, "otp"), false);
        return ok("Code accepted");
    }

    JsonObject updatePassword(JsonObject u, JsonObject b) {
        String password = need(b, "new_pwd");
        checkCode(s(u, "email"), "change", s(b, "otp"), true);
        u.addProperty("password", hash(u, password));
        return ok("Password updated");
    }

    JsonObject profile(JsonObject u, String userId) {
        if (!s(u, "_id").equals(userId)) throw new ApiError(403, "You can only see your own profile");
        String uid = s(u, "_id");
        JsonObject data = userOut(u);
        JsonArray bought = new JsonArray();
        ids(arr(u, "purchased")).stream().map(templates::get).filter(t -> t != null).forEach(t -> bought.add(templateOut(u, t)));
        data.add("templates", bought);
        List<JsonObject> mine = events.values().stream().filter(e -> uid.equals(s(e, "created_by"))).collect(Collectors.toList());
        JsonObject summary = new JsonObject();
        summary.addProperty("purchased_template_count", bought.size());
        summary.addProperty("event_count", mine.size());
        summary.addProperty("child_events_count", mine.stream().filter(e -> s(e, "parent_id") != null).count());
        summary.addProperty("custom_templates", templates.values().stream().filter(t -> uid.equals(s(t, "owner"))).count());
        JsonObject o = ok("OK", data);
        o.add("summary", summary);
        o.add("payment_history", arr(u, "payments").deepCopy());
        return o;
    }

    JsonObject updateProfile(JsonObject u, JsonObject b) {
        String email = s(b, "email");
        if (email != null && !email.isBlank() && !email.trim().equalsIgnoreCase(s(u, "email"))) {
            if (userByEmail(email) != null) throw new ApiError(400, "This e-mail is already registered");
            u.addProperty("email", email.trim());
        }
        for (String k : new String[]{"first_name", "last_name"}) {
            if (s(b, k) != null) u.addProperty(k, s(b, k).trim());
        }
        return ok("Profile updated", userOut(u));
    }

    JsonObject changeAvatar(JsonObject u, List<Multipart.Part> parts) throws IOException {
        Multipart.Part file = parts.stream().filter(p -> p.filename != null).findFirst().orElseThrow(() -> new ApiError(400, "No image sent"));
        u.addProperty("profile_image", saveUpload(file));
        JsonObject data = new JsonObject();
        data.add("profile_image", u.get("profile_image"));
        return ok("Avatar changed", data);
    }

    JsonObject deleteAccount(JsonObject u) {
        String uid = s(u, "_id");
        events.values().removeIf(e -> uid.equals(s(e, "created_by")));
        for (JsonObject e : events.values()) {
            JsonArray shared = new JsonArray();
            ids(arr(e, "sharedList")).stream().filter(id -> !id.equals(uid)).forEach(shared::add);
            e.add("sharedList", shared);
        }
        categories.values().removeIf(c -> uid.equals(s(c, "owner")));
        templates.values().removeIf(t -> uid.equals(s(t, "owner")));
        notifications.values().removeIf(n -> uid.equals(s(n, "user")));
        tokens.values().removeIf(uid::equals);
        codes.keySet().removeIf(k -> k.endsWith(" " + s(u, "email").toLowerCase()));
        users.remove(uid);
        return ok("Account deleted");
    }

    JsonObject contactUs(JsonObject u, JsonObject b) {
        String text = s(b, "message") != null ? s(b, "message") : s(b, "query");
        if (text == null || text.isBlank()) throw new ApiError(400, "message is required");
        JsonObject m = b.deepCopy();
        m.addProperty("user", s(u, "_id"));
        m.addProperty("email", s(u, "email"));
        m.addProperty("createdAt", now());
        contactMessages.add(m);
        System.out.println("[backend] contact-us from " + s(u, "email") + ": " + text);
        return ok("Thanks, we will get back to you");
    }

    List<String> contactMessages(String email) {
        return contactMessages.stream().filter(m -> s(m, "email").equalsIgnoreCase(email))
                .map(m -> s(m, "message") != null ? s(m, "message") : s(m, "query")).collect(Collectors.toList());
    }

    JsonObject findUser(JsonObject u, JsonObject b) {
        String text = s(b, "email") == null ? "" : s(b, "email").trim().toLowerCase();
        JsonArray data = new JsonArray();
        if (!text.isEmpty()) {
            users.values().stream().filter(o -> o != u && o.get("verified").getAsBoolean() && s(o, "email").toLowerCase().contains(text))
                    .forEach(o -> data.add(userOut(o)));
        }
        return ok("OK", data);
    }

    JsonObject searchHistory(JsonObject u) {
        JsonArray data = new JsonArray();
        for (JsonElement h : arr(u, "history")) {
            JsonObject o = new JsonObject();
            o.add("searchText", h);
            data.add(o);
        }
        return ok("OK", data);
    }

    JsonObject page(String name) {
        if (!pages.has(name)) throw new ApiError(404, "Page not found");
        return ok("OK", pages.getAsJsonObject(name).deepCopy());
    }

    // ---- notifications

    private void notify(String userId, String title, String body, String type, String eventId) {
        JsonObject n = new JsonObject();
        n.addProperty("_id", newId("n"));
        n.addProperty("user", userId);
        n.addProperty("notification_title", title);
        n.addProperty("notification_body", body);
        n.addProperty("type", type);
        n.addProperty("event_id", eventId);
        n.addProperty("unread", true);
        n.addProperty("createdAt", now());
        notifications.put(s(n, "_id"), n);
    }

    JsonObject notifications(JsonObject u, boolean unreadOnly) {
        List<JsonObject> mine = notifications.values().stream().filter(n -> s(u, "_id").equals(s(n, "user"))).collect(Collectors.toList());
        JsonArray data = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (!unreadOnly || mine.get(i).get("unread").getAsBoolean()) {
                JsonObject n = mine.get(i).deepCopy();
                n.remove("user");
                data.add(n);
            }
        }
        JsonObject o = ok("OK", data);
        o.addProperty("unread_count", mine.stream().filter(n -> n.get("unread").getAsBoolean()).count());
        return o;
    }

    private List<JsonObject> ownNotifications(JsonObject u, List<String> ids) {
        return ids.stream().map(notifications::get).filter(n -> n != null && s(u, "_id").equals(s(n, "user"))).collect(Collectors.toList());
    }

    JsonObject markRead(JsonObject u, JsonObject b) {
        ownNotifications(u, ids(arr(b, "notificationIds"))).forEach(n -> n.addProperty("unread", false));
        return ok("Marked as read");
    }

    JsonObject deleteNotifications(JsonObject u, List<String> ids) {
        List<JsonObject> found = ownNotifications(u, ids);
        if (found.isEmpty()) throw new ApiError(404, "Notification not found");
        found.forEach(n -> notifications.remove(s(n, "_id")));
        return ok("Notifications deleted");
    }

    // ---- notebooks (categories) and folders (categories with a parent)

    private JsonObject ownCategory(JsonObject u, String id) {
        JsonObject c = categories.get(id);
        if (c == null || !s(u, "_id").equals(s(c, "owner"))) throw new ApiError(404, "Notebook or folder not found");
        return c;
    }

    JsonObject categoriesOf(JsonObject u, String parent) {
        if (parent != null && s(ownCategory(u, parent), "parent") != null) throw new ApiError(404, "Notebook not found");
        JsonArray data = new JsonArray();
        categories.values().stream().filter(c -> s(u, "_id").equals(s(c, "owner")) && java.util.Objects.equals(parent, s(c, "parent")))
                .forEach(c -> data.add(pick(c, "_id", "name", "parent")));
        return ok("OK", data);
    }

    JsonObject addCategory(JsonObject u, JsonObject b, boolean folder) {
        JsonObject c = new JsonObject();
        c.addProperty("_id", newId("c"));
        c.addProperty("name", need(b, "name"));
        if (folder) {
            JsonObject parent = ownCategory(u, need(b, "parent"));
            if (s(parent, "parent") != null) throw new ApiError(400, "A folder goes into a notebook");
            c.addProperty("parent", s(parent, "_id"));
        }
        c.addProperty("owner", s(u, "_id"));
        categories.put(s(c, "_id"), c);
        return ok(folder ? "Folder created" : "Notebook created", pick(c, "_id", "name", "parent"));
    }

    JsonObject renameCategory(JsonObject u, String id, JsonObject b) {
        ownCategory(u, id).addProperty("name", need(b, "name"));
        return ok("Renamed");
    }

    JsonObject deleteCategory(JsonObject u, String notebookId, String folderId) {
        JsonObject c = ownCategory(u, folderId != null ? folderId : notebookId);
        if (folderId != null && !notebookId.equals(s(c, "parent"))) throw new ApiError(404, "Folder not found");
        Set<String> gone = new HashSet<>();
        gone.add(s(c, "_id"));
        categories.values().stream().filter(f -> gone.contains(s(f, "parent"))).forEach(f -> gone.add(s(f, "_id")));
        categories.keySet().removeAll(gone);
        for (JsonObject e : events.values()) {
            boolean notebookGone = gone.contains(s(e, "category"));
            if (notebookGone || gone.contains(s(e, "subcategory"))) e.remove("subcategory");
            if (notebookGone) e.remove("category");
        }
        return ok("Deleted");
    }

    // ---- templates

    private boolean bought(JsonObject u, JsonObject t) {
        return ids(arr(u, "purchased")).contains(s(t, "_id"));
    }

    private JsonObject templateOut(JsonObject u, JsonObject t) {
        JsonObject o = pick(t, "_id", "template_name", "type", "price");
        o.addProperty("is_favourite", ids(arr(u, "favourites")).contains(s(t, "_id")));
        return o;
    }

    private JsonObject visibleTemplate(JsonObject u, String id) {
        JsonObject t = templates.get(id);
        if (t == null || (s(t, "owner") != null && !s(t, "owner").equals(s(u, "_id")))) throw new ApiError(404, "Template not found");
        return t;
    }

    private JsonObject usableTemplate(JsonObject u, String id) {
        JsonObject t = visibleTemplate(u, id);
        if ("PAID".equals(s(t, "type")) && !bought(u, t)) throw new ApiError(403, "Buy this template first");
        if (!t.get("is_active").getAsBoolean()) throw new ApiError(400, "This template is not active");
        return t;
    }

    private JsonObject templateList(JsonObject u, java.util.function.Predicate<JsonObject> filter, String limit) {
        JsonArray data = new JsonArray();
        templates.values().stream().filter(filter).limit(limit == null ? Long.MAX_VALUE : Long.parseLong(limit))
                .forEach(t -> data.add(templateOut(u, t)));
        return ok("OK", data);
    }

    JsonObject systemTemplates(JsonObject u, String type, String limit) {
        return templateList(u, t -> s(t, "owner") == null && type.equalsIgnoreCase(s(t, "type")), limit);
    }

    JsonObject myTemplates(JsonObject u, String limit) {
        return templateList(u, t -> s(u, "_id").equals(s(t, "owner")), limit);
    }

    JsonObject selectableTemplates(JsonObject u) {
        return templateList(u, t -> t.get("is_active").getAsBoolean() && (s(u, "_id").equals(s(t, "owner"))
                || (s(t, "owner") == null && (!"PAID".equals(s(t, "type")) || bought(u, t)))), null);
    }

    JsonObject templateDetail(JsonObject u, String id) {
        JsonObject t = visibleTemplate(u, id);
        JsonObject o = templateOut(u, t);
        for (String k : new String[]{"is_active", "components", "linkedTemplates"}) o.add(k, t.get(k).deepCopy());
        return ok("OK", o);
    }

    JsonObject fields(JsonObject u) {
        JsonArray data = fields.deepCopy();
        for (JsonElement f : data) {
            if ("child-template".equals(s(f.getAsJsonObject(), "type"))) {
                JsonArray own = new JsonArray();
                templates.values().stream().filter(t -> s(u, "_id").equals(s(t, "owner"))).forEach(t -> own.add(pick(t, "_id", "template_name")));
                f.getAsJsonObject().add("options", own);
            }
        }
        return ok("OK", data);
    }

    JsonObject saveTemplate(JsonObject u, String id, JsonObject b) {
        JsonObject t;
        if (id == null) {
            t = new JsonObject();
            t.addProperty("_id", newId("t"));
            t.addProperty("type", "CUSTOM");
            t.addProperty("price", 0);
            t.addProperty("is_active", true);
            t.addProperty("owner", s(u, "_id"));
            t.add("components", new JsonArray());
            t.add("linkedTemplates", new JsonArray());
        } else {
            t = visibleTemplate(u, id);
            if (s(t, "owner") == null) throw new ApiError(403, "System templates can't be changed");
        }
        if (id == null || b.has("template_name")) t.addProperty("template_name", need(b, "template_name"));
        for (String k : new String[]{"components", "linkedTemplates"}) {
            if (b.has(k)) t.add(k, arr(b, k).deepCopy());
        }
        templates.put(s(t, "_id"), t);
        return ok("Template saved", pick(t, "_id", "template_name"));
    }

    JsonObject deleteTemplate(JsonObject u, String id) {
        JsonObject t = visibleTemplate(u, id);
        if (s(t, "owner") == null) throw new ApiError(403, "System templates can't be deleted");
        long used = events.values().stream().filter(e -> id.equals(s(e, "template_id"))).count();
        if (used > 0) {
            JsonObject o = ok("This template is used by " + used + " event(s), so it can't be deleted");
            o.addProperty("is_error", true);
            return o;
        }
        templates.remove(id);
        return ok("Template deleted");
    }

    JsonObject favourite(JsonObject u, JsonObject b, boolean add) {
        String id = s(visibleTemplate(u, need(b, "templateId")), "_id");
        JsonArray favourites = new JsonArray();
        ids(arr(u, "favourites")).stream().filter(f -> !f.equals(id)).forEach(favourites::add);
        if (add) favourites.add(id);
        u.add("favourites", favourites);
        return ok(add ? "Added to favourites" : "Removed from favourites");
    }

    // ---- payments

    JsonObject paymentIntent(JsonObject u, JsonObject b) {
        JsonObject t = visibleTemplate(u, need(b, "template_id"));
        if (!"PAID".equals(s(t, "type"))) throw new ApiError(400, "This template is not for sale");
        if (bought(u, t)) throw new ApiError(400, "Template already purchased");
        JsonObject intent = new JsonObject();
        String id = "pi_" + hex(12);
        intent.addProperty("id", id);
        intent.addProperty("client_secret", id + "_secret_" + hex(12));
        intent.addProperty("user", s(u, "_id"));
        intent.addProperty("template", s(t, "_id"));
        intent.addProperty("amount", Math.round(t.get("price").getAsDouble() * 100));
        intents.put(id, intent);
        JsonObject o = ok("OK");
        o.add("client_secret", intent.get("client_secret"));
        return o;
    }

    JsonObject paymentCallback(JsonObject u, JsonObject b) {
        String secret = s(b, "clientSecret") != null ? s(b, "clientSecret") : s(b, "client_secret");
        String id = s(b, "id") != null ? s(b, "id") : secret == null ? null : secret.split("_secret_")[0];
        JsonObject intent = id == null ? null : intents.get(id);
        if (intent == null || !s(u, "_id").equals(s(intent, "user"))) throw new ApiError(404, "Unknown payment");
        if (secret != null && !secret.equals(s(intent, "client_secret"))) throw new ApiError(400, "The payment doesn't match");
        if (!"succeeded".equalsIgnoreCase(s(b, "status"))) throw new ApiError(400, "The payment did not succeed");
        if (intent.has("recorded")) throw new ApiError(400, "This payment is already recorded");
        intent.addProperty("recorded", true);
        JsonObject t = templates.get(s(intent, "template"));
        if (t == null) throw new ApiError(404, "Template not found");
        arr(u, "purchased").add(s(t, "_id"));
        u.add("purchased", arr(u, "purchased"));
        JsonObject payment = new JsonObject();
        payment.addProperty("payment_method", "Card");
        payment.add("amount", intent.get("amount"));
        payment.addProperty("transaction_description", "Template " + s(t, "template_name"));
        payment.addProperty("transaction_id", id);
        arr(u, "payments").add(payment);
        JsonObject data = pick(payment, "transaction_id", "transaction_description");
        data.addProperty("payment_status", "succeeded");
        JsonObject gateway = new JsonObject(), shipping = new JsonObject(), method = new JsonObject(), card = new JsonObject();
        shipping.addProperty("name", (s(u, "first_name") + " " + s(u, "last_name")).trim());
        JsonObject sent = b.has("paymentMethod") && b.get("paymentMethod").isJsonObject() ? b.getAsJsonObject("paymentMethod").getAsJsonObject("card") : null;
        String[][] cardKeys = {{"exp_month", "expiryMonth"}, {"exp_year", "expiryYear"}, {"last4", "last4"}, {"country", "country"}, {"brand", "brand"}};
        for (String[] k : cardKeys) {
            if (sent != null && sent.has(k[1])) card.add(k[0], sent.get(k[1]));
        }
        method.add("card", card);
        gateway.add("shipping", shipping);
        gateway.add("payment_method", method);
        data.add("gateway_response", gateway);
        return ok("Payment recorded", data);
    }

    // ---- events

    private JsonObject ownEvent(JsonObject u, String id) {
        JsonObject e = events.get(id);
        if (e == null || !s(u, "_id").equals(s(e, "created_by"))) throw new ApiError(404, "Event not found");
        return e;
    }

    private JsonObject eventOut(JsonObject e, int depth) {
        JsonObject o = pick(e, EVENT_KEYS);
        o.addProperty("category_name", fieldOf(categories, s(e, "category"), "name"));
        o.addProperty("subcategory_name", fieldOf(categories, s(e, "subcategory"), "name"));
        JsonObject t = new JsonObject();
        t.addProperty("_id", s(e, "template_id"));
        t.addProperty("template_name", fieldOf(templates, s(e, "template_id"), "template_name"));
        o.add("template_id", t);
        JsonObject parent = events.get(s(e, "parent_id"));
        if (parent != null) {
            o.add("parent_id", pick(parent, "_id", "name"));
            JsonObject d = duration(Instant.parse(s(e, "start_date")), Instant.parse(s(parent, "start_date")));
            for (String k : new String[]{"years", "months", "days", "hours", "minutes", "seconds"}) d.addProperty(k, s(d, k));
            o.add("duration_relative_to_parent", d);
        } else {
            o.add("parent_id", JsonNull.INSTANCE);
        }
        JsonArray children = new JsonArray();
        for (String id : ids(arr(e, "childEvents"))) {
            if (events.containsKey(id)) children.add(depth < 3 ? eventOut(events.get(id), depth + 1) : new JsonPrimitive(id));
        }
        o.add("childEvents", children);
        JsonArray shared = new JsonArray();
        ids(arr(e, "sharedList")).stream().map(users::get).filter(x -> x != null).forEach(x -> shared.add(userOut(x)));
        o.add("sharedList", shared);
        return o;
    }

    private JsonObject eventList(List<JsonObject> list) {
        JsonArray data = new JsonArray();
        list.forEach(e -> data.add(eventOut(e, 0)));
        return ok("OK", data);
    }

    /** The user's events, newest first. */
    private List<JsonObject> myEvents(JsonObject u) {
        List<JsonObject> list = events.values().stream().filter(e -> s(u, "_id").equals(s(e, "created_by"))).collect(Collectors.toList());
        java.util.Collections.reverse(list);
        return list;
    }

    JsonObject myEventsTemp(JsonObject u, Map<String, String> q) {
        List<JsonObject> list = myEvents(u);
        if ("start_date".equals(q.get("key"))) list.sort(Comparator.comparing(e -> s(e, "start_date")));
        int limit = q.containsKey("limit") ? Math.max(1, Integer.parseInt(q.get("limit"))) : Integer.MAX_VALUE;
        if (!q.containsKey("page")) return eventList(list.subList(0, Math.min(limit, list.size())));
        int page = Math.max(1, Integer.parseInt(q.get("page"))), from = (int) Math.min((long) (page - 1) * limit, list.size());
        JsonObject o = eventList(list.subList(from, (int) Math.min((long) from + limit, list.size())));
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("total_page", Math.max(1, (list.size() + limit - 1) / limit));
        o.add("meta_data", meta);
        return o;
    }

    JsonObject sharedEvents(JsonObject u) {
        return eventList(events.values().stream().filter(e -> ids(arr(e, "sharedList")).contains(s(u, "_id"))).collect(Collectors.toList()));
    }

    JsonObject eventsByCategory(JsonObject u, String cat, String sub) {
        String folder = sub.isBlank() || "null".equals(sub) || "undefined".equals(sub) ? null : sub;
        return eventList(myEvents(u).stream().filter(e -> cat.equals(s(e, "category")) && java.util.Objects.equals(folder, s(e, "subcategory")))
                .collect(Collectors.toList()));
    }

    JsonObject search(JsonObject u, String text) {
        String t = text == null ? "" : text.trim();
        if (!t.isEmpty()) {
            JsonArray history = new JsonArray();
            history.add(t);
            for (JsonElement h : arr(u, "history")) {
                if (!h.getAsString().equalsIgnoreCase(t) && history.size() < 20) history.add(h);
            }
            u.add("history", history);
        }
        String low = t.toLowerCase();
        return eventList(myEvents(u).stream().filter(e -> (s(e, "name") + "\n" + s(e, "description")).toLowerCase().contains(low))
                .collect(Collectors.toList()));
    }

    JsonObject sort(JsonObject u, String key, String order) {
        List<JsonObject> list = myEvents(u);
        if (key != null) {
            if (!List.of("name", "start_date", "end_date").contains(key)) throw new ApiError(400, "Can't sort by " + key);
            list.sort(Comparator.comparing(e -> s(e, key) == null ? "" : s(e, key), String.CASE_INSENSITIVE_ORDER));
            if ("desc".equalsIgnoreCase(order)) java.util.Collections.reverse(list);
        }
        return eventList(list);
    }

    private List<JsonObject> filtered(JsonObject u, String scope, JsonElement body) {
        List<JsonObject> list = myEvents(u);
        if (body.isJsonArray()) {
            List<String> wanted = ids(body.getAsJsonArray());
            return list.stream().filter(e -> wanted.contains(s(e, "_id"))).collect(Collectors.toList());
        }
        JsonObject b = body.getAsJsonObject();
        if ("TAGS".equals(scope)) {
            Set<String> tags = ids(arr(b, "tags")).stream().map(String::toLowerCase).collect(Collectors.toSet());
            return list.stream().filter(e -> tagsOf(e).stream().anyMatch(tags::contains)).collect(Collectors.toList());
        } else if ("TEMPLATES".equals(scope)) {
            List<String> wanted = ids(arr(b, "templateIds"));
            return list.stream().filter(e -> wanted.contains(s(e, "template_id"))).collect(Collectors.toList());
        } else if (scope == null || scope.isEmpty()) {
            return list;
        }
        throw new ApiError(400, "Unknown scope " + scope);
    }

    private static List<String> tagsOf(JsonObject e) {
        List<String> tags = new ArrayList<>();
        for (JsonElement c : arr(e, "components")) {
            if ("tags".equals(s(c.getAsJsonObject(), "type"))) {
                for (JsonElement t : arr(c.getAsJsonObject(), "options")) {
                    tags.add((t.isJsonObject() ? s(t.getAsJsonObject(), "name") : t.getAsString()).toLowerCase());
                }
            }
        }
        return tags;
    }

    JsonObject filter(JsonObject u, String scope, JsonObject b) {
        if (scope == null || scope.isEmpty()) throw new ApiError(400, "Unknown scope");
        return eventList(filtered(u, scope, b));
    }

    JsonObject eventDetail(JsonObject u, String id) {
        JsonObject e = events.get(id);
        if (e == null || !(s(u, "_id").equals(s(e, "created_by")) || ids(arr(e, "sharedList")).contains(s(u, "_id")))) {
            throw new ApiError(404, "Event not found");
        }
        return ok("OK", eventOut(e, 0));
    }

    JsonObject createEvent(JsonObject u, JsonObject b) {
        JsonObject e = new JsonObject();
        e.addProperty("_id", newId("e"));
        e.addProperty("template_id", s(usableTemplate(u, need(b, "template_id")), "_id"));
        e.addProperty("created_by", s(u, "_id"));
        e.addProperty("banner_image", "");
        e.addProperty("description", "");
        e.addProperty("start_time", "");
        e.addProperty("end_time", "");
        e.add("components", new JsonArray());
        e.add("childEvents", new JsonArray());
        e.add("sharedList", new JsonArray());
        e.addProperty("name", need(b, "name"));
        e.addProperty("start_date", OUT.format(parseDate(need(b, "start_date"), "start_date")));
        e.addProperty("end_date", s(e, "start_date"));
        e.addProperty("createdAt", now());
        events.put(s(e, "_id"), e);
        try {
            applyEvent(u, e, b);
        } catch (RuntimeException ex) {
            events.remove(s(e, "_id"));
            throw ex;
        }
        return ok("Event created", eventOut(e, 0));
    }

    JsonObject updateEvent(JsonObject u, String id, JsonObject b) {
        JsonObject e = ownEvent(u, id);
        if (b.has("template_id")) e.addProperty("template_id", s(usableTemplate(u, need(b, "template_id")), "_id"));
        if (b.has("name")) e.addProperty("name", need(b, "name"));
        applyEvent(u, e, b);
        return ok("Event updated", eventOut(e, 0));
    }

    /** The body's keys other than name and template, on a new or stored event; absent keys keep their value. */
    private void applyEvent(JsonObject u, JsonObject e, JsonObject b) {
        for (String k : new String[]{"description", "start_time", "end_time"}) {
            if (s(b, k) != null) e.addProperty(k, s(b, k));
        }
        for (String k : new String[]{"start_date", "end_date"}) {
            if (s(b, k) != null && !s(b, k).isBlank()) e.addProperty(k, OUT.format(parseDate(s(b, k), k)));
        }
        if (s(b, "category") != null || s(b, "subcategory") != null) {
            String cat = s(b, "category") != null ? s(b, "category") : s(e, "category"), sub = s(b, "subcategory");
            if (sub == null && java.util.Objects.equals(cat, s(categories.get(s(e, "subcategory")), "parent"))) sub = s(e, "subcategory");
            JsonObject folder = sub == null || sub.isBlank() ? null : ownCategory(u, sub);
            if (folder != null && s(folder, "parent") == null) throw new ApiError(400, "subcategory is not a folder");
            if (folder != null && (cat == null || cat.isBlank())) cat = s(folder, "parent");
            JsonObject notebook = cat == null || cat.isBlank() ? null : ownCategory(u, cat);
            if (notebook != null && s(notebook, "parent") != null) throw new ApiError(400, "category is not a notebook");
            if (folder != null && !s(folder, "parent").equals(s(notebook, "_id"))) throw new ApiError(400, "The folder is not in that notebook");
            e.add("category", notebook == null ? JsonNull.INSTANCE : new JsonPrimitive(s(notebook, "_id")));
            e.add("subcategory", folder == null ? JsonNull.INSTANCE : new JsonPrimitive(s(folder, "_id")));
        }
        if (b.has("components")) {
            List<JsonElement> list = new ArrayList<>();
            arr(b, "components").forEach(c -> list.add(c.deepCopy()));
            Set<String> keys = list.stream().filter(JsonElement::isJsonObject).map(c -> s(c.getAsJsonObject(), "key")).collect(Collectors.toSet());
            JsonArray old = arr(e, "components");
            for (int i = 0; i < old.size(); i++) {
                if (!keys.contains(s(old.get(i).getAsJsonObject(), "key"))) list.add(Math.min(i, list.size()), old.get(i));
            }
            JsonArray components = new JsonArray();
            list.forEach(components::add);
            e.add("components", components);
        }
        if (s(b, "parent_id") != null && !s(b, "parent_id").isBlank()) link(ownEvent(u, s(b, "parent_id")), e);
        if (b.has("childEvents")) {
            List<String> wanted = ids(arr(b, "childEvents"));
            for (String old : ids(arr(e, "childEvents"))) {
                if (!wanted.contains(old) && events.containsKey(old)) unlink(events.get(old));
            }
            for (String id : wanted) link(e, ownEvent(u, id));
        }
        for (String id : ids(arr(b, "removed_childs"))) {
            JsonObject child = events.get(id);
            if (child != null && s(e, "_id").equals(s(child, "parent_id"))) unlink(child);
        }
        if (b.has("sharedList")) share(u, e, ids(arr(b, "sharedList")));
        e.addProperty("banner_image", banner(e));
        e.addProperty("updatedAt", now());
    }

    private void link(JsonObject parent, JsonObject child) {
        for (JsonObject p = parent; p != null; p = events.get(s(p, "parent_id"))) {
            if (p == child) throw new ApiError(400, "An event can't be its own child");
        }
        unlink(child);
        child.addProperty("parent_id", s(parent, "_id"));
        JsonArray children = arr(parent, "childEvents");
        children.add(s(child, "_id"));
        parent.add("childEvents", children);
    }

    private void unlink(JsonObject child) {
        JsonObject parent = events.get(s(child, "parent_id"));
        if (parent != null) {
            JsonArray children = new JsonArray();
            ids(arr(parent, "childEvents")).stream().filter(id -> !id.equals(s(child, "_id"))).forEach(children::add);
            parent.add("childEvents", children);
        }
        child.remove("parent_id");
    }

    private static String banner(JsonObject e) {
        for (JsonElement c : arr(e, "components")) {
            if (c.isJsonObject() && "image".equals(s(c.getAsJsonObject(), "type")) && arr(c.getAsJsonObject(), "options").size() > 0) {
                return arr(c.getAsJsonObject(), "options").get(0).getAsString();
            }
        }
        return "";
    }

    private void share(JsonObject u, JsonObject e, List<String> userIds) {
        List<String> before = ids(arr(e, "sharedList"));
        JsonArray list = new JsonArray();
        for (String id : userIds) {
            JsonObject other = users.get(id);
            if (other == null) throw new ApiError(404, "User not found");
            if (other == u) continue;
            list.add(id);
            if (!before.contains(id)) {
                notify(id, "Event shared", (s(u, "first_name") + " " + s(u, "last_name")).trim() + " shared \"" + s(e, "name") + "\" with you",
                        "SHARE", s(e, "_id"));
            }
        }
        e.add("sharedList", list);
    }

    JsonObject shareEvent(JsonObject u, JsonObject b) {
        JsonObject e = ownEvent(u, need(b, "id"));
        share(u, e, ids(arr(b, "sharedList")));
        e.addProperty("updatedAt", now());
        return ok("Event shared");
    }

    JsonObject deleteEvent(JsonObject u, String id) {
        JsonObject e = ownEvent(u, id);
        unlink(e);
        for (String child : ids(arr(e, "childEvents"))) {
            if (events.containsKey(child)) events.get(child).remove("parent_id");
        }
        events.remove(id);
        return ok("Event deleted");
    }

    /** Stores uploaded files under their field (part name = component key) and drops the removed_items paths. */
    JsonObject upload(JsonObject u, String id, List<Multipart.Part> parts) throws IOException {
        if (id == null) {
            id = parts.stream().filter(p -> p.filename == null && (p.name.equals("event_id") || p.name.equals("id"))).map(Multipart.Part::text)
                    .findFirst().orElseThrow(() -> new ApiError(400, "event_id is required"));
        }
        JsonObject e = ownEvent(u, id);
        for (Multipart.Part p : parts) {
            if (p.filename != null) {
                JsonObject field = null;
                for (JsonElement c : arr(e, "components")) {
                    if (c.isJsonObject() && p.name.equals(s(c.getAsJsonObject(), "key"))) field = c.getAsJsonObject();
                }
                if (field == null || !List.of("image", "file").contains(s(field, "type"))) throw new ApiError(400, "No image or file field " + p.name);
                JsonArray options = arr(field, "options");
                options.add(saveUpload(p));
                field.add("options", options);
            } else if (p.name.equals("removed_items")) {
                String removed = p.text();
                for (JsonElement c : arr(e, "components")) {
                    if (c.isJsonObject() && List.of("image", "file").contains(s(c.getAsJsonObject(), "type"))) {
                        JsonArray kept = new JsonArray();
                        for (JsonElement o : arr(c.getAsJsonObject(), "options")) {
                            if (o.getAsString().isEmpty() || !removed.endsWith(o.getAsString())) kept.add(o);
                        }
                        c.getAsJsonObject().add("options", kept);
                    }
                }
            }
        }
        e.addProperty("banner_image", banner(e));
        e.addProperty("updatedAt", now());
        return ok("Files uploaded", eventOut(e, 0));
    }

    private String saveUpload(Multipart.Part p) throws IOException {
        String name = newId("f") + "-" + hex(4) + "-" + p.filename.replaceAll(".*[/\\\\]", "").replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(dataDir.resolve("uploads").resolve(name), p.data);
        return "/uploads/" + name;
    }

    /** Writes the chosen events as a CSV spreadsheet under exports/ and answers its download path. */
    JsonObject export(JsonObject u, String scope, JsonElement body) throws IOException {
        List<JsonObject> list = filtered(u, scope, body);
        List<String> labels = new ArrayList<>();
        for (JsonObject e : list) {
            for (JsonElement c : arr(e, "components")) {
                String label = s(c.getAsJsonObject(), "label");
                if (!s(c.getAsJsonObject(), "key").startsWith("EVENT") && label != null && !labels.contains(label)) labels.add(label);
            }
        }
        StringBuilder csv = new StringBuilder();
        List<String> head = new ArrayList<>(List.of("Name", "Description", "Start date", "End date", "Template"));
        head.addAll(labels);
        csvRow(csv, head);
        for (JsonObject e : list) {
            List<String> row = new ArrayList<>(List.of(s(e, "name"), s(e, "description"), s(e, "start_date") + " " + s(e, "start_time"),
                    s(e, "end_date") + " " + s(e, "end_time"), s(templates.get(s(e, "template_id")), "template_name")));
            for (String label : labels) {
                List<String> values = new ArrayList<>();
                for (JsonElement c : arr(e, "components")) {
                    if (label.equals(s(c.getAsJsonObject(), "label")) && !s(c.getAsJsonObject(), "key").startsWith("EVENT")) values.add(cell(c.getAsJsonObject()));
                }
                row.add(String.join("; ", values));
            }
            csvRow(csv, row);
        }
        String name = "events-" + s(u, "_id") + "-" + System.currentTimeMillis() + "-" + hex(2) + ".csv";
        Files.writeString(dataDir.resolve("exports").resolve(name), csv, StandardCharsets.UTF_8);
        JsonObject o = ok("OK");
        o.addProperty("download_path", "/exports/" + name);
        return o;
    }

    private static String cell(JsonObject c) {
        String value = s(c, "defaultValue") == null ? "" : s(c, "defaultValue");
        List<String> options = new ArrayList<>();
        for (JsonElement o : arr(c, "options")) {
            if (!o.isJsonObject()) options.add(o.getAsString());
            else if (s(o.getAsJsonObject(), "name") != null) options.add(s(o.getAsJsonObject(), "name"));
            else if (List.of("location", "phonenumber").contains(s(c, "type"))) {
                options.add(o.getAsJsonObject().entrySet().stream().map(x -> s(o.getAsJsonObject(), x.getKey())).filter(x -> x != null && !x.isEmpty())
                        .collect(Collectors.joining(", ")));
            }
        }
        if ("currency".equals(s(c, "type")) && c.get("selectedCurrencySymbol") != null && c.get("selectedCurrencySymbol").isJsonObject()) {
            value = s(c.getAsJsonObject("selectedCurrencySymbol"), "symbol") + value;
        }
        if (List.of("tags", "persontag", "location", "image", "file").contains(s(c, "type")) || value.isEmpty()) return String.join(", ", options);
        return value;
    }

    private static void csvRow(StringBuilder csv, List<String> cells) {
        csv.append(cells.stream().map(c -> "\"" + (c == null ? "" : c).replace("\"", "\"\"") + "\"").collect(Collectors.joining(","))).append("\r\n");
    }

    JsonObject calculateDuration(JsonObject b) {
        Instant start = parseDate(need(b, "start_date"), "start_date"), end = parseDate(need(b, "end_date"), "end_date");
        Instant current = parseDate(need(b, "current_date"), "current_date");
        JsonObject data = new JsonObject();
        data.add("event_last_for_duration", duration(end, start));
        data.add("event_started_ago_duration", duration(current, start));
        return ok("OK", data);
    }

    /** The calendar difference between two instants (UTC), split from years to seconds. */
    private static JsonObject duration(Instant first, Instant second) {
        boolean later = first.isAfter(second);
        LocalDateTime a = LocalDateTime.ofInstant(later ? second : first, ZoneOffset.UTC), b = LocalDateTime.ofInstant(later ? first : second, ZoneOffset.UTC);
        JsonObject d = new JsonObject();
        long months = ChronoUnit.MONTHS.between(a, b);
        d.addProperty("years", months / 12);
        d.addProperty("months", months % 12);
        a = a.plusMonths(months);
        for (ChronoUnit unit : new ChronoUnit[]{ChronoUnit.DAYS, ChronoUnit.HOURS, ChronoUnit.MINUTES, ChronoUnit.SECONDS}) {
            long n = unit.between(a, b);
            d.addProperty(unit.name().toLowerCase(), n);
            a = a.plus(n, unit);
        }
        d.addProperty("first_date_was_later", later);
        return d;
    }
}
