// Stand-in for the app's REST backend (the server behind api/API.java, which can't be had): serves
// every endpoint of API.java over HTTP on loopback from its own store (Store), and the files it
// stored (/uploads/..., /exports/...). The app reaches it through the system property
// brirerix.server.url (api/RestClient), e.g. -Dbrirerix.server.url=http://127.0.0.1:8080.
// Start: java -cp <classes>:<gson jar> backend.BackendServer [port] [data dir]
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves the route table over an HTTP server bound to the loopback address, on a daemon thread
 * pool. For each request, handle first answers a GET for a single file under uploads or exports
 * straight from the data directory. Otherwise it takes the first route whose method and path
 * pattern both match, and fills a Req with the path groups, the decoded query, the app id, token
 * and content-type headers, and the body. Holding the store's lock, it then resolves the token for
 * routes that need a user and runs the handler. Store.ApiError keeps its own status, JSON,
 * argument, state, cast and unsupported-operation exceptions give 400, and anything else gives
 * 500, each answered as a JSON object with is_error set.
 */
public class BackendServer {

    /** What a route gets: the path's {params}, the query, the body and the signed-in user. */
    static class Req {
        String[] p;
        Map<String, String> q = new HashMap<>();
        byte[] body;
        String contentType;
        String token;
        String appId;
        JsonObject user;

        JsonElement json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }

        JsonObject obj() {
            return json().getAsJsonObject();
        }

