package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the store's remote services (the main store API, the "microservicio" version
 * check and the gift-card site) as one HTTP server on 127.0.0.1. Each instance loads its own
 * state from /store.json on the class path, so every start begins from the same data.
 *
 * Base URLs: main API http://127.0.0.1:PORT/ ({version}/{storeKey}/{platform}/...),
 * microservicio http://127.0.0.1:PORT/micro/, gift cards http://127.0.0.1:PORT/giftcards/.
 * The PayPal and Kueski pages the authorization redirects to are http://127.0.0.1:PORT/pay/....
 * The images and pages that the data names are http://127.0.0.1:PORT/media/NAME, files beside the
 * data (media/ on the class path).
 */
public class StoreBackend {

    static final String DATA_FILE = "/store.json";

    private final HttpServer server;
    private final Store store;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();

    private StoreBackend(int port, Store store) throws IOException {
        this.store = store;
        defineRoutes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server with fresh state on the given port (0 picks a free one). */
    public static StoreBackend start(int port) throws IOException {
        StoreBackend backend = new StoreBackend(port, Store.load(DATA_FILE));
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The access code that is pending for an email (what the mail would carry), or null. */
    public String accessCode(String email) {
        synchronized (store) {
            return store.pendingAccessCode(email);
        }
    }

    /** The help-desk tickets created so far, each as JSON text, oldest first. */
    public List<String> tickets() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject t : store.tickets()) out.add(t.toString());
            return out;
        }
    }

    /** Makes every session issued so far expire now; the next call that needs a user gets 401. */
    public void expireSessions() {
        synchronized (store) {
            store.expireSessions();
        }
    }

    /** Publishes a new lowest supported app version for an OS (what a release of the store does). */
    public void minAppVersion(String os, int version) {
        synchronized (store) {
            store.minAppVersion(os, version);
        }
    }

    /** Moves an event to another start (yyyy-MM-ddTHH:mm:ss), e.g. to a date relative to now. */
    public void moveEvent(String id, String beginDate) {
        synchronized (store) {
            for (JsonElement e : store.data.getAsJsonArray("events")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) e.getAsJsonObject().addProperty("beginDate", beginDate);
            }
        }
    }

    /** Adds a copy of a catalogue product under a new id (more products for one search). */
    public void copyProduct(String productId, String newId) {
        synchronized (store) {
            store.copyProduct(productId, newId);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StoreBackend backend = start(port);
        System.out.println("Store backend on http://127.0.0.1:" + backend.port() + "/");
        // the size advisor's server, where the size button looks for it (SizeButtonClient.defaultServer)
        SizeAdvisorBackend sizes = SizeAdvisorBackend.start(8091);
        System.out.println("Size advisor on http://127.0.0.1:" + sizes.port() + "/");
    }

    // ---------------------------------------------------------------- routes

    private static final String API = "{version}/{storeKey}/{platform}/";

    private void defineRoutes() {
        // Start and shell
        route("POST", API + "checkout/orderform", c -> store.createOrder(c.body()));
        route("GET", API + "checkout/orderform/{orderFormId}", c -> store.getOrder(c.var("orderFormId")));
        route("POST", API + "checkout/orderform/{orderFormId}/items", c -> store.addItems(c.var("orderFormId"), c.body()));
        route("POST", API + "checkout/orderform/{orderFormId}/items/update", c -> store.updateItems(c.var("orderFormId"), c.body()));
        route("GET", API + "banner/authenticate", c -> store.banners("bannersAuth"));
        route("GET", API + "banner/popup", c -> store.banners("bannersPopup"));
        route("GET", API + "banner/newsletter", c -> store.banners("bannersNewsletter"));
        route("GET", API + "banner/showpopup", c -> store.showPopup());
        route("GET", API + "catalogo/{environment}/initials", c -> store.catalogues(c.var("environment")));
        route("GET", API + "catalogo/colors", c -> store.colors());
        route("GET", API + "catalogo/estados", c -> store.estados());
        route("POST", "micro/validateversion", c -> store.validateVersion(c.body()));
        route("POST", API + "wishlist/byemail", c -> store.wishlistsByEmail(c.user(), c.body()));
        route("POST", API + "wishlist/new", c -> store.createWishlist(c.user(), c.body()));
        route("PUT", API + "wishlist/update", c -> store.updateWishlist(c.user(), c.body()));
        route("DELETE", API + "fcm/token", c -> store.deleteFcmToken(c.token, c.body()));
        // Log in and sign up
        route("POST", API + "authentication/signin", c -> store.signIn(c.body()));
        route("POST", API + "authentication/sendaccesskey", c -> store.sendAccessKey(c.body()));
        route("POST", API + "authorization/authenticatewithaccesskey", c -> store.authenticateWithAccessKey(c.body()));
        route("POST", API + "authentication/resetpassword/withaccesskey", c -> store.resetPasswordWithAccessKey(c.body()));
        route("POST", API + "authentication/resetpassword/withpassword", c -> store.resetPasswordWithPassword(c.user(), c.body()));
        route("POST", API + "authentication/signup", c -> store.signUp(c.body()));
        route("POST", API + "authorization/userexists", c -> store.userExists(c.body()));
        route("POST", API + "user/security/get/account", c -> store.accountByMail(c.user(), c.body()));
        route("PUT", API + "user/security/update", c -> store.updateAccount(c.user(), c.body()));
        route("GET", API + "modal/type/change-password", c -> store.changePasswordModal());
        // Gift cards: the site's base path, and the host root (an absolute route ignores the base path)
        route("POST", "giftcards/api/giftcardproviders/{provider}/giftcards/_search",
                c -> store.searchGiftCards(c.header("X-VTEX-API-AppKey"), c.header("X-VTEX-API-AppToken"), c.body()));
        route("POST", "api/giftcardproviders/{provider}/giftcards/_search",
                c -> store.searchGiftCards(c.header("X-VTEX-API-AppKey"), c.header("X-VTEX-API-AppToken"), c.body()));
        // Home
        route("GET", API + "homepage/layout", c -> store.homeLayout());
        route("GET", API + "homepage/counter", c -> store.homeCounter());
        route("GET", API + "homepage/ordersinprogress", c -> store.ordersInProgress(c.user()));
        route("POST", API + "products/findbysku", c -> store.findBySku(c.body()));
        route("GET", API + "products/link-text", c -> store.linkText(c.query("link")));
        // Comprar and search
        route("GET", API + "category/getcategorytree/{level}", c -> store.categoryTree(c.var("level")));
        route("POST", API + "category/facets", c -> store.facets(c.body()));
        route("POST", API + "products/search", c -> store.searchProducts(c.body()));
        route("GET", API + "products/buscaautocomplete", c -> store.autocomplete(c.query("productNamecontains")));
        route("POST", API + "products/findByBarCode", c -> store.findByBarCode(c.body()));
        route("GET", API + "products/byid/{productId}", c -> store.productById(c.var("productId")));
        route("POST", API + "products/productReference", c -> store.productsByReference(c.body()));
        route("POST", API + "products/completethelook", c -> store.completeTheLook(c.body()));
        // Products: reviews, stock, stores
        route("POST", API + "reviews/reviewsbyproduct", c -> store.reviewsByProduct(c.body()));
        route("POST", API + "reviews/calculateaveragebyproduct", c -> store.reviewAverage(c.body()));
        route("POST", API + "reviews/add", c -> store.addReview(c.body()));
        route("POST", API + "logistics/deliveryinfo", c -> store.deliveryInfo(c.body()));
        route("POST", API + "logistics/inventario-central", c -> store.centralInventory(c.body()));
        route("POST", API + "tiendas/search", c -> store.searchStores(c.body()));
        // Bag and checkout
        route("POST", API + "checkout/orderform/{orderFormId}/attachments/clientprofiledata", c -> store.setClientProfile(c.var("orderFormId"), c.body()));
        route("POST", API + "checkout/orderform/{orderFormId}/attachments/shippingdata", c -> store.setShippingData(c.var("orderFormId"), c.body()));
        route("POST", API + "checkout/orderform/{orderFormId}/attachments/paymentdata", c -> store.setPaymentData(c.var("orderFormId"), c.body()));
        route("POST", API + "checkout/orderform/{orderFormId}/attachments/marketingdata", c -> store.setMarketingData(c.var("orderFormId"), c.body()));
        route("POST", API + "checkout/orderform/{orderFormId}/selectable-gifts/{giftId}", c -> store.selectGift(c.var("orderFormId"), c.var("giftId"), c.body()));
        route("PUT", API + "checkout/orderform/{orderFormId}/custom-data/{appId}", c -> store.setCustomData(c.var("orderFormId"), c.var("appId"), c.body()));
        route("POST", API + "checkout/orderform/{orderFormId}/transaction", c -> store.createTransaction(c.var("orderFormId"), c.body()));
        route("POST", API + "transaction/{transactionId}/payments", c -> store.setTransactionPayments(c.var("transactionId"), c.array()));
        route("POST", API + "transaction/gatewaycallback/{orderGroup}", c -> store.authorize(c.var("orderGroup"), c.header("Host")));
        route("GET", "pay/{provider}/{transactionId}", c -> store.paymentPage(c.var("provider"), c.var("transactionId")));
        route("GET", "pay/{provider}/{transactionId}/return", c -> store.paymentReturn(c.var("provider"), c.var("transactionId")));
        route("GET", "pay/{provider}/{transactionId}/cancel", c -> store.paymentCancel(c.var("provider"), c.var("transactionId")));
        route("GET", "pay/{provider}/{transactionId}/checkout/cancel", c -> store.paymentCancel(c.var("provider"), c.var("transactionId")));
        route("GET", "media/{file}", c -> media(c.var("file")));
        route("GET", API + "postal/address/{zipCode}", c -> store.postalAddress(c.var("zipCode")));
        route("GET", API + "logistics/pickuppoints", c -> store.pickupPoints());
        route("GET", API + "checkout/profiles", c -> store.buyerProfile(c.query("email")));
        route("POST", API + "appreview/new", c -> store.rateApp(c.body()));
        // Perfil
        route("POST", API + "address/security/get", c -> store.addresses(c.user(), c.body()));
        route("POST", API + "address/security/new", c -> store.createAddress(c.user(), c.body()));
        route("PUT", API + "address/security/update", c -> store.updateAddress(c.user(), c.body()));
        route("POST", API + "address/security/delete", c -> store.deleteAddress(c.user(), c.body()));
        route("POST", API + "orders/orders", c -> store.orders(c.user(), c.body()));
        route("POST", API + "orders/orders/{orderId}", c -> store.orderDetail(c.user(), c.var("orderId")));
        route("GET", API + "promotions/all", c -> store.promotions());
        route("GET", API + "user/security/coupons", c -> store.rouletteCoupons(c.user()));
        route("GET", API + "quiz/getstyle/{userId}", c -> store.styleQuiz(c.user(), c.var("userId")));
        route("POST", API + "quiz/savestyle", c -> store.saveStyleQuiz(c.user(), c.body()));
        route("POST", API + "authentication/cancelarusuario", c -> store.deleteUser(c.body()));
        route("GET", API + "help/{page}", c -> store.page(c.var("page")));
        route("GET", API + "Legal/{page}", c -> store.page(c.var("page")));
        // Contact
        route("GET", API + "zendesk/ctg/temas/formtype/{scope}", c -> store.zendeskTopics(c.var("scope")));
        route("GET", API + "zendesk/ctg/usocfdi", c -> store.cfdiTopics());
        route("POST", API + "zendesk/user/createorupdate", c -> store.zendeskUser(c.body()));
        route("POST", API + "zendesk/ticket/create", c -> store.createTicket(c.body()));
        // News and events
        route("GET", API + "ams/news", c -> store.news());
        route("POST", API + "events/availables", c -> store.events(c.body()));
        route("POST", API + "events/buyticket", c -> store.buyTickets(c.body()));
        // Start of log-in and device registration
        route("POST", API + "authorization/startauthentication", c -> store.startAuthentication(c.body()));
        route("POST", API + "Authorization/StartLogin", c -> store.startLogin(c.body()));
        route("POST", API + "fcm/user", c -> store.fcmUser(c.user(), c.body()));
    }

    /** A media file beside the data: a placeholder image (PNG) or a short page (HTML). */
    private static Reply media(String name) {
        try (InputStream in = StoreBackend.class.getResourceAsStream("/media/" + name)) {
            if (in == null) throw new Reply.Failure(Reply.error(404, "El archivo " + name + " no existe"));
            return Reply.file(in.readAllBytes(), name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void route(String method, String template, Handler handler) {
        routes.add(new Route(method, template, handler));
    }

    interface Handler {
        Reply handle(Call call);
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder regex = new StringBuilder();
            Matcher m = Pattern.compile("\\{([A-Za-z]+)\\}").matcher(template);
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(template.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
        }
    }

    /** One request as the handlers see it. */
    final class Call {
        final HttpExchange exchange;
        final Map<String, String> vars = new LinkedHashMap<>();
        final String token;
        private final String rawBody;

        Call(HttpExchange exchange, String rawBody) {
            this.exchange = exchange;
            this.rawBody = rawBody;
            this.token = exchange.getRequestHeaders().getFirst("VtexIdclientAutCookie");
        }

        String var(String name) {
            return vars.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** A query parameter of the request URL, decoded; null when absent. */
        String query(String name) {
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw == null) return null;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                if (URLDecoder.decode(k, StandardCharsets.UTF_8).equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        JsonObject body() {
            if (rawBody == null || rawBody.trim().isEmpty()) {
                throw new Reply.Failure(Reply.error(400, "El cuerpo de la solicitud está vacío"));
            }
            try {
                JsonElement e = JsonParser.parseString(rawBody);
                if (!e.isJsonObject()) {
                    throw new Reply.Failure(Reply.error(400, "Se esperaba un objeto JSON"));
                }
                return e.getAsJsonObject();
            } catch (RuntimeException ex) {
                if (ex instanceof Reply.Failure) throw ex;
                throw new Reply.Failure(Reply.error(400, "JSON inválido"));
            }
        }

        /** A JSON array body (the transaction's payments). */
        JsonArray array() {
            try {
                JsonElement e = JsonParser.parseString(rawBody == null ? "" : rawBody);
                if (e.isJsonArray()) return e.getAsJsonArray();
            } catch (RuntimeException ignored) {
                // answered below
            }
            throw new Reply.Failure(Reply.error(400, "Se esperaba un arreglo JSON"));
        }

        /** The account of the session named by the auth cookie; 401 when it is unknown or expired. */
        Store.Account user() {
            return store.requireSession(token);
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String rawBody = readBody(exchange);
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            while (path.startsWith("/")) path = path.substring(1);
            while (path.endsWith("/")) path = path.substring(0, path.length() - 1);
            String method = exchange.getRequestMethod().toUpperCase();
            reply = null;
            boolean pathKnown = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!route.method.equals(method)) continue;
                Call call = new Call(exchange, rawBody);
                for (int i = 0; i < route.names.size(); i++) {
                    call.vars.put(route.names.get(i), m.group(i + 1));
                }
                synchronized (store) {
                    try {
                        reply = route.handler.handle(call);
                    } catch (Reply.Failure f) {
                        reply = f.reply;
                    }
                }
                break;
            }
            if (reply == null) {
                reply = pathKnown ? Reply.error(405, "Método no permitido")
                        : Reply.error(404, "Ruta no encontrada: " + path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Error interno: " + e.getMessage());
        }
        send(exchange, reply);
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.file != null ? reply.file : reply.html != null ? reply.html.getBytes(StandardCharsets.UTF_8)
                : reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        if (reply.html != null) exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        if (reply.file != null) exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (reply.body != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + reply.status);
        // -1 announces an empty body; an empty 200 is what the access-code route sends.
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    static String readResource(String name) throws IOException {
        try (InputStream in = StoreBackend.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("Missing class-path resource " + name);
            StringBuilder sb = new StringBuilder();
            char[] buf = new char[8192];
            InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            int n;
            while ((n = reader.read(buf)) > 0) sb.append(buf, 0, n);
            return sb.toString();
        }
    }
}