        List<Multipart.Part> parts() {
            return Multipart.parse(contentType, body);
        }
    }

    interface Handler {
        JsonObject handle(Req r) throws IOException;
    }

    private static class Route {
        final String method;
        final Pattern path;
        final boolean auth;
        final int status;
        final Handler handler;

        Route(String method, String path, boolean auth, int status, Handler handler) {
            this.method = method;
            this.path = Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)"));
            this.auth = auth;
            this.status = status;
            this.handler = handler;
        }
    }

    private final Store store;
    private final Path dataDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        store = new Store(dataDir);
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving on 127.0.0.1 at port (0: a free one); files go under dataDir (null: a new temp dir). */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        return new BackendServer(port, dataDir != null ? dataDir : Files.createTempDirectory("brirerix-backend"));
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Path dataDir() {
        return dataDir;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code "e-mailed" to this address (registration, forgotten or changed password), or null. */
    public String lastCode(String email) {
        synchronized (store) {
            return store.lastCode(email);
        }
    }

    /** What this address sent through contact-us, oldest first. */
    public List<String> contactMessages(String email) {
        synchronized (store) {
            return store.contactMessages(email);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("[backend] listening on http://127.0.0.1:" + b.port() + " (data in " + b.dataDir + ", codes in "
                + b.dataDir.resolve("codes.log") + ")");
    }

    private void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, 200, handler));
    }

    private void routes() {
        Store s = store;
        routes.add(new Route("GET", "/api/tenantApps", false, 200, r -> s.appId()));
        routes.add(new Route("POST", "/api/auth/register", false, 200, r -> s.register(r.obj())));
        routes.add(new Route("POST", "/api/auth/verify-email", false, 201, r -> s.verifyEmail(r.appId, r.obj())));
        routes.add(new Route("POST", "/api/auth/login", false, 200, r -> s.login(r.appId, r.obj())));
        routes.add(new Route("POST", "/api/auth/social/sign-on", false, 200, r -> s.socialSignOn(r.appId, r.q.get("type"), r.obj())));
        routes.add(new Route("POST", "/api/auth/forgot-password", false, 200, r -> s.forgotPassword(r.obj())));
        routes.add(new Route("POST", "/api/auth/validate-otp", false, 200, r -> s.validateOtp(r.obj())));
        routes.add(new Route("POST", "/api/auth/change-password", false, 200, r -> s.resetPassword(r.obj())));
        routes.add(new Route("GET", "/api/page/{name}", false, 200, r -> s.page(r.p[0])));
        route("GET", "/api/auth/logout", r -> s.logout(r.token));

        route("POST", "/api/users/changePassword", r -> s.changePasswordRequest(r.user, r.obj()));
        route("POST", "/api/users/validate-otp", r -> s.changePasswordVerify(r.user, r.obj()));
        route("POST", "/api/users/update-password", r -> s.updatePassword(r.user, r.obj()));
        route("GET", "/api/users/details/{id}", r -> s.profile(r.user, r.p[0]));
        route("PUT", "/api/users/my-profile/update", r -> s.updateProfile(r.user, r.obj()));
        route("POST", "/api/users/change-avatar", r -> s.changeAvatar(r.user, r.parts()));
        route("DELETE", "/api/users/delete_my_account", r -> s.deleteAccount(r.user));
        route("POST", "/api/users/contact-us", r -> s.contactUs(r.user, r.obj()));
        route("POST", "/api/users/findUser", r -> s.findUser(r.user, r.obj()));
        route("GET", "/api/users/search_history", r -> s.searchHistory(r.user));

        route("GET", "/api/notifications", r -> s.notifications(r.user, false));
        route("GET", "/api/notifications/unread", r -> s.notifications(r.user, true));
        route("PUT", "/api/notifications/markAsRead", r -> s.markRead(r.user, r.obj()));
        route("DELETE", "/api/notifications/delete/{id}", r -> s.deleteNotifications(r.user, List.of(r.p[0])));
        route("POST", "/api/notifications/delete", r -> s.deleteNotifications(r.user, idList(r.obj(), "notificationIds")));

        route("GET", "/api/category/myCategories", r -> s.categoriesOf(r.user, null));
        route("GET", "/api/category/subcategory/{cat}", r -> s.categoriesOf(r.user, r.p[0]));
        route("POST", "/api/category/add-category", r -> s.addCategory(r.user, r.obj(), false));
        route("POST", "/api/category/add-sub-category", r -> s.addCategory(r.user, r.obj(), true));
        route("PUT", "/api/category/update/{id}", r -> s.renameCategory(r.user, r.p[0], r.obj()));
        route("DELETE", "/api/category/delete/{cat}", r -> s.deleteCategory(r.user, r.p[0], null));
        route("DELETE", "/api/category/delete/{cat}/{sub}", r -> s.deleteCategory(r.user, r.p[0], r.p[1]));

        route("GET", "/api/event/my-events_temp", r -> s.myEventsTemp(r.user, r.q));
        route("GET", "/api/event/my-shared-events_temp", r -> s.sharedEvents(r.user));
        route("GET", "/api/event/list_temp/{cat}/{sub}", r -> s.eventsByCategory(r.user, r.p[0], r.p[1]));
        route("GET", "/api/event/search_temp", r -> s.search(r.user, r.q.get("searchText")));
        route("GET", "/api/event/sort_temp", r -> s.sort(r.user, r.q.get("key"), r.q.get("orderBy")));
        route("POST", "/api/event/filter_temp", r -> s.filter(r.user, r.q.get("scope"), r.obj()));
        route("GET", "/api/event/temp-details/{id}", r -> s.eventDetail(r.user, r.p[0]));
        route("POST", "/api/event/add", r -> s.createEvent(r.user, r.obj()));
        route("PUT", "/api/event/update/{id}", r -> s.updateEvent(r.user, r.p[0], r.obj()));
        route("DELETE", "/api/event/delete/{id}", r -> s.deleteEvent(r.user, r.p[0]));
        route("POST", "/api/event/upload/{id}", r -> s.upload(r.user, r.p[0], r.parts()));
        route("POST", "/api/upload", r -> s.upload(r.user, null, r.parts()));
        route("POST", "/api/event/share", r -> s.shareEvent(r.user, r.obj()));
        route("POST", "/api/event/calculate-duration", r -> s.calculateDuration(r.obj()));
        route("POST", "/api/event/export", r -> s.export(r.user, r.q.get("scope"), r.json()));

        route("GET", "/api/fields", r -> s.fields(r.user));
        route("GET", "/api/template/system_templates/{type}", r -> s.systemTemplates(r.user, r.p[0], r.q.get("limit")));
        route("GET", "/api/template/my-template", r -> s.myTemplates(r.user, r.q.get("limit")));
        route("GET", "/api/template/selection/my-template", r -> s.selectableTemplates(r.user));
        route("GET", "/api/template/details/{id}", r -> s.templateDetail(r.user, r.p[0]));
        route("POST", "/api/template/add", r -> s.saveTemplate(r.user, null, r.obj()));
        route("PUT", "/api/template/update/{id}", r -> s.saveTemplate(r.user, r.p[0], r.obj()));
        route("DELETE", "/api/template/delete/{id}", r -> s.deleteTemplate(r.user, r.p[0]));
        route("PUT", "/api/template/addToFavourite", r -> s.favourite(r.user, r.obj(), true));
        route("PUT", "/api/template/removeFromFavourite", r -> s.favourite(r.user, r.obj(), false));

        route("POST", "/api/transaction/create-payment-intent", r -> s.paymentIntent(r.user, r.obj()));
        route("POST", "/api/transaction/callback", r -> s.paymentCallback(r.user, r.obj()));
    }

    private static List<String> idList(JsonObject b, String key) {
        List<String> ids = new ArrayList<>();
        if (b.has(key) && b.get(key).isJsonArray()) b.getAsJsonArray(key).forEach(e -> ids.add(e.getAsString()));
        return ids;
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        int status;
        JsonObject reply;
        try {
            if (method.equals("GET") && path.matches("/(uploads|exports)/[^/]+") && !path.contains("..")) {
                serveFile(ex, dataDir.resolve(path.substring(1)));
                return;
            }
            Route route = null;
            Matcher m = null;
            for (Route candidate : routes) {
                m = candidate.path.matcher(path);
                if (candidate.method.equals(method) && m.matches()) {
                    route = candidate;
                    break;
                }
            }
            if (route == null) throw new Store.ApiError(404, "No such endpoint: " + method + " " + path);
            Req r = new Req();
            r.p = new String[m.groupCount()];
            for (int i = 0; i < r.p.length; i++) r.p[i] = m.group(i + 1);
            String query = ex.getRequestURI().getRawQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                r.q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            r.appId = ex.getRequestHeaders().getFirst("x-app-id");
            r.token = ex.getRequestHeaders().getFirst("x-access-token");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = ex.getRequestBody().readAllBytes();
            synchronized (store) {
                if (route.auth) {
                    r.user = store.userForToken(r.token);
                    if (r.user == null) throw new Store.ApiError(401, "Please sign in again");
                }
                reply = route.handler.handle(r);
            }
            status = route.status;
        } catch (Store.ApiError e) {
            status = e.status;
            reply = error(e.getMessage());
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            status = 400;
            reply = error("Bad request: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = error("Server error: " + e);
        }
        System.out.println("[backend] " + method + " " + ex.getRequestURI() + " -> " + status);
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = Store.ok(message);
        o.addProperty("is_error", true);
        return o;
    }

    private void serveFile(HttpExchange ex, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            byte[] out = error("File not found").toString().getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(404, out.length);
            ex.getResponseBody().write(out);
        } else {
            String type = URLConnection.guessContentTypeFromName(file.getFileName().toString());
            ex.getResponseHeaders().set("Content-Type", file.toString().endsWith(".csv") ? "text/csv" : type != null ? type : "application/octet-stream");
            ex.sendResponseHeaders(200, Files.size(file));
            Files.copy(file, ex.getResponseBody());
        }
        ex.getResponseBody().close();
    }
}
