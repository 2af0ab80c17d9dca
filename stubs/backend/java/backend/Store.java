/*
 * Keeps the whole state of one imitated store server in memory and answers each route from it,
 * building every reply as a Gson tree. load parses one JSON resource. The constructor copies the
 * accounts, reviews, addresses, placed orders and wishlists out of it, while products, SKUs,
 * stores, coupons, gift cards and settings stay the parsed objects themselves, so stock taken by
 * place, gift-card balances spent by authorize and minAppVersion changes all alter that tree. A
 * purchase runs through one order form: createOrder, then addItems, updateItems or selectGift,
 * setClientProfile, setShippingData, setPaymentData, createTransaction, setTransactionPayments and
 * authorize (or, for redirect methods, paymentPage and paymentReturn), which call place to record
 * the order. Each change to an order form ends in totals, which recomputes gifts, coupon,
 * shipping, totalizers and installments in cents, and sessions opened by signIn, signUp or
 * authenticateWithAccessKey are checked by requireSession.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the stand-in for the store's remote services: the in-memory state of one server
 * (accounts, sessions, access codes, order forms, wishlists, banners, catalogues, gift cards,
 * home layout, search, reviews, stores and stock, checkout transactions, placed orders,
 * addresses, coupons, pages, help-desk tickets, news and events) and the logic of each route. Callers hold the instance's lock.
 */
final class Store {

    private static final String[] PROFILE_FIELDS = {"firstName", "lastName", "phone", "homePhone", "gender",
            "birthDate", "stateRegistration", "isNewsletterOptIn", "privacyPolicy", "privacyPolicyTimestamp"};

    final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> accessCodes = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, Wishlist> wishlists = new LinkedHashMap<>();
    private final Map<String, JsonObject> skus = new HashMap<>();
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Set<String> fcmTokens = new HashSet<>();
    private final List<JsonObject> placedOrders = new ArrayList<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private final List<JsonObject> appReviews = new ArrayList<>();
    private final Map<String, JsonObject> styleAnswers = new HashMap<>();
    private final Map<String, JsonObject> zendeskUsers = new LinkedHashMap<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final List<JsonObject> eventTickets = new ArrayList<>();
    private final Map<String, String> authenticationTokens = new HashMap<>();
    private int nextOrderGroup;
    private int nextAccount;
    private int nextWishlist;

    static final class Account {
        final String email;
        String password;
        final JsonObject profile;
        boolean blackList;
        int failedAttempts;
        long blockedUntil;

        Account(String email, String password, JsonObject profile) {
            this.email = email;
            this.password = password;
            this.profile = profile;
        }
    }

    static final class Session {
        final String email;
        long expiresAt;

        Session(String email, long expiresAt) {
            this.email = email;
            this.expiresAt = expiresAt;
        }
    }

    static final class Wishlist {
        final String id;
        final String email;
        final String createdIn;
        String updatedIn;
        final List<String> productIds = new ArrayList<>();

        Wishlist(String id, String email, String createdIn) {
            this.id = id;
            this.email = email;
            this.createdIn = createdIn;
            this.updatedIn = createdIn;
        }
    }

    private Store(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            String email = a.remove("email").getAsString();
            String password = a.remove("password").getAsString();
            JsonElement black = a.remove("blackList");
            Account account = new Account(email, password, a);
            account.blackList = black != null && black.getAsBoolean();
            accounts.put(key(email), account);
            nextAccount++;
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("accessCodes").entrySet()) {
            accessCodes.put(key(e.getKey()), e.getValue().getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("productId").getAsString(), p);
            for (JsonElement i : p.getAsJsonArray("items")) {
                skus.put(i.getAsJsonObject().get("itemId").getAsString(), p);
            }
        }
        for (JsonElement e : data.getAsJsonArray("reviews")) {
            reviews.add(e.getAsJsonObject().deepCopy());
        }
        nextOrderGroup = settings().get("firstOrderGroup").getAsInt();
        for (JsonElement e : data.getAsJsonArray("addresses")) {
            addresses.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : data.getAsJsonArray("orders")) {
            placedOrders.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : data.getAsJsonArray("wishlists")) {
            JsonObject w = e.getAsJsonObject();
            Wishlist wl = new Wishlist(w.get("id").getAsString(), w.get("email").getAsString(), w.get("createdIn").getAsString());
            for (JsonElement p : w.getAsJsonArray("wishlistProducts")) wl.productIds.add(p.getAsString());
            wishlists.put(wl.id, wl);
            nextWishlist++;
        }
    }

    static Store load(String resource) throws IOException {
        return new Store(JsonParser.parseString(StoreBackend.readResource(resource)).getAsJsonObject());
    }

    // ---------------------------------------------------------------- helpers

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    private static String str(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) return e.getAsString();
        }
        return null;
    }

    private static Boolean bool(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) return e.getAsBoolean();
        }
        return null;
    }

    private static String now() {
        return LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static Reply.Failure fail(int status, String message) {
        return new Reply.Failure(Reply.error(status, message));
    }

    private String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private String decodeBase64Data(JsonObject body) {
        String data = str(body, "data");
        if (data == null) throw fail(400, "Falta el campo data");
        try {
            return new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw fail(400, "El campo data no es Base64");
        }
    }

    /** The user as the app's User model reads it. */
    private JsonObject userJson(Account a) {
        JsonObject u = new JsonObject();
        String documentId = str(a.profile, "documentId");
        u.addProperty("id", documentId);
        u.addProperty("documentId", documentId);
        u.addProperty("userId", str(a.profile, "userId"));
        u.addProperty("uid", str(a.profile, "uid"));
        u.addProperty("UID", str(a.profile, "uid"));
        u.addProperty("email", a.email);
        for (String f : PROFILE_FIELDS) {
            JsonElement v = a.profile.get(f);
            if (v != null && !v.isJsonNull()) u.add(f, v.deepCopy());
        }
        u.addProperty("approved", true);
        u.addProperty("localeDefault", "es-MX");
        return u;
    }

    private JsonObject startSession(Account a) {
        long ttl = settings().get("tokenTtlSeconds").getAsLong();
        String token = newToken();
        sessions.put(token, new Session(a.email, System.currentTimeMillis() + ttl * 1000));
        JsonObject inner = new JsonObject();
        inner.addProperty("cdcLogin", true);
        inner.addProperty("vtexLogin", true);
        inner.add("user", userJson(a));
        inner.addProperty("vtexIdclientAutCookie", token);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("messageToDisplay", "Success");
        o.add("messageError", JsonNull.INSTANCE);
        o.addProperty("isBlackList", false);
        o.addProperty("expiresIn", ttl);
        o.add("data", inner);
        return o;
    }

    private static JsonObject outcome(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("messageToDisplay", message);
        o.addProperty("isBlackList", false);
        return o;
    }

    /** A successful answer carrying its data. */
    private static Reply success(JsonElement data) {
        JsonObject o = outcome(true, "Success");
        o.add("data", data);
        return Reply.ok(o);
    }

    Account requireSession(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null || s.expiresAt <= System.currentTimeMillis()) {
            throw fail(401, "Unauthorized Token");
        }
        Account a = accounts.get(key(s.email));
        if (a == null) throw fail(401, "Unauthorized Token");
        return a;
    }

    void expireSessions() {
        for (Session s : sessions.values()) s.expiresAt = 0;
    }

    /** Adds a copy of a product under a new id; its SKUs take ids and EANs made from that id. */
    void copyProduct(String productId, String newId) {
        JsonObject p = products.get(productId).deepCopy();
        p.addProperty("productId", newId);
        p.addProperty("linkText", p.get("linkText").getAsString() + "-" + newId);
        int n = 0;
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            i.addProperty("itemId", newId + (++n));
            i.addProperty("ean", "9" + newId + n);
            skus.put(i.get("itemId").getAsString(), p);
        }
        products.put(newId, p);
    }

    String pendingAccessCode(String email) {
        return accessCodes.get(key(email));
    }

    // ---------------------------------------------------------------- authentication

    Reply signIn(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        Account a = accounts.get(key(email));
        long now = System.currentTimeMillis();
        if (a == null || a.blackList) {
            return Reply.ok(outcome(false, "WrongCredentials"));
        }
        if (a.blockedUntil > now) {
            return Reply.ok(outcome(false, "BlockedUser"));
        }
        if (password == null || !password.equals(a.password)) {
            a.failedAttempts++;
            if (a.failedAttempts >= settings().get("maxFailedAttempts").getAsInt()) {
                a.failedAttempts = 0;
                a.blockedUntil = now + settings().get("blockSeconds").getAsLong() * 1000;
                return Reply.ok(outcome(false, "BlockedUser"));
            }
            return Reply.ok(outcome(false, "WrongCredentials"));
        }
        a.failedAttempts = 0;
        a.blockedUntil = 0;
        return Reply.ok(startSession(a));
    }

    /** Issues an access code for the email (a pending one is sent again) and logs it. */
    Reply sendAccessKey(JsonObject body) {
        String email = str(body, "email", "user", "emailAddress");
        if (email == null || email.trim().isEmpty()) throw fail(400, "El correo es obligatorio");
        String code = accessCodes.get(key(email));
        if (code == null) {
            code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            accessCodes.put(key(email), code);
        }
        // A real access-code service delivers the code to the mailbox, but this stub only prints
        // it to standard output. pendingAccessCode returns the same pending code.
        System.out.println("[backend] access code for " + key(email) + ": " + code);
        return Reply.ok(outcome(true, "AccessKeySent"));
    }

    private void checkAccessCode(String email, String code, JsonObject errorBody) {
        String expected = accessCodes.get(key(email));
        if (expected == null || code == null || !expected.equals(code.trim())) {
            throw new Reply.Failure(new Reply(400, errorBody));
        }
    }

    Reply authenticateWithAccessKey(JsonObject body) {
        String email = str(body, "emailAddress", "email");
        checkAccessCode(email, str(body, "accessKey"), Reply.error(400, "Clave de acceso incorrecta").body.getAsJsonObject());
        Account a = accounts.get(key(email));
        if (a != null && !a.blackList) return Reply.ok(startSession(a));
        return Reply.ok(outcome(true, "AccessKeyValid"));
    }

    Reply resetPasswordWithAccessKey(JsonObject body) {
        String email = str(body, "email");
        Account a = accounts.get(key(email));
        if (a == null || a.blackList) throw fail(404, "El correo no se encuentra registrado");
        checkAccessCode(email, str(body, "accessKey"), Reply.error(400, "Clave de acceso incorrecta").body.getAsJsonObject());
        String newPassword = str(body, "newPassword");
        if (newPassword == null || newPassword.isEmpty()) throw fail(400, "La nueva contraseña es obligatoria");
        accessCodes.remove(key(email));
        a.password = newPassword;
        a.failedAttempts = 0;
        a.blockedUntil = 0;
        return Reply.ok(passwordChanged());
    }

    Reply resetPasswordWithPassword(Account user, JsonObject body) {
        String email = str(body, "email");
        if (email != null && !key(email).equals(key(user.email))) throw fail(403, "El correo no corresponde a la sesión");
        if (!user.password.equals(str(body, "currentPassword"))) throw fail(400, "La contraseña actual es incorrecta");
        String newPassword = str(body, "newPassword");
        if (newPassword == null || newPassword.isEmpty()) throw fail(400, "La nueva contraseña es obligatoria");
        user.password = newPassword;
        return Reply.ok(passwordChanged());
    }

    private JsonObject passwordChanged() {
        JsonObject o = new JsonObject();
        o.addProperty("success", "true");
        o.addProperty("messageToDisplay", "Tu contraseña se actualizó correctamente");
        o.addProperty("expiresIn", settings().get("tokenTtlSeconds").getAsLong());
        return o;
    }

    private static JsonObject signUpError(String code) {
        JsonArray codes = new JsonArray();
        codes.add(code);
        JsonObject errors = new JsonObject();
        errors.add("code", codes);
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        return o;
    }

    Reply signUp(JsonObject body) {
        String email = str(body, "email");
        String password = str(body, "password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()
                || str(body, "firstName") == null) {
            return new Reply(400, signUpError("RequiredFields"));
        }
        if (accounts.containsKey(key(email))) return new Reply(400, signUpError("WrongCredentials"));
        checkAccessCode(email, str(body, "accessKey"), signUpError("AccessKey"));
        accessCodes.remove(key(email));
        nextAccount++;
        JsonObject p = new JsonObject();
        p.addProperty("documentId", String.format(Locale.ROOT, "doc-%04d", nextAccount));
        p.addProperty("userId", String.format(Locale.ROOT, "user-%04d", nextAccount));
        p.addProperty("uid", String.valueOf(1000 + nextAccount));
        p.addProperty("firstName", str(body, "firstName"));
        p.addProperty("lastName", str(body, "lastName"));
        p.addProperty("phone", str(body, "phone", "cellPhone"));
        p.addProperty("homePhone", str(body, "homePhone", "phone", "cellPhone"));
        p.addProperty("gender", str(body, "gender"));
        p.addProperty("birthDate", str(body, "birthDate", "birthdayDate"));
        p.addProperty("stateRegistration", str(body, "stateRegistration"));
        Boolean news = bool(body, "isNewsletterOptIn", "newsletterOptIn");
        p.addProperty("isNewsletterOptIn", news != null && news);
        Boolean privacy = bool(body, "privacyPolicy");
        p.addProperty("privacyPolicy", privacy != null && privacy);
        p.addProperty("privacyPolicyTimestamp", str(body, "privacyPolicyTimestamp"));
        Account a = new Account(email.trim(), password, p);
        accounts.put(key(email), a);
        return Reply.ok(startSession(a));
    }

    Reply userExists(JsonObject body) {
        Account a = accounts.get(key(str(body, "email")));
        JsonObject o = outcome(a != null, a != null ? "UserExists" : "UserNotFound");
        o.addProperty("isBlackList", a != null && a.blackList);
        return Reply.ok(o);
    }

    Reply accountByMail(Account user, JsonObject body) {
        String email = decodeBase64Data(body);
        JsonArray list = new JsonArray();
        Account a = accounts.get(key(email));
        if (a != null && !a.blackList) list.add(userJson(a));
        return Reply.ok(list);
    }

    Reply updateAccount(Account user, JsonObject body) {
        JsonObject changes;
        try {
            changes = JsonParser.parseString(decodeBase64Data(body)).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Reply.Failure) throw e;
            throw fail(400, "El campo data no contiene un objeto JSON");
        }
        String email = str(changes, "email");
        if (email != null && !key(email).equals(key(user.email))) throw fail(403, "El correo no corresponde a la sesión");
        // The profile keeps the gender as its code (m/f) and the birth date as yyyy-MM-dd 00:00:00:000.
        if (str(changes, "gender") != null && !str(changes, "gender").isEmpty()) changes.addProperty("gender", str(changes, "gender").substring(0, 1).toLowerCase());
        if (str(changes, "birthDate") != null && str(changes, "birthDate").length() >= 10) changes.addProperty("birthDate", str(changes, "birthDate").substring(0, 10) + " 00:00:00:000");
        for (String f : PROFILE_FIELDS) {
            JsonElement v = changes.get(f);
            if (v != null && !v.isJsonNull()) user.profile.add(f, v.deepCopy());
        }
        Boolean news = bool(changes, "newsletterOptIn");
        if (news != null) user.profile.addProperty("isNewsletterOptIn", news);
        JsonObject o = outcome(true, "Datos actualizados");
        o.add("data", userJson(user));
        return Reply.ok(o);
    }

    Reply changePasswordModal() {
        return success(data.getAsJsonObject("updatePasswordModal").deepCopy());
    }

    Reply deleteFcmToken(String authToken, JsonObject body) {
        String token = str(body, "token");
        boolean removed = token != null && fcmTokens.remove(token);
        // Logging out ends the session that made the call.
        boolean ended = authToken != null && sessions.remove(authToken) != null;
        return Reply.ok(outcome(removed || ended, removed ? "Token eliminado" : ended ? "Sesión cerrada" : "Token no registrado"));
    }

    // ---------------------------------------------------------------- banners and catalogues

    private static boolean active(JsonObject banner, LocalDateTime now) {
        if (!"active".equalsIgnoreCase(str(banner, "status"))) return false;
        try {
            String begin = str(banner, "dateBegin");
            String end = str(banner, "dateEnd");
            if (begin != null && now.isBefore(LocalDateTime.parse(begin))) return false;
            if (end != null && now.isAfter(LocalDateTime.parse(end))) return false;
        } catch (DateTimeParseException e) {
            return false;
        }
        return true;
    }

    private JsonArray activeBanners(String kind) {
        JsonArray out = new JsonArray();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : data.getAsJsonArray(kind)) {
            JsonObject b = e.getAsJsonObject();
            if (active(b, now)) {
                JsonObject copy = b.deepCopy();
                copy.addProperty("storeKeyName", "alvera");
                out.add(copy);
            }
        }
        return out;
    }

    Reply banners(String kind) {
        return success(activeBanners(kind));
    }

    Reply showPopup() {
        JsonObject inner = new JsonObject();
        inner.addProperty("showPopup", settings().get("showPopup").getAsBoolean() && activeBanners("bannersPopup").size() > 0);
        return success(inner);
    }

    private JsonArray colorList() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("colors")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("isSelect", false);
            out.add(c);
        }
        return out;
    }

    Reply colors() {
        return success(colorList());
    }

    Reply estados() {
        return success(data.getAsJsonArray("estados").deepCopy());
    }

    Reply catalogues(String environment) {
        if (!"prod".equalsIgnoreCase(environment) && !"qa".equalsIgnoreCase(environment)) {
            throw fail(404, "Ambiente desconocido: " + environment);
        }
        JsonObject o = data.getAsJsonObject("catalogues").deepCopy();
        o.add("colores", colorList());
        o.add("estados", data.getAsJsonArray("estados").deepCopy());
        return Reply.ok(o);
    }

    void minAppVersion(String os, int version) {
        settings().getAsJsonObject("minAppVersion").addProperty(os, version);
    }

    Reply validateVersion(JsonObject body) {
        String os = str(body, "os");
        JsonObject min = settings().getAsJsonObject("minAppVersion");
        String matched = null;
        for (String k : min.keySet()) if (k.equalsIgnoreCase(os)) matched = k;
        if (matched == null) throw fail(400, "Sistema operativo desconocido");
        int version;
        try {
            version = Integer.parseInt(str(body, "version").trim());
        } catch (RuntimeException e) {
            throw fail(400, "Versión inválida");
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("force_update", version < min.get(matched).getAsInt());
        return success(inner);
    }

    // ---------------------------------------------------------------- products

    private static long cents(JsonElement pesos) {
        return Math.round(pesos.getAsDouble() * 100);
    }

    /** A catalogue product in the search/product shape (prices in pesos, as the catalogue sends them). */
    private JsonObject productJson(JsonObject p) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"productId", "productName", "brand", "brandId", "linkText", "productReference", "description"}) {
            o.add(f, p.get(f).deepCopy());
        }
        o.add("categories", withParents(p.getAsJsonArray("categories")));
        o.add("categoriesIds", withParents(p.getAsJsonArray("categoriesIds")));
        o.add("releaseDate", p.get("releaseDate").deepCopy());
        JsonArray gender = new JsonArray();
        gender.add(p.get("gender").deepCopy());
        o.add("Género", gender);
        // the product type is its deepest category, e.g. "/Hombre/Ropa/Camisas/" gives "Camisas"
        String[] leaf = p.getAsJsonArray("categories").get(0).getAsString().replaceAll("^/|/$", "").split("/");
        JsonArray tipo = new JsonArray();
        tipo.add(leaf[leaf.length - 1]);
        o.add("Tipo", tipo);
        o.add("productClusters", clusters(p));
        o.add("skuSpecifications", skuSpecifications(p));
        JsonArray items = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("itemId", i.get("itemId").deepCopy());
            item.add("name", i.get("name").deepCopy());
            item.add("nameComplete", i.get("nameComplete").deepCopy());
            item.add("Talla", i.get("Talla").deepCopy());
            item.add("Color", i.get("Color").deepCopy());
            JsonArray variations = new JsonArray();
            variations.add("Talla");
            variations.add("Color");
            item.add("variations", variations);
            item.add("ean", i.get("ean").deepCopy());
            JsonArray refs = new JsonArray();
            JsonObject ref = new JsonObject();
            ref.addProperty("key", "RefId");
            ref.add("value", i.get("itemId").deepCopy());
            refs.add(ref);
            item.add("referenceId", refs);
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.add("imageUrl", i.get("imageUrl").deepCopy());
            image.add("imageLabel", i.get("Color").getAsJsonArray().get(0).deepCopy());
            images.add(image);
            item.add("images", images);
            JsonObject offer = new JsonObject();
            offer.add("Price", i.get("price").deepCopy());
            offer.add("ListPrice", i.get("listPrice").deepCopy());
            offer.add("PriceWithoutDiscount", i.get("listPrice").deepCopy());
            offer.add("AvailableQuantity", i.get("stock").deepCopy());
            offer.addProperty("IsAvailable", i.get("stock").getAsInt() > 0);
            double price = i.get("price").getAsDouble(), listPrice = i.get("listPrice").getAsDouble();
            if (price < listPrice) {
                // The discount badge of the product cards names the saving, e.g. "25%".
                JsonObject highlight = new JsonObject();
                highlight.addProperty("<Name>k__BackingField", Math.round((1 - price / listPrice) * 100) + "%");
                JsonArray highlights = new JsonArray();
                highlights.add(highlight);
                offer.add("DiscountHighLight", highlights);
            }
            JsonObject seller = new JsonObject();
            seller.addProperty("sellerId", "1");
            seller.addProperty("sellerName", "Alvera");
            seller.addProperty("sellerDefault", true);
            seller.add("commertialOffer", offer);
            JsonArray sellers = new JsonArray();
            sellers.add(seller);
            item.add("sellers", sellers);
            items.add(item);
        }
        o.add("items", items);
        return o;
    }

    /** Each category path followed by its parents, as the catalogue sends them: /a/b/ then /a/. */
    private static JsonArray withParents(JsonArray paths) {
        JsonArray out = new JsonArray();
        for (JsonElement e : paths) {
            String path = e.getAsString();
            while (path.length() > 1) {
                out.add(path);
                path = path.substring(0, path.lastIndexOf('/', path.length() - 2) + 1);
            }
        }
        return out;
    }

    private static JsonObject sku(JsonObject product, String itemId) {
        for (JsonElement e : product.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("itemId").getAsString().equals(itemId)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- order forms

    private JsonObject order(String id) {
        JsonObject o = orders.get(id);
        if (o == null) throw fail(404, "La orden " + id + " no existe");
        return o;
    }

    Reply createOrder(JsonObject body) {
        String id;
        do {
            byte[] b = new byte[16];
            random.nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
            id = sb.toString();
        } while (orders.containsKey(id));
        JsonObject o = new JsonObject();
        o.addProperty("orderFormId", id);
        o.addProperty("salesChannel", "1");
        o.addProperty("loggedIn", false);
        o.addProperty("isCheckedIn", false);
        o.addProperty("allowManualPrice", false);
        o.addProperty("canEditData", true);
        o.addProperty("ignoreProfileData", false);
        o.add("items", new JsonArray());
        o.add("messages", new JsonArray());
        o.add("selectableGifts", new JsonArray());
        JsonObject marketing = new JsonObject();
        marketing.addProperty("utmSource", str(body, "utmSource"));
        o.add("marketingData", marketing);
        totals(o);
        orders.put(id, o);
        return Reply.ok(o);
    }

    Reply getOrder(String id) {
        return Reply.ok(order(id));
    }

    /** Adds each requested SKU (or raises its quantity when already in the bag), capped at the stock. */
    Reply addItems(String id, JsonObject body) {
        JsonObject o = order(id);
        JsonArray requested = body.getAsJsonArray("orderItems");
        if (requested == null || requested.size() == 0) throw fail(400, "No se enviaron artículos");
        JsonArray messages = new JsonArray();
        for (JsonElement e : requested) {
            JsonObject r = e.getAsJsonObject();
            String skuId = str(r, "id", "itemId", "skuId");
            JsonObject product = skuId == null ? null : skus.get(skuId);
            if (product == null) throw fail(400, "El artículo " + skuId + " no existe");
            int quantity = r.has("quantity") ? r.get("quantity").getAsInt() : 1;
            if (quantity <= 0) continue;
            JsonObject line = null;
            for (JsonElement i : o.getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("id").getAsString().equals(skuId)) line = i.getAsJsonObject();
            }
            int wanted = quantity + (line == null ? 0 : line.get("quantity").getAsInt());
            int granted = Math.min(wanted, sku(product, skuId).get("stock").getAsInt());
            if (granted < wanted) messages.add(stockMessage(product, skuId, granted));
            if (granted == 0) continue;
            if (line == null) {
                line = itemJson(product, skuId, granted);
                if (r.has("attachments") && r.get("attachments").isJsonArray()) line.add("attachments", r.get("attachments").deepCopy());
                o.getAsJsonArray("items").add(line);
            } else {
                line.addProperty("quantity", granted);
            }
        }
        o.add("messages", messages);
        totals(o);
        return Reply.ok(o);
    }

    /** Sets the quantity of the line at each index; quantity 0 removes the line. */
    Reply updateItems(String id, JsonObject body) {
        JsonObject o = order(id);
        JsonArray requested = body.getAsJsonArray("orderItems");
        if (requested == null || requested.size() == 0) throw fail(400, "No se enviaron artículos");
        JsonArray items = o.getAsJsonArray("items");
        JsonArray messages = new JsonArray();
        Set<Integer> removed = new LinkedHashSet<>();
        for (JsonElement e : requested) {
            JsonObject r = e.getAsJsonObject();
            int index = r.has("index") ? r.get("index").getAsInt() : -1;
            if (index < 0 || index >= items.size()) throw fail(400, "El índice " + index + " no existe en la bolsa");
            JsonObject line = items.get(index).getAsJsonObject();
            int quantity = r.has("quantity") ? r.get("quantity").getAsInt() : 0;
            if (quantity <= 0) {
                removed.add(index);
                continue;
            }
            String skuId = line.get("id").getAsString();
            JsonObject product = skus.get(skuId);
            int granted = Math.min(quantity, sku(product, skuId).get("stock").getAsInt());
            if (granted < quantity) messages.add(stockMessage(product, skuId, granted));
            if (granted == 0) removed.add(index);
            else line.addProperty("quantity", granted);
        }
        JsonArray kept = new JsonArray();
        for (int i = 0; i < items.size(); i++) if (!removed.contains(i)) kept.add(items.get(i));
        o.add("items", kept);
        o.add("messages", messages);
        totals(o);
        return Reply.ok(o);
    }

    private static JsonObject stockMessage(JsonObject product, String skuId, int granted) {
        JsonObject m = new JsonObject();
        m.addProperty("code", "itemQuantityNotAvailable");
        m.addProperty("status", "warning");
        m.addProperty("text", "La cantidad de " + product.get("productName").getAsString() + " (" + skuId
                + ") se ajustó a " + granted + " por disponibilidad");
        return m;
    }

    private JsonObject itemJson(JsonObject product, String skuId, int quantity) {
        JsonObject s = sku(product, skuId);
        JsonObject i = new JsonObject();
        i.addProperty("id", skuId);
        i.addProperty("uniqueId", skuId + "-" + product.get("productId").getAsString());
        i.add("productId", product.get("productId").deepCopy());
        i.add("productReference", product.get("productReference").deepCopy());
        i.addProperty("refId", skuId);
        i.add("name", s.get("nameComplete").deepCopy());
        i.add("nameComplete", s.get("nameComplete").deepCopy());
        i.addProperty("skuName", s.get("Talla").getAsJsonArray().get(0).getAsString() + " " + s.get("Color").getAsJsonArray().get(0).getAsString());
        i.add("Talla", s.get("Talla").deepCopy());
        i.add("Color", s.get("Color").deepCopy());
        i.add("imageUrl", s.get("imageUrl").deepCopy());
        i.addProperty("detailUrl", "/" + product.get("linkText").getAsString() + "/p");
        i.addProperty("productCategoryIds", product.getAsJsonArray("categoriesIds").get(0).getAsString());
        i.addProperty("listPrice", cents(s.get("listPrice")));
        i.addProperty("price", cents(s.get("price")));
        i.addProperty("sellingPrice", cents(s.get("price")));
        i.addProperty("quantity", quantity);
        i.addProperty("seller", "1");
        i.addProperty("measurementUnit", "un");
        i.addProperty("unitMultiplier", 1);
        i.addProperty("isGift", false);
        i.add("priceTags", new JsonArray());
        i.add("attachments", new JsonArray());
        return i;
    }

    /**
     * Recomputes what follows from the items: selectable gifts, the coupon's discount, the
     * delivery options and the chosen shipping, the installments, and the totalizers (Items,
     * Discounts, Shipping, all in cents); value = Items - Discounts + Shipping.
     */
    private void totals(JsonObject o) {
        long items = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            if (i.has("isGift") && i.get("isGift").getAsBoolean()) continue;
            items += i.get("sellingPrice").getAsLong() * i.get("quantity").getAsLong();
        }
        gifts(o, items);
        long discounts = couponDiscount(o, items);
        long shipping = shipping(o, items - discounts);
        JsonArray totalizers = new JsonArray();
        totalizers.add(totalizer("Items", "Total de los artículos", items));
        if (discounts > 0) totalizers.add(totalizer("Discounts", "Total de descuentos", -discounts));
        if (shipping >= 0) totalizers.add(totalizer("Shipping", "Costo total del envío", shipping));
        o.add("totalizers", totalizers);
        o.addProperty("value", items - discounts + Math.max(0, shipping));
        installments(o);
    }

    // ---------------------------------------------------------------- wishlists

    private JsonObject wishlistJson(Wishlist w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("email", w.email);
        o.addProperty("accountId", "acc-alvera");
        o.addProperty("accountName", "alvera");
        o.addProperty("dataEntityId", "wishlist");
        o.addProperty("createdIn", w.createdIn);
        o.addProperty("updatedIn", w.updatedIn);
        o.addProperty("lastInteractionIn", w.updatedIn);
        o.add("followers", new JsonArray());
        o.add("tags", new JsonArray());
        JsonArray list = new JsonArray();
        for (String pid : w.productIds) {
            JsonObject p = products.get(pid);
            if (p != null) {
                list.add(productJson(p));
            } else {
                JsonObject bare = new JsonObject();
                bare.addProperty("productId", pid);
                list.add(bare);
            }
        }
        o.add("wishlistProducts", list);
        return o;
    }

    private static JsonObject document(Wishlist w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "wishlist-" + w.id);
        o.addProperty("href", "/dataentities/wishlist/documents/" + w.id);
        o.addProperty("documentId", w.id);
        return o;
    }

    private static List<String> productIds(JsonElement list) {
        List<String> ids = new ArrayList<>();
        if (list == null || !list.isJsonArray()) return ids;
        for (JsonElement e : list.getAsJsonArray()) {
            String id = e.isJsonObject() ? str(e.getAsJsonObject(), "productId") : e.isJsonPrimitive() ? e.getAsString() : null;
            if (id != null && !ids.contains(id)) ids.add(id);
        }
        return ids;
    }

    Reply wishlistsByEmail(Account user, JsonObject body) {
        String email = key(str(body, "email"));
        JsonArray out = new JsonArray();
        for (Wishlist w : wishlists.values()) if (key(w.email).equals(email)) out.add(wishlistJson(w));
        return Reply.ok(out);
    }

    /** One wishlist per email: asking again hands back the one that exists. */
    Reply createWishlist(Account user, JsonObject body) {
        String email = str(body, "email");
        if (email == null || email.trim().isEmpty()) throw fail(400, "El correo es obligatorio");
        for (Wishlist w : wishlists.values()) if (key(w.email).equals(key(email))) return Reply.ok(document(w));
        nextWishlist++;
        Wishlist w = new Wishlist(String.format(Locale.ROOT, "wl-%04d", nextWishlist), email.trim(), now());
        w.productIds.addAll(productIds(body.get("wihlistProducts")));
        w.productIds.addAll(productIds(body.get("wishlistProducts")));
        wishlists.put(w.id, w);
        return Reply.ok(document(w));
    }

    Reply updateWishlist(Account user, JsonObject body) {
        String id = str(body, "id");
        Wishlist w = id == null ? null : wishlists.get(id);
        if (w == null) throw fail(404, "La lista de deseos " + id + " no existe");
        String email = str(body, "email");
        if (email != null && !key(email).equals(key(w.email))) throw fail(400, "El correo no corresponde a la lista de deseos");
        w.productIds.clear();
        w.productIds.addAll(productIds(body.get("wishlistProducts")));
        w.updatedIn = now();
        return Reply.ok(document(w));
    }

    // ---------------------------------------------------------------- gift cards

    Reply searchGiftCards(String appKey, String appToken, JsonObject body) {
        if (!settings().get("giftCardAppKey").getAsString().equals(appKey)
                || !settings().get("giftCardAppToken").getAsString().equals(appToken)) {
            throw fail(403, "Credenciales de la aplicación inválidas");
        }
        JsonObject cart = body.getAsJsonObject("cart");
        String code = cart == null ? null : str(cart, "redemptionCode");
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("giftCards")) {
            JsonObject g = e.getAsJsonObject();
            if (code != null && g.get("redemptionCode").getAsString().equalsIgnoreCase(code.trim())) {
                JsonObject o = g.deepCopy();
                o.add("totalBalance", g.get("balance").deepCopy());
                out.add(o);
            }
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- home

    /** The active, visible components by order; items naming a product carry it as vtexProduct. */
    Reply homeLayout() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("homeLayout")) {
            JsonObject b = e.getAsJsonObject();
            Boolean visible = bool(b, "visible");
            if (!"active".equalsIgnoreCase(str(b, "status")) || (visible != null && !visible)) continue;
            JsonObject copy = b.deepCopy();
            copy.addProperty("storeKeyName", "alvera");
            if (copy.has("items")) copy.add("items", withProducts(copy.getAsJsonArray("items")));
            list.add(copy);
        }
        list.sort((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return success(out);
    }

    private JsonArray withProducts(JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            String pid = str(i, "productId");
            if (pid != null) {
                JsonObject p = products.get(pid);
                if (p == null) continue;
                JsonObject product = productJson(p);
                i.add("vtexProduct", product);
                if (!i.has("title")) i.add("title", p.get("productName").deepCopy());
                if (!i.has("fileUrl")) i.add("fileUrl", p.getAsJsonArray("items").get(0).getAsJsonObject().get("imageUrl").deepCopy());
                if (!i.has("fileType")) i.addProperty("fileType", "image");
            }
            if (i.has("buttons")) i.add("buttons", withProducts(i.getAsJsonArray("buttons")));
            out.add(i);
        }
        return out;
    }

    /** The countdown banner: timestamp is its end, currentTimestamp the server's clock (both in ms). */
    Reply homeCounter() {
        JsonObject c = data.getAsJsonObject("homeCounter").deepCopy();
        long end = LocalDateTime.parse(c.remove("endDate").getAsString()).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long now = System.currentTimeMillis();
        c.addProperty("timestamp", end);
        c.addProperty("currentTimestamp", now);
        c.addProperty("isEnabled", end > now);
        c.addProperty("storeKeyName", "alvera");
        return success(c);
    }

    Reply ordersInProgress(Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : placedOrders) {
            if (!key(str(rec, "email")).equals(key(user.email))) continue;
            if (finished(str(rec, "status"))) continue;
            out.add(orderDetailJson(rec));
        }
        return success(out);
    }

    private boolean finished(String status) {
        for (JsonElement e : settings().getAsJsonArray("finishedOrderStatuses")) {
            if (e.getAsString().equals(status)) return true;
        }
        return false;
    }

    Reply findBySku(JsonObject body) {
        String skuId = str(body, "sku", "skuId", "id");
        JsonObject p = skuId == null ? null : skus.get(skuId.trim());
        if (p == null) throw fail(404, "El artículo " + skuId + " no existe");
        JsonObject o = new JsonObject();
        o.add("ProductId", p.get("productId").deepCopy());
        return Reply.ok(o);
    }

    Reply linkText(String link) {
        if (link == null || link.trim().isEmpty()) throw fail(400, "Falta el parámetro link");
        String wanted = link.trim().toLowerCase(Locale.ROOT);
        if (wanted.endsWith("/p")) wanted = wanted.substring(0, wanted.length() - 2);
        while (wanted.startsWith("/")) wanted = wanted.substring(1);
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values()) {
            if (p.get("linkText").getAsString().equalsIgnoreCase(wanted)) out.add(productJson(p));
        }
        if (out.size() == 0) throw fail(404, "No existe un producto con el enlace " + link);
        return success(out);
    }

    // ---------------------------------------------------------------- placed orders

    /** A placed order as the app's OrderDetail reads it: the order form's parts plus the order's own fields. */
    private JsonObject orderDetailJson(JsonObject rec) {
        JsonObject o = new JsonObject();
        o.add("orderId", rec.get("orderId").deepCopy());
        o.addProperty("orderGroup", rec.get("orderId").getAsString().replaceAll("-\\d+$", ""));
        o.addProperty("sequence", rec.get("orderId").getAsString().replaceAll("\\D", ""));
        String status = str(rec, "status");
        o.addProperty("status", status);
        JsonObject names = data.getAsJsonObject("orderStatuses");
        o.addProperty("statusDescription", names.has(status) ? names.get(status).getAsString() : status);
        o.add("creationDate", rec.get("creationDate").deepCopy());
        Account a = accounts.get(key(str(rec, "email")));
        String clientName = a == null ? str(rec, "email")
                : (str(a.profile, "firstName") + (str(a.profile, "lastName") == null ? "" : " " + str(a.profile, "lastName")));
        o.addProperty("clientName", clientName);
        o.addProperty("salesChannel", "1");
        o.addProperty("origin", "Marketplace");
        o.addProperty("hostname", "alvera");
        o.addProperty("currencyCode", "MXN");
        o.addProperty("orderIsComplete", true);
        o.addProperty("workflowInErrorState", false);
        o.addProperty("workflowInRetry", false);
        JsonArray items = new JsonArray();
        for (JsonElement e : rec.getAsJsonArray("items")) {
            JsonObject r = e.getAsJsonObject();
            String skuId = r.get("id").getAsString();
            JsonObject line = itemJson(skus.get(skuId), skuId, r.get("quantity").getAsInt());
            if (r.has("sellingPrice")) line.add("sellingPrice", r.get("sellingPrice").deepCopy());
            items.add(line);
        }
        o.add("items", items);
        long itemsTotal = 0;
        long count = 0;
        for (JsonElement e : items) {
            JsonObject i = e.getAsJsonObject();
            itemsTotal += i.get("sellingPrice").getAsLong() * i.get("quantity").getAsLong();
            count += i.get("quantity").getAsLong();
        }
        long shipping = rec.has("shipping") ? rec.get("shipping").getAsLong() : 0;
        long discounts = rec.has("discounts") ? rec.get("discounts").getAsLong() : 0;
        JsonArray totalizers = new JsonArray();
        totalizers.add(totalizer("Items", "Total de los artículos", itemsTotal));
        if (discounts != 0) totalizers.add(totalizer("Discounts", "Total de descuentos", -Math.abs(discounts)));
        totalizers.add(totalizer("Shipping", "Costo total del envío", shipping));
        o.add("totalizers", totalizers);
        long total = itemsTotal - Math.abs(discounts) + shipping;
        o.addProperty("value", total);
        o.addProperty("totalValue", total);
        o.addProperty("totalItems", count);
        o.addProperty("paymentNames", str(rec, "paymentName"));
        if (rec.has("shippingData")) o.add("shippingData", rec.get("shippingData").deepCopy());
        if (rec.has("paymentData")) o.add("paymentData", rec.get("paymentData").deepCopy());
        if (rec.has("marketingData")) o.add("marketingData", rec.get("marketingData").deepCopy());
        JsonObject profile = new JsonObject();
        profile.addProperty("email", str(rec, "email"));
        if (a != null) {
            profile.addProperty("firstName", str(a.profile, "firstName"));
            profile.addProperty("lastName", str(a.profile, "lastName"));
            profile.addProperty("phone", str(a.profile, "phone"));
        }
        o.add("clientProfileData", profile);
        JsonObject attachment = new JsonObject();
        JsonArray packages = new JsonArray();
        if (rec.has("package")) packages.add(rec.get("package").deepCopy());
        attachment.add("packages", packages);
        o.add("packageAttachment", attachment);
        o.addProperty("isAllDelivered", "invoiced".equals(status));
        o.addProperty("isAnyDelivered", "invoiced".equals(status));
        o.add("messages", new JsonArray());
        return o;
    }

    private static JsonObject totalizer(String id, String name, long value) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id);
        t.addProperty("name", name);
        t.addProperty("value", value);
        return t;
    }

    // ---------------------------------------------------------------- catalogue and search

    /** The product's collections as id -> name, from the catalogue's collections. */
    private JsonObject clusters(JsonObject p) {
        JsonObject out = new JsonObject();
        for (JsonElement id : p.getAsJsonArray("collections")) {
            for (JsonElement c : data.getAsJsonObject("catalogues").getAsJsonArray("collections")) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                    out.add(id.getAsString(), c.getAsJsonObject().get("name").deepCopy());
                }
            }
        }
        return out;
    }

    /** Talla and Color with the values the product's SKUs carry. */
    private static JsonArray skuSpecifications(JsonObject p) {
        JsonArray out = new JsonArray();
        for (String field : new String[]{"Talla", "Color"}) {
            Set<String> values = new LinkedHashSet<>();
            for (JsonElement e : p.getAsJsonArray("items")) {
                for (JsonElement v : e.getAsJsonObject().getAsJsonArray(field)) values.add(v.getAsString());
            }
            JsonObject spec = new JsonObject();
            JsonObject f = new JsonObject();
            f.addProperty("name", field);
            f.addProperty("isActive", true);
            spec.add("field", f);
            JsonArray vals = new JsonArray();
            for (String v : values) {
                JsonObject val = new JsonObject();
                val.addProperty("name", v);
                vals.add(val);
            }
            spec.add("values", vals);
            out.add(spec);
        }
        return out;
    }

    private static String slug(String text) {
        String s = java.text.Normalizer.normalize(text.trim().toLowerCase(Locale.ROOT), java.text.Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");
        return s.replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    /** The category tree with the given number of levels below the top one (2: top, children, grandchildren). */
    Reply categoryTree(String level) {
        int depth;
        try {
            depth = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            throw fail(400, "Nivel inválido: " + level);
        }
        if (depth < 0) throw fail(400, "Nivel inválido: " + level);
        return Reply.ok(categoryNodes(data.getAsJsonArray("categoryTree"), depth + 1, "/", "/"));
    }

    private JsonArray categoryNodes(JsonArray nodes, int depth, String idPath, String urlPath) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject();
            String ids = idPath + n.get("id").getAsString() + "/";
            String url = urlPath + slug(n.get("name").getAsString());
            JsonArray children = n.has("children") ? n.getAsJsonArray("children") : new JsonArray();
            JsonObject o = new JsonObject();
            o.add("id", n.get("id").deepCopy());
            o.add("name", n.get("name").deepCopy());
            o.add("title", n.get("name").deepCopy());
            JsonArray images = new JsonArray();
            JsonObject image = new JsonObject();
            image.add("fileUrl", n.get("image").deepCopy());
            images.add(image);
            o.add("images", images);
            o.addProperty("url", url);
            o.addProperty("query", "?fq=C:" + ids);
            o.addProperty("isClickable", true);
            o.addProperty("hasChildren", children.size() > 0);
            JsonArray kids = depth > 1 ? categoryNodes(children, depth - 1, ids, url + "/") : new JsonArray();
            o.add("children", kids);
            out.add(o);
        }
        return out;
    }

    /** A parsed search: the path segments with their map, the fq filters, ft, order and window. */
    private static final class Search {
        final List<String[]> terms = new ArrayList<>();
        String order;
        int from = 0;
        int to = -1;
    }

    private static Search parseSearch(String text) {
        Search s = new Search();
        if (text == null) text = "";
        String path = text;
        String query = "";
        int q = text.indexOf('?');
        if (q >= 0) {
            path = text.substring(0, q);
            query = text.substring(q + 1);
        }
        List<String> segments = new ArrayList<>();
        for (String seg : path.split("/")) if (!seg.trim().isEmpty()) segments.add(decode(seg));
        List<String> maps = new ArrayList<>();
        for (String pair : query.split("[&?]")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = (eq < 0 ? pair : pair.substring(0, eq)).trim();
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            switch (k.toLowerCase(Locale.ROOT)) {
                case "map": for (String m : v.split(",")) maps.add(m.trim()); break;
                case "ft": if (!v.isEmpty()) s.terms.add(new String[]{"ft", v}); break;
                case "fq": {
                    int colon = v.indexOf(':');
                    if (colon > 0) s.terms.add(new String[]{v.substring(0, colon), v.substring(colon + 1)});
                    break;
                }
                case "o": s.order = v; break;
                case "_from": s.from = Integer.parseInt(v.trim()); break;
                case "_to": s.to = Integer.parseInt(v.trim()); break;
                default: break;
            }
        }
        for (int i = 0; i < segments.size(); i++) {
            s.terms.add(new String[]{i < maps.size() ? maps.get(i) : "ft", segments.get(i)});
        }
        return s;
    }

    private static String decode(String v) {
        try {
            return java.net.URLDecoder.decode(v.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return v;
        }
    }

    private static double minPrice(JsonObject p) {
        double min = Double.MAX_VALUE;
        for (JsonElement e : p.getAsJsonArray("items")) min = Math.min(min, e.getAsJsonObject().get("price").getAsDouble());
        return min;
    }

    private String specName(String map) {
        String id = map.substring(map.indexOf('_') + 1);
        JsonObject specs = data.getAsJsonObject("specificationFilters");
        return specs.has(id) ? specs.get(id).getAsString() : null;
    }

    private static Set<String> skuValues(JsonObject p, String field) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : p.getAsJsonArray("items")) {
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray(field)) out.add(v.getAsString());
        }
        return out;
    }

    private Set<String> specValues(JsonObject p, String name) {
        if ("Género".equals(name)) {
            Set<String> g = new LinkedHashSet<>();
            g.add(p.get("gender").getAsString());
            return g;
        }
        return skuValues(p, name);
    }

    /** Whether the product meets one term (a map or fq key with its value; commas are alternatives). */
    private boolean matches(JsonObject p, String map, String value) {
        String k = map.trim();
        for (String alt : value.split(",")) {
            String v = alt.trim();
            if (v.isEmpty()) continue;
            boolean ok;
            if (k.equalsIgnoreCase("ft")) {
                String t = slug(v);
                ok = slug(p.get("productName").getAsString() + " " + p.get("description").getAsString() + " "
                        + p.get("brand").getAsString() + " " + p.get("categories").toString()).contains(t);
            } else if (k.equals("C")) {
                String ids = v.endsWith("/") ? v : v + "/";
                ok = false;
                for (JsonElement c : p.getAsJsonArray("categoriesIds")) ok |= c.getAsString().startsWith(ids);
            } else if (k.equalsIgnoreCase("c")) {
                ok = false;
                for (JsonElement c : p.getAsJsonArray("categories")) {
                    for (String name : c.getAsString().split("/")) ok |= !name.isEmpty() && slug(name).equals(slug(v));
                }
            } else if (k.equalsIgnoreCase("b")) {
                ok = slug(p.get("brand").getAsString()).equals(slug(v)) || p.get("brandId").getAsString().equals(v);
            } else if (k.equals("B")) {
                ok = p.get("brandId").getAsString().equals(v);
            } else if (k.equalsIgnoreCase("H") || k.equalsIgnoreCase("productClusterIds")) {
                ok = false;
                for (JsonElement c : p.getAsJsonArray("collections")) ok |= c.getAsString().equals(v);
            } else if (k.equalsIgnoreCase("P")) {
                String[] range = v.replace("[", "").replace("]", "").split("(?i)\\s*TO\\s*");
                double price = minPrice(p);
                ok = range.length == 2 && price >= Double.parseDouble(range[0].trim()) && price <= Double.parseDouble(range[1].trim());
            } else if (k.equalsIgnoreCase("skuId")) {
                ok = sku(p, v) != null;
            } else if (k.toLowerCase(Locale.ROOT).startsWith("specificationfilter_")) {
                String name = specName(k);
                ok = false;
                if (name != null) for (String sv : specValues(p, name)) ok |= slug(sv).equals(slug(v));
            } else {
                ok = false;
            }
            if (ok) return true;
        }
        return false;
    }

    private List<JsonObject> find(Search s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            boolean ok = true;
            for (String[] t : s.terms) ok &= matches(p, t[0], t[1]);
            if (ok) out.add(p);
        }
        return out;
    }

    private static void sort(List<JsonObject> list, String order) {
        if (order == null) return;
        switch (order) {
            case "OrderByPriceASC": list.sort((a, b) -> Double.compare(minPrice(a), minPrice(b))); break;
            case "OrderByPriceDESC": list.sort((a, b) -> Double.compare(minPrice(b), minPrice(a))); break;
            case "OrderByNameASC": list.sort((a, b) -> a.get("productName").getAsString().compareToIgnoreCase(b.get("productName").getAsString())); break;
            case "OrderByNameDESC": list.sort((a, b) -> b.get("productName").getAsString().compareToIgnoreCase(a.get("productName").getAsString())); break;
            case "OrderByTopSaleDESC": list.sort((a, b) -> Integer.compare(b.get("sales").getAsInt(), a.get("sales").getAsInt())); break;
            case "OrderByReleaseDateDESC": list.sort((a, b) -> b.get("releaseDate").getAsString().compareTo(a.get("releaseDate").getAsString())); break;
            case "OrderByBestDiscountDESC": list.sort((a, b) -> Double.compare(discount(b), discount(a))); break;
            default: break;
        }
    }

    private static double discount(JsonObject p) {
        double best = 0;
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            best = Math.max(best, 1 - i.get("price").getAsDouble() / i.get("listPrice").getAsDouble());
        }
        return best;
    }

    /** Products of the search text, ordered and cut to _from.._to (both inclusive); the total goes in "resources". */
    Reply searchProducts(JsonObject body) {
        Search s = parseSearch(str(body, "search", "queryString"));
        List<JsonObject> found = find(s);
        sort(found, s.order);
        int from = Math.max(0, s.from);
        int to = s.to < 0 ? found.size() - 1 : Math.min(s.to, found.size() - 1);
        JsonArray out = new JsonArray();
        for (int i = from; i <= to; i++) out.add(productJson(found.get(i)));
        Reply r = Reply.ok(out);
        r.headers.put("resources", String.valueOf(found.size()));
        return r;
    }

    private static JsonObject facet(String name, String value, String map, int quantity) {
        JsonObject f = new JsonObject();
        f.addProperty("name", name);
        f.addProperty("value", value);
        f.addProperty("map", map);
        f.addProperty("quantity", quantity);
        f.addProperty("link", "/" + value + "?map=" + map);
        return f;
    }

    private static void count(Map<String, Integer> counts, String key) {
        counts.merge(key, 1, Integer::sum);
    }

    /** The facets of the products a search finds: departments, categories, brands, prices, gender, colour, size. */
    Reply facets(JsonObject body) {
        Search s = parseSearch(str(body, "search"));
        List<JsonObject> found = find(s);
        Map<String, Integer> departments = new LinkedHashMap<>();
        Map<String, Integer> categories = new LinkedHashMap<>();
        Map<String, Integer> brands = new LinkedHashMap<>();
        Map<String, Integer> genders = new LinkedHashMap<>();
        Map<String, Integer> colors = new LinkedHashMap<>();
        Map<String, Integer> sizes = new LinkedHashMap<>();
        for (JsonObject p : found) {
            String[] path = p.getAsJsonArray("categories").get(0).getAsString().replaceAll("^/|/$", "").split("/");
            count(departments, path[0]);
            count(categories, path[path.length - 1]);
            count(brands, p.get("brand").getAsString());
            count(genders, p.get("gender").getAsString());
            for (String c : skuValues(p, "Color")) count(colors, c);
            for (String t : skuValues(p, "Talla")) count(sizes, t);
        }
        JsonObject o = new JsonObject();
        o.add("departments", facetList(departments, "c"));
        o.add("categoriesTrees", facetList(categories, "c"));
        o.add("brands", facetList(brands, "b"));
        JsonArray prices = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("priceRanges")) {
            int lo = e.getAsJsonArray().get(0).getAsInt();
            int hi = e.getAsJsonArray().get(1).getAsInt();
            int n = 0;
            for (JsonObject p : found) if (minPrice(p) >= lo && minPrice(p) <= hi) n++;
            if (n > 0) prices.add(facet("$" + lo + " - $" + hi, "[" + lo + " TO " + hi + "]", "P", n));
        }
        o.add("priceRanges", prices);
        JsonObject specs = new JsonObject();
        specs.add("gnero", specFacets(genders, "Género"));
        specs.add("color", specFacets(colors, "Color"));
        specs.add("talla", specFacets(sizes, "Talla"));
        o.add("specificationFilters", specs);
        JsonObject summary = new JsonObject();
        summary.addProperty("totalItems", found.size());
        summary.addProperty("displayedItems", found.size());
        o.add("summary", summary);
        return Reply.ok(o);
    }

    private static JsonArray facetList(Map<String, Integer> counts, String map) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) out.add(facet(e.getKey(), slug(e.getKey()), map, e.getValue()));
        return out;
    }

    private JsonArray specFacets(Map<String, Integer> counts, String name) {
        String map = null;
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("specificationFilters").entrySet()) {
            if (e.getValue().getAsString().equals(name)) map = "specificationFilter_" + e.getKey();
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) out.add(facet(e.getKey(), e.getKey(), map, e.getValue()));
        return out;
    }

    /** Product names and categories that contain the text. */
    Reply autocomplete(String text) {
        JsonArray items = new JsonArray();
        String t = text == null ? "" : slug(text);
        if (!t.isEmpty()) {
            Set<String> seen = new HashSet<>();
            for (JsonObject p : products.values()) {
                if (slug(p.get("productName").getAsString()).contains(t)) {
                    JsonObject i = new JsonObject();
                    i.add("name", p.get("productName").deepCopy());
                    i.add("productId", p.get("productId").deepCopy());
                    i.addProperty("href", "/" + p.get("linkText").getAsString() + "/p");
                    i.add("thumb", p.getAsJsonArray("items").get(0).getAsJsonObject().get("imageUrl").deepCopy());
                    i.addProperty("criteria", text);
                    items.add(i);
                }
                for (String c : p.getAsJsonArray("categories").get(0).getAsString().split("/")) {
                    if (!c.isEmpty() && slug(c).contains(t) && seen.add(c)) {
                        JsonObject i = new JsonObject();
                        i.addProperty("name", c);
                        i.addProperty("href", "/" + slug(c) + "?map=c");
                        i.addProperty("criteria", text + " en " + c);
                        items.add(i);
                    }
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("itemsReturned", items);
        return Reply.ok(o);
    }

    Reply findByBarCode(JsonObject body) {
        String code = str(body, "barCode", "barcode", "ean");
        if (code == null || code.trim().isEmpty()) throw fail(400, "El código de barras es obligatorio");
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values()) {
            for (JsonElement e : p.getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("ean").getAsString().equals(code.trim())) {
                    out.add(productJson(p));
                    break;
                }
            }
        }
        Reply r = Reply.ok(out);
        r.headers.put("resources", String.valueOf(out.size()));
        return r;
    }

    Reply productById(String productId) {
        JsonArray out = new JsonArray();
        JsonObject p = products.get(productId);
        if (p != null) out.add(productJson(p));
        return Reply.ok(out);
    }

    Reply productsByReference(JsonObject body) {
        String ref = str(body, "productReference");
        if (ref == null) throw fail(400, "La referencia es obligatoria");
        JsonArray out = new JsonArray();
        for (JsonObject p : products.values()) {
            if (p.get("productReference").getAsString().equalsIgnoreCase(ref.trim())) out.add(productJson(p));
        }
        return Reply.ok(out);
    }

    /** Products in stock of the same department (and gender when sent) but of another category, best sellers first; the category path is of names (product screen) or of ids (the bag's productCategoryIds). */
    Reply completeTheLook(JsonObject body) {
        String categories = str(body, "categories");
        if (categories == null || categories.trim().isEmpty()) throw fail(400, "La categoría es obligatoria");
        String gender = str(body, "gender");
        String department = categories.replaceAll("^/", "").split("/")[0];
        String field = categories.trim().matches("[/0-9]+") ? "categoriesIds" : "categories";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            String cat = p.getAsJsonArray(field).get(0).getAsString();
            if (cat.equalsIgnoreCase(categories.trim())) continue;
            if (!cat.replaceAll("^/", "").split("/")[0].equalsIgnoreCase(department)) continue;
            if (gender != null && !gender.equalsIgnoreCase(p.get("gender").getAsString())) continue;
            int stock = 0;
            for (JsonElement e : p.getAsJsonArray("items")) stock += e.getAsJsonObject().get("stock").getAsInt();
            if (stock > 0) list.add(p);
        }
        sort(list, "OrderByTopSaleDESC");
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size() && i < 4; i++) out.add(productJson(list.get(i)));
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- reviews

    private List<JsonObject> approvedReviews(String productId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : reviews) {
            if (r.get("idProduct").getAsString().equals(productId) && "approved".equals(str(r, "status"))) out.add(r);
        }
        out.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        return out;
    }

    private static String productIdOf(JsonObject body) {
        String id = str(body, "idProduct", "productId");
        if (id == null || id.trim().isEmpty()) throw fail(400, "El producto es obligatorio");
        return id.trim();
    }

    /** Approved reviews, newest first, a page of limit after the review named by lastKey; nextKey names the last one sent. */
    Reply reviewsByProduct(JsonObject body) {
        List<JsonObject> list = approvedReviews(productIdOf(body));
        int limit = body.has("limit") && !body.get("limit").isJsonNull() ? body.get("limit").getAsInt() : 10;
        String lastKey = str(body, "lastKey");
        int start = 0;
        if (lastKey != null) {
            for (int i = 0; i < list.size(); i++) if (list.get(i).get("idReview").getAsString().equals(lastKey)) start = i + 1;
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < list.size() && page.size() < limit; i++) page.add(list.get(i).deepCopy());
        JsonObject o = new JsonObject();
        boolean more = start + page.size() < list.size();
        o.add("nextKey", more ? page.get(page.size() - 1).getAsJsonObject().get("idReview") : JsonNull.INSTANCE);
        o.add("reviews", page);
        return Reply.ok(o);
    }

    Reply reviewAverage(JsonObject body) {
        List<JsonObject> list = approvedReviews(productIdOf(body));
        double sum = 0;
        for (JsonObject r : list) sum += r.get("score").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("average", list.isEmpty() ? 0f : (float) (Math.round(sum / list.size() * 10) / 10.0));
        o.addProperty("reviews", list.size());
        return Reply.ok(o);
    }

    /** Keeps the review; it is approved at once when the settings say so, otherwise it waits as pending. */
    Reply addReview(JsonObject body) {
        String productId = productIdOf(body);
        if (!products.containsKey(productId)) throw fail(404, "El producto " + productId + " no existe");
        int score;
        try {
            score = body.get("score").getAsInt();
        } catch (RuntimeException e) {
            throw fail(400, "La calificación es obligatoria");
        }
        if (score < 1 || score > 5) throw fail(400, "La calificación debe ser de 1 a 5");
        String message = str(body, "message");
        if (message == null || message.trim().isEmpty()) throw fail(400, "El comentario es obligatorio");
        JsonObject r = new JsonObject();
        r.addProperty("idReview", String.format(Locale.ROOT, "rv-%04d", reviews.size() + 1));
        r.addProperty("idProduct", productId);
        r.addProperty("idUser", str(body, "idUser"));
        r.addProperty("userName", str(body, "userName"));
        r.addProperty("score", score);
        r.addProperty("message", message.trim());
        r.addProperty("date", now());
        r.addProperty("status", settings().get("reviewsAutoApprove").getAsBoolean() ? "approved" : "pending");
        reviews.add(r);
        JsonObject o = outcome(true, "Gracias por tu opinión");
        o.add("data", r.deepCopy());
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- stock and stores

    private JsonObject storeById(String idOrName) {
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (st.get("id").getAsString().equalsIgnoreCase(idOrName) || st.get("name").getAsString().equalsIgnoreCase(idOrName)) return st;
        }
        return null;
    }

    private static int storeStock(JsonObject st, String skuId) {
        JsonObject stock = st.getAsJsonObject("stock");
        return stock.has(skuId) ? stock.get(skuId).getAsInt() : 0;
    }

    /** A store as the app's StoreModel reads it (no stock). */
    private static JsonObject storeJson(JsonObject st) {
        JsonObject o = st.deepCopy();
        o.remove("stock");
        return o;
    }

    private String state(String postalCode) {
        if (postalCode == null) return null;
        JsonObject pc = data.getAsJsonObject("postalCodes").getAsJsonObject(postalCode.trim());
        return pc == null ? null : pc.get("state").getAsString();
    }

    /**
     * Stock of each requested SKU and the delivery choices. SHIP: regular delivery always, express
     * when the postal code is in a state with express service; PICK: the pickup stores that hold
     * every requested quantity, or one entry named "SIN INVENTARIO".
     */
    Reply deliveryInfo(JsonObject body) {
        JsonArray requested = body.getAsJsonArray("items");
        if (requested == null || requested.size() == 0) throw fail(400, "No se enviaron artículos");
        String type = str(body, "deliveryType");
        if (type == null) type = "SHIP";
        String postalCode = str(body, "postalCode");
        if (postalCode != null && !postalCode.trim().isEmpty() && !data.getAsJsonObject("postalCodes").has(postalCode.trim())) {
            throw fail(400, "El código postal " + postalCode + " no existe");
        }
        JsonArray items = new JsonArray();
        Map<String, Integer> wanted = new LinkedHashMap<>();
        for (JsonElement e : requested) {
            JsonObject r = e.getAsJsonObject();
            String skuId = str(r, "skuId", "id", "refId");
            JsonObject p = skuId == null ? null : skus.get(skuId);
            if (p == null) throw fail(400, "El artículo " + skuId + " no existe");
            int qty = r.has("qty") ? r.get("qty").getAsInt() : 1;
            wanted.put(skuId, qty);
            JsonObject i = new JsonObject();
            i.addProperty("skuId", skuId);
            i.addProperty("qty", qty);
            i.add("qtyStock", sku(p, skuId).get("stock").deepCopy());
            items.add(i);
        }
        JsonArray logistics = new JsonArray();
        JsonObject shipping = data.getAsJsonObject("shipping");
        if (type.toUpperCase(Locale.ROOT).startsWith("PICK")) {
            for (JsonElement e : data.getAsJsonArray("stores")) {
                JsonObject st = e.getAsJsonObject();
                if (!st.get("pickup").getAsBoolean()) continue;
                boolean all = true;
                for (Map.Entry<String, Integer> w : wanted.entrySet()) all &= storeStock(st, w.getKey()) >= w.getValue();
                if (!all) continue;
                JsonObject option = deliveryOption(shipping.getAsJsonObject("pickup"), st.get("id").getAsString(), st.get("name").getAsString(), st.get("address").getAsString());
                logistics.add(logisticsEntry(st.get("id").getAsString(), st.get("name").getAsString(), st.get("address").getAsString(), option));
            }
            if (logistics.size() == 0) logistics.add(logisticsEntry(null, "SIN INVENTARIO", "", null));
        } else {
            boolean anyStock = false;
            for (JsonElement i : items) anyStock |= i.getAsJsonObject().get("qtyStock").getAsInt() > 0;
            if (anyStock) {
                logistics.add(logisticsEntry(null, "Entrega Regular", "", deliveryOption(shipping.getAsJsonObject("regular"), null, null, null)));
                String st = state(postalCode);
                for (JsonElement e : shipping.getAsJsonObject("express").getAsJsonArray("states")) {
                    if (e.getAsString().equals(st)) {
                        logistics.add(logisticsEntry(null, "Entrega Express", "", deliveryOption(shipping.getAsJsonObject("express"), null, null, null)));
                    }
                }
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("items", items);
        inner.add("logisticsInfo", logistics);
        return success(inner);
    }

    private static JsonObject deliveryOption(JsonObject rule, String pickupId, String name, String address) {
        JsonObject d = new JsonObject();
        d.add("description", rule.get("description").deepCopy());
        d.add("cost", rule.get("cost").deepCopy());
        d.add("sla", rule.get("sla").deepCopy());
        d.add("deliverySKU", rule.get("deliverySku").deepCopy());
        d.add("idDeliveryType", rule.get("idDeliveryType").deepCopy());
        d.addProperty("name", name == null ? rule.get("sla").getAsString() : name);
        d.addProperty("pickuppointID", pickupId);
        d.addProperty("address", address);
        return d;
    }

    private static JsonObject logisticsEntry(String pickupId, String name, String address, JsonObject option) {
        JsonObject l = new JsonObject();
        l.addProperty("pickuppointID", pickupId);
        l.addProperty("name", name);
        l.addProperty("address", address);
        JsonArray options = new JsonArray();
        if (option != null) options.add(option);
        l.add("deliveryOptions", options);
        return l;
    }

    /** The stock one store holds of one SKU (by its RefId). */
    Reply centralInventory(JsonObject body) {
        String storeName = str(body, "store");
        String refId = str(body, "refId", "upc", "referenceId", "sku");
        if (storeName == null || refId == null) throw fail(400, "La tienda y el artículo son obligatorios");
        JsonObject st = storeById(storeName.trim());
        if (st == null) throw fail(404, "La tienda " + storeName + " no existe");
        if (!skus.containsKey(refId)) throw fail(404, "El artículo " + refId + " no existe");
        JsonObject request = new JsonObject();
        request.addProperty("store", storeName);
        request.addProperty("refId", refId);
        JsonObject entry = new JsonObject();
        entry.add("name", st.get("name").deepCopy());
        entry.add("id", st.get("id").deepCopy());
        entry.addProperty("safety_inventory", storeStock(st, refId));
        JsonArray stores = new JsonArray();
        stores.add(entry);
        JsonObject result = new JsonObject();
        result.addProperty("refId", refId);
        result.add("stores", stores);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject o = new JsonObject();
        o.add("requestStockStore", request);
        o.add("results", results);
        return Reply.ok(o);
    }

    /** Stores whose name, state, city, address or postal code contain the keyword; all when it is empty. */
    Reply searchStores(JsonObject body) {
        String keyword = str(body, "keyword");
        String k = keyword == null ? "" : slug(keyword);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            String text = slug(st.get("name").getAsString() + " " + st.get("state").getAsString() + " " + st.get("city").getAsString()
                    + " " + st.get("address").getAsString() + " " + st.get("postalCode").getAsString());
            if (k.isEmpty() || text.contains(k)) out.add(storeJson(st));
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- checkout

    private static JsonObject error(String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", "CHK0001");
        inner.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("fields", new JsonObject());
        o.addProperty("operationId", Long.toHexString(System.nanoTime()));
        o.add("error", inner);
        return o;
    }

    /** An order-form error in the shape the app parses it with: {error:{message}}. */
    private static Reply.Failure orderFail(int status, String message) {
        return new Reply.Failure(new Reply(status, error(message)));
    }

    private JsonObject coupon(String code) {
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("code").getAsString().equalsIgnoreCase(code.trim())) return c;
        }
        return null;
    }

    private static boolean current(JsonObject c) {
        String end = str(c, "endDate");
        return c.get("active").getAsBoolean() && (end == null || LocalDateTime.now().isBefore(LocalDateTime.parse(end)));
    }

    /** The coupon's discount in cents over the items total, and the benefit it names; 0 when none applies. */
    private long couponDiscount(JsonObject o, long items) {
        JsonObject rates = new JsonObject();
        JsonArray ids = new JsonArray();
        rates.add("rateAndBenefitsIdentifiers", ids);
        o.add("ratesAndBenefitsData", rates);
        String code = o.getAsJsonObject("marketingData").has("coupon") ? str(o.getAsJsonObject("marketingData"), "coupon") : null;
        if (code == null) return 0;
        JsonObject c = coupon(code);
        if (c == null || !current(c) || items < Math.round(c.get("minTotal").getAsDouble() * 100)) return 0;
        long discount = "percent".equals(str(c, "type")) ? Math.round(items * c.get("value").getAsDouble() / 100)
                : Math.min(items, Math.round(c.get("value").getAsDouble() * 100));
        JsonObject id = new JsonObject();
        id.addProperty("id", "promo-" + c.get("code").getAsString());
        id.add("name", c.get("name").deepCopy());
        id.add("description", c.get("description").deepCopy());
        id.addProperty("featured", true);
        ids.add(id);
        return discount;
    }

    /** A gift rule offers its gift SKUs while the items reach its minimum; gift lines go when it no longer applies. */
    private void gifts(JsonObject o, long items) {
        JsonArray selectable = new JsonArray();
        Set<String> open = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("giftRules")) {
            JsonObject rule = e.getAsJsonObject();
            if (items < Math.round(rule.get("minTotal").getAsDouble() * 100)) continue;
            String ruleId = rule.get("id").getAsString();
            open.add(ruleId);
            JsonObject g = new JsonObject();
            g.addProperty("id", ruleId);
            g.add("availableQuantity", rule.get("quantity").deepCopy());
            JsonArray available = new JsonArray();
            for (JsonElement skuId : rule.getAsJsonArray("skus")) {
                JsonObject product = skus.get(skuId.getAsString());
                if (sku(product, skuId.getAsString()).get("stock").getAsInt() <= 0) continue;
                JsonObject gift = giftLine(product, skuId.getAsString(), rule);
                boolean chosen = false;
                for (JsonElement line : o.getAsJsonArray("items")) {
                    JsonObject l = line.getAsJsonObject();
                    chosen |= l.get("isGift").getAsBoolean() && l.get("id").getAsString().equals(skuId.getAsString());
                }
                gift.addProperty("isSelected", chosen);
                available.add(gift);
            }
            g.add("availableGifts", available);
            selectable.add(g);
        }
        JsonArray kept = new JsonArray();
        for (JsonElement line : o.getAsJsonArray("items")) {
            JsonObject l = line.getAsJsonObject();
            if (l.get("isGift").getAsBoolean() && !open.contains(str(l.getAsJsonArray("priceTags").get(0).getAsJsonObject(), "identifier"))) continue;
            kept.add(l);
        }
        o.add("items", kept);
        o.add("selectableGifts", selectable);
    }

    private JsonObject giftLine(JsonObject product, String skuId, JsonObject rule) {
        JsonObject gift = itemJson(product, skuId, 1);
        long price = gift.get("price").getAsLong();
        gift.addProperty("isGift", true);
        gift.addProperty("sellingPrice", 0);
        JsonArray tags = new JsonArray();
        JsonObject tag = new JsonObject();
        tag.add("identifier", rule.get("id").deepCopy());
        tag.add("name", rule.get("name").deepCopy());
        tag.addProperty("value", -price);
        tag.addProperty("isPercentual", false);
        tags.add(tag);
        gift.add("priceTags", tags);
        return gift;
    }

    Reply selectGift(String id, String giftId, JsonObject body) {
        JsonObject o = order(id);
        JsonObject rule = null;
        for (JsonElement e : o.getAsJsonArray("selectableGifts")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(giftId)) rule = e.getAsJsonObject();
        }
        if (rule == null) throw orderFail(400, "El regalo " + giftId + " no está disponible para esta bolsa");
        JsonArray chosen = body.getAsJsonArray("selectedGifts");
        if (chosen == null) chosen = new JsonArray();
        if (chosen.size() > rule.get("availableQuantity").getAsInt()) throw orderFail(400, "Solo puedes elegir " + rule.get("availableQuantity").getAsInt() + " regalo(s)");
        JsonArray items = new JsonArray();
        for (JsonElement line : o.getAsJsonArray("items")) {
            JsonObject l = line.getAsJsonObject();
            if (l.get("isGift").getAsBoolean() && giftId.equals(str(l.getAsJsonArray("priceTags").get(0).getAsJsonObject(), "identifier"))) continue;
            items.add(l);
        }
        JsonObject ruleData = null;
        for (JsonElement e : data.getAsJsonArray("giftRules")) if (e.getAsJsonObject().get("id").getAsString().equals(giftId)) ruleData = e.getAsJsonObject();
        for (JsonElement e : chosen) {
            String skuId = str(e.getAsJsonObject(), "id");
            boolean offered = false;
            for (JsonElement g : rule.getAsJsonArray("availableGifts")) offered |= g.getAsJsonObject().get("id").getAsString().equals(skuId);
            if (!offered) throw orderFail(400, "El artículo " + skuId + " no es un regalo de esta promoción");
            items.add(giftLine(skus.get(skuId), skuId, ruleData));
        }
        o.add("items", items);
        totals(o);
        return Reply.ok(o);
    }

    Reply setClientProfile(String id, JsonObject body) {
        JsonObject o = order(id);
        String email = str(body, "email");
        if (email == null || !email.contains("@")) throw orderFail(400, "El correo es obligatorio");
        JsonObject profile = body.deepCopy();
        profile.remove("attachmentId");
        profile.addProperty("email", email.trim());
        Account a = accounts.get(key(email));
        if (a != null) {
            for (String f : new String[]{"firstName", "lastName", "phone"}) {
                if (str(profile, f) == null && str(a.profile, f) != null) profile.addProperty(f, str(a.profile, f));
            }
        }
        profile.addProperty("isCorporate", false);
        o.add("clientProfileData", profile);
        o.addProperty("loggedIn", a != null);
        o.addProperty("userProfileId", a == null ? null : str(a.profile, "userId"));
        totals(o);
        return Reply.ok(o);
    }

    private JsonObject postalCode(String code) {
        return code == null ? null : data.getAsJsonObject("postalCodes").getAsJsonObject(code.trim());
    }

    private JsonObject sla(String id, String name, String channel, long price, String estimate, JsonObject store) {
        JsonObject s = new JsonObject();
        s.addProperty("id", id);
        s.addProperty("name", name);
        s.addProperty("deliveryChannel", channel);
        s.addProperty("price", price);
        s.addProperty("listPrice", price);
        s.addProperty("tax", 0);
        s.addProperty("shippingEstimate", estimate);
        JsonObject info = new JsonObject();
        info.addProperty("isPickupStore", store != null);
        info.addProperty("friendlyName", store == null ? null : store.get("name").getAsString());
        info.add("address", store == null ? JsonNull.INSTANCE : pickupAddress(store));
        info.addProperty("additionalInfo", store == null ? null : store.get("horario").getAsString());
        s.add("pickupStoreInfo", info);
        s.addProperty("pickupPointId", store == null ? null : store.get("id").getAsString());
        return s;
    }

    private JsonObject pickupAddress(JsonObject st) {
        JsonObject a = new JsonObject();
        a.addProperty("addressType", "pickup");
        a.addProperty("addressId", st.get("id").getAsString());
        a.add("postalCode", st.get("postalCode").deepCopy());
        a.add("city", st.get("city").deepCopy());
        a.add("state", st.get("state").deepCopy());
        a.addProperty("country", "MEX");
        String address = st.get("address").getAsString();
        a.addProperty("street", address.split(",")[0].replaceAll("\\s+\\d+.*$", ""));
        a.addProperty("number", address.split(",")[0].replaceAll("^.*?\\s(\\d+).*$", "$1"));
        a.addProperty("neighborhood", address.contains(",") ? address.substring(address.indexOf(',') + 1).trim() : "");
        JsonArray geo = new JsonArray();
        geo.add(st.get("longitude"));
        geo.add(st.get("latitude"));
        a.add("geoCoordinates", geo);
        return a;
    }

    /** The delivery options of one line: regular and express (by state) when the SKU has stock online, pickup where a store holds it. */
    private JsonArray slas(JsonObject line, JsonObject address, long netItems) {
        JsonArray out = new JsonArray();
        String skuId = line.get("id").getAsString();
        int qty = line.get("quantity").getAsInt();
        JsonObject shipping = data.getAsJsonObject("shipping");
        JsonObject pc = address == null ? null : postalCode(str(address, "postalCode"));
        if (pc != null && sku(skus.get(skuId), skuId).get("stock").getAsInt() >= qty) {
            JsonObject regular = shipping.getAsJsonObject("regular");
            long cost = netItems >= Math.round(shipping.get("freeShippingFrom").getAsDouble() * 100) ? 0 : Math.round(regular.get("cost").getAsDouble() * 100);
            out.add(sla("Envío Regular", "Envío Regular", "delivery", cost, regular.get("days").getAsInt() + "bd", null));
            JsonObject express = shipping.getAsJsonObject("express");
            for (JsonElement st : express.getAsJsonArray("states")) {
                if (st.getAsString().equals(pc.get("state").getAsString())) {
                    out.add(sla("Express", "Express", "delivery", Math.round(express.get("cost").getAsDouble() * 100), express.get("days").getAsInt() + "bd", null));
                }
            }
        }
        JsonObject pickup = shipping.getAsJsonObject("pickup");
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (!st.get("pickup").getAsBoolean() || storeStock(st, skuId) < qty) continue;
            String id = "Envío Regular SFS Pickup (" + st.get("id").getAsString() + ")";
            out.add(sla(id, id, "pickup-in-point",
                    Math.round(pickup.get("cost").getAsDouble() * 100), pickup.get("days").getAsInt() + "d", st));
        }
        return out;
    }

    /**
     * Rebuilds each line's delivery options for the order's address, keeps a choice that is still
     * offered (else takes the line's first option, as the real checkout does), and returns the
     * shipping in cents (each distinct chosen option charged once), or -1 while no address has
     * been sent (each line then has an entry with no options).
     */
    private long shipping(JsonObject o, long netItems) {
        if (!o.has("shippingData")) o.add("shippingData", new JsonObject());
        JsonObject sd = o.getAsJsonObject("shippingData");
        JsonObject address = sd.has("address") && sd.get("address").isJsonObject() ? sd.getAsJsonObject("address") : null;
        JsonArray old = sd.has("logisticsInfo") ? sd.getAsJsonArray("logisticsInfo") : new JsonArray();
        JsonArray logistics = new JsonArray();
        JsonArray items = o.getAsJsonArray("items");
        Map<String, Long> charged = new LinkedHashMap<>();
        Map<String, JsonObject> pickupPoints = new LinkedHashMap<>();
        for (int i = 0; i < items.size(); i++) {
            JsonObject line = items.get(i).getAsJsonObject();
            JsonArray slas = address == null ? new JsonArray() : slas(line, address, netItems);
            String chosen = null;
            for (JsonElement e : old) {
                JsonObject l = e.getAsJsonObject();
                if (l.get("itemIndex").getAsInt() == i) chosen = str(l, "selectedSla");
            }
            JsonObject chosenSla = null;
            for (JsonElement e : slas) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("id").getAsString().equals(chosen)) chosenSla = s;
                if (s.get("pickupPointId") != null && !s.get("pickupPointId").isJsonNull()) {
                    JsonObject pp = new JsonObject();
                    pp.add("id", s.get("pickupPointId"));
                    pp.add("friendlyName", s.getAsJsonObject("pickupStoreInfo").get("friendlyName"));
                    pp.add("address", s.getAsJsonObject("pickupStoreInfo").get("address"));
                    pickupPoints.put(s.get("pickupPointId").getAsString(), pp);
                }
            }
            if (chosenSla == null && slas.size() > 0) {
                chosenSla = slas.get(0).getAsJsonObject();
                chosen = chosenSla.get("id").getAsString();
            }
            JsonObject l = new JsonObject();
            l.addProperty("itemIndex", i);
            l.add("itemId", line.get("id"));
            l.addProperty("selectedSla", chosenSla == null ? null : chosen);
            l.addProperty("selectedDeliveryChannel", chosenSla == null ? null : chosenSla.get("deliveryChannel").getAsString());
            l.addProperty("addressId", address == null ? null : str(address, "addressId"));
            l.add("slas", slas);
            JsonArray channels = new JsonArray();
            for (String ch : new String[]{"delivery", "pickup-in-point"}) {
                JsonObject c = new JsonObject();
                c.addProperty("id", ch);
                channels.add(c);
            }
            l.add("deliveryChannels", channels);
            JsonArray shipsTo = new JsonArray();
            shipsTo.add("MEX");
            l.add("shipsTo", shipsTo);
            logistics.add(l);
            if (chosenSla != null && !(line.has("isGift") && line.get("isGift").getAsBoolean())) charged.put(chosen, chosenSla.get("price").getAsLong());
        }
        sd.add("logisticsInfo", logistics);
        JsonArray pps = new JsonArray();
        for (JsonObject pp : pickupPoints.values()) pps.add(pp);
        sd.add("pickupPoints", pps);
        long total = 0;
        for (long v : charged.values()) total += v;
        return address == null ? -1 : total;
    }

    /**
     * Takes the address (first of selectedAddresses; its postal code must exist) and the chosen
     * option of each line; a line whose choice it does not offer gets its first option. A choice
     * sent for index 0 only applies to every line that offers it.
     */
    Reply setShippingData(String id, JsonObject body) {
        JsonObject o = order(id);
        JsonObject sd = o.has("shippingData") ? o.getAsJsonObject("shippingData") : new JsonObject();
        JsonArray selected = body.getAsJsonArray("selectedAddresses");
        if (selected != null && selected.size() > 0) {
            JsonObject a = selected.get(0).getAsJsonObject().deepCopy();
            JsonObject pc = postalCode(str(a, "postalCode"));
            if (pc == null) throw orderFail(400, "El código postal " + str(a, "postalCode") + " no es válido");
            if (str(a, "city") == null || str(a, "city").isEmpty()) a.add("city", pc.get("city"));
            if (str(a, "state") == null || str(a, "state").isEmpty()) a.add("state", pc.get("state"));
            if (str(a, "country") == null) a.addProperty("country", "MEX");
            if (str(a, "addressId") == null) a.addProperty("addressId", str(a, "id") != null ? str(a, "id") : "addr-" + Long.toHexString(random.nextLong() & 0xffffffL));
            sd.add("address", a);
            JsonArray list = new JsonArray();
            list.add(a);
            sd.add("selectedAddresses", list);
        }
        if (!sd.has("address")) throw orderFail(400, "Falta la dirección de entrega");
        o.add("shippingData", sd);
        JsonArray wanted = body.getAsJsonArray("logisticsInfo");
        if (wanted != null && wanted.size() > 0) {
            JsonArray items = o.getAsJsonArray("items");
            JsonArray chosen = new JsonArray();
            JsonObject first = wanted.get(0).getAsJsonObject();
            for (int i = 0; i < items.size(); i++) {
                JsonObject w = first;
                for (JsonElement e : wanted) if (e.getAsJsonObject().get("itemIndex").getAsInt() == i) w = e.getAsJsonObject();
                String slaId = str(w, "selectedSla");
                boolean offered = false;
                for (JsonElement s : slas(items.get(i).getAsJsonObject(), sd.getAsJsonObject("address"), 0)) {
                    offered |= s.getAsJsonObject().get("id").getAsString().equals(slaId);
                }
                JsonObject l = new JsonObject();
                l.addProperty("itemIndex", i);
                l.addProperty("selectedSla", offered ? slaId : null);
                chosen.add(l);
            }
            sd.add("logisticsInfo", chosen);
        }
        String email = o.has("clientProfileData") ? str(o.getAsJsonObject("clientProfileData"), "email") : null;
        JsonArray available = new JsonArray();
        for (JsonObject a : addressesOf(email)) available.add(a);
        sd.add("availableAddresses", available);
        totals(o);
        return Reply.ok(o);
    }

    /** The saved addresses of the account with this email (see the addresses routes). */
    private List<JsonObject> addressesOf(String email) {
        List<JsonObject> out = new ArrayList<>();
        Account a = email == null ? null : accounts.get(key(email));
        if (a == null) return out;
        for (JsonObject addr : addresses) if (str(addr, "userId").equals(str(a.profile, "documentId"))) out.add(addr.deepCopy());
        return out;
    }

    private JsonObject paymentSystem(int id) {
        for (JsonElement e : data.getAsJsonArray("paymentSystems")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** The payment systems and, for each, the installments the order's value allows. */
    private void installments(JsonObject o) {
        JsonObject pd = o.has("paymentData") ? o.getAsJsonObject("paymentData") : new JsonObject();
        JsonArray systems = new JsonArray();
        JsonArray options = new JsonArray();
        long value = o.get("value").getAsLong();
        for (JsonElement e : data.getAsJsonArray("paymentSystems")) {
            JsonObject ps = e.getAsJsonObject();
            JsonObject sys = ps.deepCopy();
            sys.remove("kind");
            sys.remove("installments");
            sys.addProperty("stringId", ps.get("id").getAsString());
            sys.addProperty("isCustom", false);
            sys.addProperty("requiresDocument", false);
            sys.addProperty("requiresAuthentication", false);
            systems.add(sys);
            JsonObject option = new JsonObject();
            option.addProperty("paymentSystem", ps.get("id").getAsString());
            option.add("paymentName", ps.get("name"));
            option.addProperty("value", value);
            JsonArray list = new JsonArray();
            for (JsonElement n : ps.getAsJsonArray("installments")) {
                int count = n.getAsInt();
                if (count > 1 && value < Math.round(settings().get("installmentsFrom").getAsDouble() * 100)) continue;
                JsonObject inst = new JsonObject();
                inst.addProperty("count", count);
                inst.addProperty("hasInterestRate", false);
                inst.addProperty("interestRate", 0);
                inst.addProperty("value", (value + count - 1) / count);
                inst.addProperty("total", value);
                list.add(inst);
            }
            option.add("installments", list);
            options.add(option);
        }
        pd.add("paymentSystems", systems);
        pd.add("installmentOptions", options);
        if (!pd.has("payments")) pd.add("payments", new JsonArray());
        if (!pd.has("giftCards")) pd.add("giftCards", new JsonArray());
        if (!pd.has("availableAccounts")) pd.add("availableAccounts", new JsonArray());
        o.add("paymentData", pd);
    }

    Reply setPaymentData(String id, JsonObject body) {
        JsonObject o = order(id);
        JsonArray payments = body.getAsJsonArray("payments");
        if (payments == null || payments.size() == 0) throw orderFail(400, "No se envió la forma de pago");
        JsonArray kept = new JsonArray();
        for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonObject ps = p.has("paymentSystem") && !p.get("paymentSystem").isJsonNull() ? paymentSystem(p.get("paymentSystem").getAsInt()) : null;
            if (ps == null) throw orderFail(400, "La forma de pago " + p.get("paymentSystem") + " no existe");
            int count = p.has("installments") && !p.get("installments").isJsonNull() ? p.get("installments").getAsInt() : 1;
            boolean allowed = false;
            for (JsonElement n : ps.getAsJsonArray("installments")) allowed |= n.getAsInt() == count;
            if (!allowed) throw orderFail(400, ps.get("name").getAsString() + " no permite " + count + " mensualidades");
            p.add("paymentSystemName", ps.get("name"));
            p.add("group", ps.get("groupName"));
            kept.add(p);
        }
        totals(o);
        o.getAsJsonObject("paymentData").add("payments", kept);
        return Reply.ok(o);
    }

    Reply setMarketingData(String id, JsonObject body) {
        JsonObject o = order(id);
        JsonObject md = o.getAsJsonObject("marketingData");
        if (str(body, "utmSource") != null) md.addProperty("utmSource", str(body, "utmSource"));
        if (body.has("marketingTags")) md.add("marketingTags", body.get("marketingTags").deepCopy());
        String code = str(body, "coupon");
        JsonArray messages = new JsonArray();
        if (code == null || code.trim().isEmpty() || "erase".equalsIgnoreCase(code.trim())) {
            md.remove("coupon");
        } else {
            JsonObject c = coupon(code);
            long items = 0;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject i = e.getAsJsonObject();
                items += i.get("sellingPrice").getAsLong() * i.get("quantity").getAsLong();
            }
            String problem = c == null || !current(c) ? "El cupón " + code.trim() + " no es válido"
                    : items < Math.round(c.get("minTotal").getAsDouble() * 100) ? "El cupón " + code.trim() + " requiere una compra mínima de $" + c.get("minTotal").getAsString()
                    : null;
            if (problem == null) {
                md.addProperty("coupon", c.get("code").getAsString());
            } else {
                JsonObject m = new JsonObject();
                m.addProperty("code", "couponNotFound");
                m.addProperty("text", problem);
                m.addProperty("status", "error");
                messages.add(m);
            }
        }
        o.add("messages", messages);
        totals(o);
        return Reply.ok(o);
    }

    Reply setCustomData(String id, String appId, JsonObject body) {
        JsonObject o = order(id);
        JsonObject custom = o.has("customData") && o.get("customData").isJsonObject() ? o.getAsJsonObject("customData") : new JsonObject();
        JsonArray apps = custom.has("customApps") ? custom.getAsJsonArray("customApps") : new JsonArray();
        JsonArray kept = new JsonArray();
        for (JsonElement e : apps) if (!e.getAsJsonObject().get("id").getAsString().equals(appId)) kept.add(e);
        JsonObject app = new JsonObject();
        app.addProperty("id", appId);
        app.addProperty("major", "1");
        app.add("fields", body.deepCopy());
        kept.add(app);
        custom.add("customApps", kept);
        o.add("customData", custom);
        return success(o);
    }

    /** A postal code with its colonias ("a::b"), city, municipality and state. */
    Reply postalAddress(String code) {
        JsonObject pc = postalCode(code);
        if (pc == null) {
            // The postal service answers an unknown code with its own error object, which the callers look for.
            JsonObject error = new JsonObject();
            error.addProperty("code", "404");
            error.addProperty("message", "Código postal inválido");
            JsonObject o = new JsonObject();
            o.add("error", error);
            throw new Reply.Failure(new Reply(404, o));
        }
        JsonObject address = new JsonObject();
        address.addProperty("id", code);
        address.addProperty("postalCode", code);
        address.add("city", pc.get("municipality"));
        address.add("state", pc.get("state"));
        address.add("stateAcronym", pc.get("stateKey"));
        StringBuilder colonias = new StringBuilder();
        for (JsonElement c : pc.getAsJsonArray("colonias")) colonias.append(colonias.length() == 0 ? "" : "::").append(c.getAsString());
        address.addProperty("neighborhood", colonias.toString());
        address.addProperty("street", "");
        address.addProperty("number", "");
        address.addProperty("isActive", true);
        address.addProperty("verified", true);
        JsonObject country = new JsonObject();
        country.addProperty("id", "MEX");
        country.addProperty("name", "México");
        address.add("country", country);
        JsonObject owner = new JsonObject();
        owner.addProperty("id", code);
        owner.add("name", pc.get("city"));
        owner.add("address", address);
        JsonObject entry = new JsonObject();
        entry.addProperty("name", code);
        entry.add("value", owner);
        JsonArray props = new JsonArray();
        props.add(entry);
        JsonObject o = new JsonObject();
        o.add("properties", props);
        return Reply.ok(o);
    }

    Reply pickupPoints() {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject st = e.getAsJsonObject();
            if (!st.get("pickup").getAsBoolean()) continue;
            JsonObject p = new JsonObject();
            p.add("ID", st.get("id"));
            p.add("id", st.get("id"));
            p.add("name", st.get("name"));
            p.addProperty("isActive", true);
            JsonObject address = pickupAddress(st);
            JsonObject geo = new JsonObject(); // this route's model reads the coordinates as an object
            geo.add("latitude", st.get("latitude"));
            geo.add("longitude", st.get("longitude"));
            address.add("geoCoordinates", geo);
            p.add("address", address);
            p.add("businessHours", st.get("horario"));
            out.add(p);
        }
        return success(out);
    }

    /**
     * Opens a transaction for a bag that is ready: items, a customer email, an option chosen for
     * every line, a payment, and the value the app shows (it must equal the order's value).
     */
    Reply createTransaction(String id, JsonObject body) {
        JsonObject o = order(id);
        if (o.getAsJsonArray("items").size() == 0) throw orderFail(400, "La bolsa está vacía");
        if (!o.has("clientProfileData")) throw orderFail(400, "Faltan los datos del cliente");
        if (!o.getAsJsonObject("shippingData").has("address")) throw orderFail(400, "Falta la dirección de entrega");
        for (JsonElement e : o.getAsJsonObject("shippingData").getAsJsonArray("logisticsInfo")) {
            if (str(e.getAsJsonObject(), "selectedSla") == null) throw orderFail(400, "Falta elegir la entrega del artículo " + (e.getAsJsonObject().get("itemIndex").getAsInt() + 1));
        }
        if (o.getAsJsonObject("paymentData").getAsJsonArray("payments").size() == 0) throw orderFail(400, "Falta la forma de pago");
        long value = o.get("value").getAsLong();
        if (body.has("value") && !body.get("value").isJsonNull() && Math.round(body.get("value").getAsDouble()) != value) {
            throw orderFail(400, "El total enviado (" + body.get("value").getAsString() + ") no coincide con el de la orden (" + value + ")");
        }
        nextOrderGroup++;
        String group = String.valueOf(nextOrderGroup);
        String tid;
        do {
            tid = Long.toHexString(random.nextLong()).toUpperCase(Locale.ROOT);
        } while (transactions.containsKey(tid));
        JsonObject mt = new JsonObject();
        mt.addProperty("id", "ALVERAMX");
        mt.addProperty("transactionId", tid);
        mt.addProperty("merchantName", "ALVERAMX");
        mt.add("payments", o.getAsJsonObject("paymentData").getAsJsonArray("payments").deepCopy());
        JsonArray mts = new JsonArray();
        mts.add(mt);
        // only this answer carries them, as the real checkout's does: the order form keeps none
        JsonObject answer = o.deepCopy();
        answer.add("merchantTransactions", mts);
        answer.addProperty("orderGroup", group);
        JsonObject t = new JsonObject();
        t.addProperty("id", tid);
        t.addProperty("orderGroup", group);
        t.addProperty("orderFormId", id);
        t.addProperty("value", value);
        t.addProperty("status", "created");
        t.add("payments", new JsonArray());
        transactions.put(tid, t);
        return Reply.ok(answer);
    }

    Reply setTransactionPayments(String tid, JsonArray payments) {
        JsonObject t = transactions.get(tid);
        if (t == null) throw orderFail(404, "La transacción " + tid + " no existe");
        if (!"created".equals(str(t, "status")) && !"payments-sent".equals(str(t, "status"))) {
            throw orderFail(400, "La transacción " + tid + " ya no admite pagos");
        }
        if (payments == null || payments.size() == 0) throw orderFail(400, "No se enviaron pagos");
        for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("paymentSystem") || paymentSystem(p.get("paymentSystem").getAsInt()) == null) {
                throw orderFail(400, "La forma de pago " + p.get("paymentSystem") + " no existe");
            }
        }
        t.add("payments", payments.deepCopy());
        t.addProperty("status", "payments-sent");
        return Reply.ok(outcome(true, "Pagos registrados"));
    }

    /**
     * Authorizes the payments of an order group. Cards are approved unless the number is on the
     * declined list; gift cards need the balance; PayPal and Kueski answer with a redirect to the
     * replacement's payment page, whose return link authorizes.
     */
    Reply authorize(String group, String host) {
        JsonObject t = null;
        for (JsonObject x : transactions.values()) if (x.get("orderGroup").getAsString().equals(group)) t = x;
        if (t == null) throw orderFail(404, "El grupo de órdenes " + group + " no existe");
        if ("authorized".equals(str(t, "status"))) throw orderFail(400, "El pago ya fue autorizado");
        JsonArray payments = t.getAsJsonArray("payments");
        if (payments.size() == 0) throw orderFail(400, "La transacción no tiene pagos");
        for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject();
            JsonObject ps = paymentSystem(p.get("paymentSystem").getAsInt());
            JsonObject fields = p.has("fields") && p.get("fields").isJsonObject() ? p.getAsJsonObject("fields") : new JsonObject();
            String kind = ps.get("kind").getAsString();
            if ("redirect".equals(kind)) {
                String provider = slug(ps.get("name").getAsString());
                t.addProperty("status", "redirected");
                t.addProperty("provider", provider);
                JsonObject redirect = new JsonObject();
                redirect.addProperty("redirectUrl", "http://" + (host == null ? "127.0.0.1" : host) + "/pay/" + provider + "/" + t.get("id").getAsString());
                JsonArray list = new JsonArray();
                list.add(redirect);
                JsonObject o = new JsonObject();
                o.add("paymentAuthorizationAppCollection", new JsonArray());
                o.add("RedirectResponseCollection", list);
                o.add("redirectResponseCollection", list.deepCopy());
                return new Reply(428, o);
            }
            // Unlike a real card gateway, no issuer is asked here. Any card number not on the
            // declinedCards list is approved, and expiry, security code and funds are never
            // checked.
            if ("card".equals(kind)) {
                String number = str(fields, "cardNumber");
                for (JsonElement d : data.getAsJsonArray("declinedCards")) {
                    if (d.getAsString().equals(number == null ? "" : number.replaceAll("\\s", ""))) {
                        t.addProperty("status", "declined");
                        throw orderFail(400, "Tu banco rechazó el pago con la tarjeta terminación " + number.substring(Math.max(0, number.length() - 4)) + ". Intenta con otra forma de pago.");
                    }
                }
            }
            if ("giftcard".equals(kind)) {
                JsonObject card = giftCard(str(fields, "redemptionCode"));
                long wanted = Math.round(p.get("value").getAsDouble());
                if (card == null) throw orderFail(400, "La tarjeta de regalo no existe");
                if (Math.round(card.get("balance").getAsDouble() * 100) < wanted) throw orderFail(400, "El saldo de la tarjeta de regalo no alcanza");
            }
        }
        for (JsonElement e : payments) {
            JsonObject p = e.getAsJsonObject();
            if ("giftcard".equals(paymentSystem(p.get("paymentSystem").getAsInt()).get("kind").getAsString())) {
                JsonObject card = giftCard(str(p.getAsJsonObject("fields"), "redemptionCode"));
                card.addProperty("balance", card.get("balance").getAsDouble() - p.get("value").getAsDouble() / 100);
            }
        }
        return Reply.ok(place(t, "ready-for-handling"));
    }

    private JsonObject giftCard(String code) {
        if (code == null) return null;
        for (JsonElement e : data.getAsJsonArray("giftCards")) {
            if (e.getAsJsonObject().get("redemptionCode").getAsString().equalsIgnoreCase(code.trim())) return e.getAsJsonObject();
        }
        return null;
    }

    /** Turns the transaction's order form into a placed order, takes its stock, and answers with the order. */
    private JsonObject place(JsonObject t, String status) {
        t.addProperty("status", "authorized");
        JsonObject o = order(t.get("orderFormId").getAsString());
        JsonObject rec = new JsonObject();
        rec.addProperty("orderId", t.get("orderGroup").getAsString() + "-01");
        rec.addProperty("email", str(o.getAsJsonObject("clientProfileData"), "email"));
        rec.addProperty("status", status);
        rec.addProperty("creationDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss:SSS"))); // as the order screens read it
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject r = new JsonObject();
            r.add("id", i.get("id"));
            r.add("quantity", i.get("quantity"));
            r.add("sellingPrice", i.get("sellingPrice"));
            items.add(r);
            JsonObject s = sku(skus.get(i.get("id").getAsString()), i.get("id").getAsString());
            s.addProperty("stock", Math.max(0, s.get("stock").getAsInt() - i.get("quantity").getAsInt()));
        }
        rec.add("items", items);
        long shipping = 0;
        long discounts = 0;
        for (JsonElement e : o.getAsJsonArray("totalizers")) {
            JsonObject tz = e.getAsJsonObject();
            if ("Shipping".equals(str(tz, "id"))) shipping = tz.get("value").getAsLong();
            if ("Discounts".equals(str(tz, "id"))) discounts = -tz.get("value").getAsLong();
        }
        rec.addProperty("shipping", shipping);
        rec.addProperty("discounts", discounts);
        JsonObject first = t.getAsJsonArray("payments").get(0).getAsJsonObject();
        rec.add("paymentName", paymentSystem(first.get("paymentSystem").getAsInt()).get("name"));
        rec.add("shippingData", o.get("shippingData").deepCopy());
        rec.add("marketingData", o.get("marketingData").deepCopy());
        JsonArray pays = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject pay = new JsonObject();
            pay.addProperty("id", Long.toHexString(random.nextLong()).toUpperCase(Locale.ROOT));
            pay.add("paymentSystem", p.get("paymentSystem"));
            pay.add("paymentSystemName", paymentSystem(p.get("paymentSystem").getAsInt()).get("name"));
            pay.add("value", p.get("value"));
            pay.add("installments", p.get("installments"));
            String number = p.has("fields") && p.get("fields").isJsonObject() ? str(p.getAsJsonObject("fields"), "cardNumber") : null;
            if (number != null && number.length() >= 4) {
                pay.addProperty("lastDigits", number.substring(number.length() - 4));
                pay.addProperty("firstDigits", number.substring(0, Math.min(6, number.length())));
            }
            pay.addProperty("tid", "TID" + t.get("id").getAsString());
            JsonObject connector = new JsonObject();
            // A real acquirer returns its own authorization id and message. Here the id is a
            // random six-digit number, since 100000 + nextInt(900000) ranges from 100000 to
            // 999999, and the message is always "Aprobada".
            connector.addProperty("authId", Integer.toString(100000 + random.nextInt(900000)));
            connector.addProperty("Message", "Aprobada");
            pay.add("connectorResponses", connector);
            pays.add(pay);
        }
        JsonObject tx = new JsonObject();
        tx.addProperty("isActive", true);
        tx.add("transactionId", t.get("id"));
        tx.addProperty("merchantName", "ALVERAMX");
        tx.add("payments", pays);
        JsonArray txs = new JsonArray();
        txs.add(tx);
        JsonObject pd = new JsonObject();
        pd.add("transactions", txs);
        rec.add("paymentData", pd);
        placedOrders.add(rec);
        return orderDetailJson(rec);
    }

    /** The replacement's payment page for a redirect method, with its return and cancel links. */
    Reply paymentPage(String provider, String tid) {
        JsonObject t = transactions.get(tid);
        if (t == null || !provider.equals(str(t, "provider"))) throw fail(404, "El pago " + tid + " no existe");
        // The stub serves this page itself instead of the provider. Following its Pagar link is
        // enough to approve the payment, with no buyer sign-in or provider approval as a real
        // redirect payment needs.
        String back = "paypal".equals(provider) ? "/pay/paypal/" + tid + "/return?token=" + tid
                : "/pay/" + provider + "/" + tid + "/return?accountName=alvera&token=" + tid;
        String cancel = "paypal".equals(provider) ? "/pay/paypal/" + tid + "/cancel?token=" + tid
                : "/pay/" + provider + "/" + tid + "/checkout/cancel";
        return Reply.html("<html><body><h1>Pago con " + provider + "</h1><p>Total: $" + String.format(Locale.ROOT, "%.2f", t.get("value").getAsLong() / 100.0)
                + "</p><a id=\"return\" href=\"" + back + "\">Pagar</a> <a id=\"cancel\" href=\"" + cancel + "\">Cancelar</a></body></html>");
    }

    Reply paymentReturn(String provider, String tid) {
        JsonObject t = transactions.get(tid);
        if (t == null || !provider.equals(str(t, "provider"))) throw fail(404, "El pago " + tid + " no existe");
        // Visiting the return link places the order directly, without the provider confirming the
        // payment as a real integration would. A later visit after authorization only shows the
        // page again.
        if (!"authorized".equals(str(t, "status"))) place(t, "ready-for-handling");
        return Reply.html("<html><body><h1>Pago aprobado</h1><p>Orden " + t.get("orderGroup").getAsString() + "-01</p></body></html>");
    }

    Reply paymentCancel(String provider, String tid) {
        JsonObject t = transactions.get(tid);
        if (t == null || !provider.equals(str(t, "provider"))) throw fail(404, "El pago " + tid + " no existe");
        if (!"authorized".equals(str(t, "status"))) t.addProperty("status", "canceled");
        return Reply.html("<html><body><h1>Pago cancelado</h1></body></html>");
    }

    /** The buyer's saved cards and addresses. */
    Reply buyerProfile(String email) {
        if (email == null || email.trim().isEmpty()) throw fail(400, "El correo es obligatorio");
        Account a = accounts.get(key(email));
        JsonObject o = new JsonObject();
        JsonArray cards = new JsonArray();
        JsonArray addrs = new JsonArray();
        if (a != null) {
            for (JsonElement e : data.getAsJsonArray("savedCards")) {
                JsonObject c = e.getAsJsonObject();
                if (key(str(c, "email")).equals(key(email))) {
                    JsonObject card = c.deepCopy();
                    card.remove("email");
                    cards.add(card);
                }
            }
            for (JsonObject addr : addressesOf(email)) addrs.add(addr);
            o.addProperty("userProfileId", str(a.profile, "userId"));
            o.add("userProfile", userJson(a));
        }
        o.addProperty("profileProvider", "alvera");
        o.add("availableAccounts", cards);
        o.add("availableAddresses", addrs);
        o.addProperty("isComplete", a != null && str(a.profile, "lastName") != null && str(a.profile, "phone") != null);
        return Reply.ok(o);
    }

    /** Keeps the app review (score 1 to 5). */
    Reply rateApp(JsonObject body) {
        int score;
        try {
            score = body.get("score").getAsInt();
        } catch (RuntimeException e) {
            throw fail(400, "La calificación es obligatoria");
        }
        if (score < 1 || score > 5) throw fail(400, "La calificación debe ser de 1 a 5");
        JsonObject r = body.deepCopy();
        r.addProperty("id", appReviews.size() + 1);
        r.addProperty("createdAt", now());
        appReviews.add(r);
        System.out.println("[backend] app review " + r);
        JsonObject o = outcome(true, "Gracias por calificar la app");
        o.add("data", r.deepCopy());
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------- perfil

    private JsonObject decodeJson(JsonObject body) {
        try {
            return JsonParser.parseString(decodeBase64Data(body)).getAsJsonObject();
        } catch (RuntimeException e) {
            if (e instanceof Reply.Failure) throw e;
            throw fail(400, "El campo data no contiene un objeto JSON");
        }
    }

    private static void ownAccount(Account user, String documentId) {
        if (documentId == null || !documentId.equals(str(user.profile, "documentId"))) throw fail(403, "El usuario no corresponde a la sesión");
    }

    Reply addresses(Account user, JsonObject body) {
        String userId = decodeBase64Data(body).trim();
        ownAccount(user, userId);
        JsonArray out = new JsonArray();
        for (JsonObject a : addressesOf(user.email)) out.add(a);
        return Reply.ok(out);
    }

    private static final String[] ADDRESS_FIELDS = {"addressName", "addressType", "receiverName", "street", "number", "complement",
            "neighborhood", "city", "state", "postalCode", "country", "reference"};

    private void fillAddress(JsonObject target, JsonObject changes) {
        for (String f : ADDRESS_FIELDS) {
            JsonElement v = changes.get(f);
            if (v != null && !v.isJsonNull()) target.add(f, v.deepCopy());
        }
        for (String f : new String[]{"receiverName", "street", "number", "postalCode"}) {
            if (str(target, f) == null || str(target, f).trim().isEmpty()) throw fail(400, "El campo " + f + " es obligatorio");
        }
        JsonObject pc = postalCode(str(target, "postalCode"));
        if (pc == null) throw fail(400, "Código postal inválido");
        if (str(target, "city") == null || str(target, "city").isEmpty()) target.add("city", pc.get("municipality"));
        if (str(target, "state") == null || str(target, "state").isEmpty()) target.add("state", pc.get("state"));
        if (str(target, "country") == null) target.addProperty("country", "MEX");
    }

    Reply createAddress(Account user, JsonObject body) {
        JsonObject req = decodeJson(body);
        ownAccount(user, str(req, "userId"));
        JsonObject a = new JsonObject();
        int n = 0;
        for (JsonObject x : addresses) n = Math.max(n, Integer.parseInt(str(x, "id").replaceAll("\\D", "")));
        String id = String.format(Locale.ROOT, "addr-%04d", n + 1);
        a.addProperty("id", id);
        a.addProperty("addressId", id);
        a.addProperty("userId", str(user.profile, "documentId"));
        fillAddress(a, req);
        addresses.add(a);
        JsonObject o = outcome(true, "Dirección guardada");
        o.add("data", a.deepCopy());
        return Reply.ok(o);
    }

    private JsonObject ownAddress(Account user, String id) {
        for (JsonObject a : addresses) {
            if (str(a, "id").equals(id)) {
                if (!str(a, "userId").equals(str(user.profile, "documentId"))) throw fail(403, "La dirección no es de esta cuenta");
                return a;
            }
        }
        throw fail(404, "La dirección " + id + " no existe");
    }

    Reply updateAddress(Account user, JsonObject body) {
        JsonObject req = decodeJson(body);
        ownAccount(user, str(req, "userId"));
        JsonObject a = ownAddress(user, str(req, "id", "addressId"));
        JsonObject copy = a.deepCopy();
        fillAddress(copy, req);
        for (String k : copy.keySet()) a.add(k, copy.get(k));
        JsonObject o = outcome(true, "Dirección actualizada");
        o.add("data", a.deepCopy());
        return Reply.ok(o);
    }

    Reply deleteAddress(Account user, JsonObject body) {
        JsonObject a = ownAddress(user, decodeBase64Data(body).trim());
        addresses.remove(a);
        return Reply.ok(outcome(true, "Dirección eliminada"));
    }

    private List<JsonObject> ordersOf(Account user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : placedOrders) if (key(str(rec, "email")).equals(key(user.email))) out.add(rec);
        out.sort((a, b) -> b.get("creationDate").getAsString().compareTo(a.get("creationDate").getAsString()));
        return out;
    }

    /** The user's orders, newest first, one page of per_page. */
    Reply orders(Account user, JsonObject body) {
        int page = body.has("page") ? Math.max(1, body.get("page").getAsInt()) : 1;
        int per = body.has("per_page") ? Math.max(1, body.get("per_page").getAsInt()) : 15;
        List<JsonObject> all = ordersOf(user);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < all.size() && i < page * per; i++) list.add(orderDetailJson(all.get(i)));
        JsonObject paging = new JsonObject();
        paging.addProperty("total", all.size());
        paging.addProperty("pages", (all.size() + per - 1) / per);
        paging.addProperty("currentPage", page);
        paging.addProperty("perPage", per);
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.add("paging", paging);
        return Reply.ok(o);
    }

    Reply orderDetail(Account user, String orderId) {
        for (JsonObject rec : ordersOf(user)) {
            if (rec.get("orderId").getAsString().equals(orderId)) return Reply.ok(orderDetailJson(rec));
        }
        throw fail(404, "El pedido " + orderId + " no existe");
    }

    /**
     * The coupons as promotions: current ones in items, expired or inactive ones in disabledItems;
     * dates as yyyy-MM-dd hh:mm:ss:SSS, the form the coupons list reads.
     */
    Reply promotions() {
        JsonArray items = new JsonArray();
        JsonArray disabled = new JsonArray();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd hh:mm:ss:SSS");
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            boolean on = current(c);
            String end = LocalDateTime.parse(c.get("endDate").getAsString()).format(f);
            JsonObject p = new JsonObject();
            p.add("name", c.get("name"));
            p.addProperty("beginDate", "2024-01-01 12:00:00:000");
            p.addProperty("endDate", end);
            p.addProperty("isActive", on);
            p.addProperty("isArchived", false);
            p.addProperty("description", "PROREG");
            p.addProperty("status", on ? "ACTIVE" : "INACTIVE");
            p.addProperty("type", "REGULAR");
            p.addProperty("effectType", c.get("type").getAsString());
            JsonObject coupon = new JsonObject();
            coupon.add("couponCode", c.get("code"));
            coupon.add("promotionName", c.get("name"));
            coupon.addProperty("promotionExpirationDate", end);
            coupon.addProperty("utmSource", "app_android");
            coupon.addProperty("isArchived", false);
            coupon.addProperty("maxItemsPerClient", 1);
            JsonArray coupons = new JsonArray();
            coupons.add(coupon);
            p.add("coupons", coupons);
            (on ? items : disabled).add(p);
        }
        JsonObject limit = new JsonObject();
        limit.addProperty("activesCount", items.size());
        limit.addProperty("limit", 100);
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.add("disabledItems", disabled);
        o.add("archivedItems", new JsonArray());
        o.add("limitConfiguration", limit);
        return Reply.ok(o);
    }

    /** The user's roulette coupons, each with its validity (dd/MM/yy) and whether it is current. */
    Reply rouletteCoupons(Account user) {
        JsonArray out = new JsonArray();
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd/MM/yy");
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            boolean won = false;
            for (JsonElement m : c.getAsJsonArray("rouletteEmails")) won |= key(m.getAsString()).equals(key(user.email));
            if (!won) continue;
            JsonObject r = new JsonObject();
            r.addProperty("id_coupon", c.get("code").getAsString());
            r.add("title_coupon", c.get("name"));
            r.add("description", c.get("description"));
            r.addProperty("valid_since", "01/01/24");
            r.addProperty("valid_until", LocalDateTime.parse(c.get("endDate").getAsString()).format(f));
            r.add("cupon", c.get("code"));
            r.addProperty("status", current(c));
            r.addProperty("id_usuario", str(user.profile, "documentId"));
            out.add(r);
        }
        JsonObject inner = new JsonObject();
        inner.add("cupones", out);
        return success(inner);
    }

    /** Each quiz with the products the user has not rated yet; a quiz with none left is not sent. */
    Reply styleQuiz(Account user, String userId) {
        ownAccount(user, userId);
        JsonObject rated = styleAnswers.get(userId);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("styleQuizzes")) {
            JsonObject q = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement pid : q.getAsJsonArray("products")) {
                if (rated != null && rated.has(pid.getAsString())) continue;
                JsonObject p = products.get(pid.getAsString());
                if (p != null) list.add(productJson(p));
            }
            if (list.size() == 0) continue;
            JsonObject quiz = new JsonObject();
            quiz.add("id", q.get("id"));
            quiz.add("name", q.get("name"));
            quiz.add("products", list);
            out.add(quiz);
        }
        return success(out);
    }

    Reply saveStyleQuiz(Account user, JsonObject body) {
        String userId = str(body, "userId");
        ownAccount(user, userId);
        String quizId = str(body, "quizId");
        boolean known = false;
        for (JsonElement e : data.getAsJsonArray("styleQuizzes")) known |= e.getAsJsonObject().get("id").getAsString().equals(quizId);
        if (!known) throw fail(404, "El cuestionario " + quizId + " no existe");
        JsonArray answers = body.getAsJsonArray("products");
        if (answers == null || answers.size() == 0) throw fail(400, "No se enviaron respuestas");
        JsonObject rated = styleAnswers.computeIfAbsent(userId, k -> new JsonObject());
        int likes = 0;
        for (JsonElement e : answers) {
            JsonObject a = e.getAsJsonObject();
            Boolean like = bool(a, "iLike", "like", "isLike");
            rated.addProperty(str(a, "productId"), like != null && like);
            if (like != null && like) likes++;
        }
        return Reply.ok(outcome(true, "Guardamos tus preferencias (" + likes + " me gusta)"));
    }

    /** Cancels the account: it can no longer sign in, and its sessions, addresses and wishlists go. */
    Reply deleteUser(JsonObject body) {
        String userId = str(body, "userId");
        Account found = null;
        for (Account a : accounts.values()) if (userId != null && userId.equals(str(a.profile, "userId"))) found = a;
        if (found == null) throw fail(404, "El usuario " + userId + " no existe");
        final Account gone = found;
        accounts.remove(key(gone.email));
        sessions.values().removeIf(x -> key(x.email).equals(key(gone.email)));
        addresses.removeIf(x -> str(x, "userId").equals(str(gone.profile, "documentId")));
        wishlists.values().removeIf(w -> key(w.email).equals(key(gone.email)));
        return Reply.ok(outcome(true, "Tu cuenta fue cancelada"));
    }

    /** A help or legal page: {data:{content}}. */
    Reply page(String name) {
        JsonObject pages = data.getAsJsonObject("pages");
        String found = null;
        for (String k : pages.keySet()) if (k.equalsIgnoreCase(name)) found = k;
        if (found == null) throw fail(404, "La página " + name + " no existe");
        JsonObject inner = new JsonObject();
        inner.add("content", pages.get(found));
        inner.addProperty("isEnabled", true);
        inner.addProperty("store", "alvera");
        inner.addProperty("typeContent", "html");
        inner.addProperty("view", found);
        return success(inner);
    }

    // ---------------------------------------------------------------- contact

    /** The topics of the public or private contact form. */
    Reply zendeskTopics(String scope) {
        JsonObject forms = data.getAsJsonObject("zendeskTopics");
        if (!forms.has(scope.toLowerCase(Locale.ROOT))) throw fail(404, "Formulario desconocido: " + scope);
        JsonArray items = new JsonArray();
        for (JsonElement e : forms.getAsJsonArray(scope.toLowerCase(Locale.ROOT))) {
            if (e.getAsJsonObject().get("enabled").getAsBoolean()) items.add(e.deepCopy());
        }
        JsonObject inner = new JsonObject();
        inner.add("items", items);
        return success(inner);
    }

    Reply cfdiTopics() {
        return success(data.getAsJsonArray("cfdiTopics").deepCopy());
    }

    /** Finds the help-desk user by email, or creates one; name and phone are updated. */
    Reply zendeskUser(JsonObject body) {
        JsonObject u = body.getAsJsonObject("user");
        String email = u == null ? null : str(u, "email");
        if (email == null || !email.contains("@")) throw fail(400, "El correo es obligatorio");
        JsonObject user = zendeskUsers.get(key(email));
        if (user == null) {
            user = new JsonObject();
            long id = 360000000000L + zendeskUsers.size() + 1;
            user.addProperty("id", id);
            user.addProperty("ID", id);
            user.addProperty("email", email.trim());
            user.addProperty("role", "end-user");
            user.addProperty("created_at", now());
            zendeskUsers.put(key(email), user);
        }
        if (str(u, "name") != null) user.addProperty("name", str(u, "name"));
        if (str(u, "phone") != null) user.addProperty("phone", str(u, "phone"));
        user.addProperty("updated_at", now());
        JsonObject o = new JsonObject();
        o.add("user", user.deepCopy());
        return Reply.ok(o);
    }

    /**
     * Keeps a ticket from a known requester with a subject, a comment and a topic (the custom field
     * that carries a topic tag must hold one of the forms' tags), and logs it.
     */
    Reply createTicket(JsonObject body) {
        JsonObject t = body.getAsJsonObject("ticket");
        if (t == null) throw fail(400, "Falta el ticket");
        long requester = t.has("requester_id") && !t.get("requester_id").isJsonNull() ? t.get("requester_id").getAsLong() : -1;
        boolean known = false;
        for (JsonObject u : zendeskUsers.values()) known |= u.get("id").getAsLong() == requester;
        if (!known) throw fail(400, "El solicitante " + requester + " no existe");
        if (str(t, "subject") == null || str(t, "subject").trim().isEmpty()) throw fail(400, "El asunto es obligatorio");
        JsonObject comment = t.has("comment") && t.get("comment").isJsonObject() ? t.getAsJsonObject("comment") : null;
        if (comment == null || str(comment, "body") == null || str(comment, "body").trim().isEmpty()) throw fail(400, "El mensaje es obligatorio");
        Set<String> tags = new HashSet<>();
        for (Map.Entry<String, JsonElement> form : data.getAsJsonObject("zendeskTopics").entrySet()) {
            for (JsonElement e : form.getValue().getAsJsonArray()) tags.add(e.getAsJsonObject().get("tag").getAsString());
        }
        long topicField = settings().get("zendeskTopicField").getAsLong();
        boolean topic = false;
        if (t.has("custom_fields") && t.get("custom_fields").isJsonArray()) {
            for (JsonElement e : t.getAsJsonArray("custom_fields")) {
                JsonObject f = e.getAsJsonObject();
                if (f.has("id") && f.get("id").getAsLong() == topicField) {
                    if (!tags.contains(str(f, "value"))) throw fail(400, "El tema " + str(f, "value") + " no existe");
                    topic = true;
                }
            }
        }
        if (!topic) throw fail(400, "El tema es obligatorio");
        JsonObject kept = t.deepCopy();
        kept.addProperty("id", String.valueOf(10001 + tickets.size()));
        kept.addProperty("status", "new");
        kept.addProperty("created_at", now());
        if (!kept.has("submitter_id")) kept.addProperty("submitter_id", requester);
        tickets.add(kept);
        System.out.println("[backend] ticket " + kept);
        JsonObject o = new JsonObject();
        o.add("ticket", kept.deepCopy());
        return Reply.ok(o);
    }

    /** The tickets kept so far, oldest first. */
    List<JsonObject> tickets() {
        return tickets;
    }

    // ---------------------------------------------------------------- news and events

    /** Enabled news that have not ended, newest first. */
    Reply news() {
        List<JsonObject> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            if (!n.get("isEnabled").getAsBoolean()) continue;
            if (now.isAfter(LocalDateTime.parse(n.get("endDate").getAsString()))) continue;
            JsonObject copy = n.deepCopy();
            copy.addProperty("storeKeyName", "alvera");
            copy.addProperty("endDate", LocalDateTime.parse(n.get("endDate").getAsString()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss:SSS")));
            list.add(copy);
        }
        list.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonArray out = new JsonArray();
        for (JsonObject n : list) out.add(n);
        return success(out);
    }

    private JsonObject eventJson(JsonObject ev, String userId) {
        JsonObject o = ev.deepCopy();
        o.remove("seats");
        int sold = ticketsSold(ev.get("id").getAsString(), null);
        o.addProperty("availableSeats", Math.max(0, ev.get("seats").getAsInt() - sold));
        o.addProperty("myTickets", userId == null || userId.isEmpty() ? 0 : ticketsSold(ev.get("id").getAsString(), userId));
        LocalDateTime begin = LocalDateTime.parse(ev.get("beginDate").getAsString());
        o.addProperty("beginDate", begin.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss:SSS")));
        return o;
    }

    private int ticketsSold(String eventId, String userId) {
        int n = 0;
        for (JsonObject t : eventTickets) {
            if (t.get("eventId").getAsString().equals(eventId) && (userId == null || t.get("userId").getAsString().equals(userId))) {
                n += t.get("numberOfTickets").getAsInt();
            }
        }
        return n;
    }

    /** The active events of a month, grouped by day, each with its free seats and the user's tickets. */
    Reply events(JsonObject body) {
        int year;
        int month;
        try {
            year = Integer.parseInt(str(body, "year").trim());
            month = Integer.parseInt(str(body, "month").trim());
        } catch (RuntimeException e) {
            throw fail(400, "Año y mes son obligatorios");
        }
        if (month < 1 || month > 12) throw fail(400, "Mes inválido: " + month);
        String userId = str(body, "userId");
        Map<String, JsonArray> byDay = new java.util.TreeMap<>();
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject ev = e.getAsJsonObject();
            if (!ev.get("isActive").getAsBoolean()) continue;
            LocalDateTime begin = LocalDateTime.parse(ev.get("beginDate").getAsString());
            if (begin.getYear() != year || begin.getMonthValue() != month) continue;
            byDay.computeIfAbsent(begin.toLocalDate().toString(), k -> new JsonArray()).add(eventJson(ev, userId));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> d : byDay.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("date", d.getKey());
            day.add("events", d.getValue());
            out.add(day);
        }
        return success(out);
    }

    /** Reserves seats of an in-person event for a user, up to the per-user limit and the seats left. */
    Reply buyTickets(JsonObject body) {
        String eventId = str(body, "eventId");
        String userId = str(body, "userId");
        JsonObject ev = null;
        for (JsonElement e : data.getAsJsonArray("events")) if (e.getAsJsonObject().get("id").getAsString().equals(eventId)) ev = e.getAsJsonObject();
        if (ev == null || !ev.get("isActive").getAsBoolean()) throw fail(404, "El evento " + eventId + " no existe");
        if (!"presencial".equals(str(ev, "eventType"))) throw fail(400, "Este evento no requiere reservación");
        boolean known = false;
        for (Account a : accounts.values()) known |= userId != null && userId.equals(str(a.profile, "documentId"));
        if (!known) throw fail(401, "Inicia sesión para reservar");
        int n;
        try {
            n = body.get("numberOfTickets").getAsInt();
        } catch (RuntimeException e) {
            throw fail(400, "El número de lugares es obligatorio");
        }
        if (n < 1) throw fail(400, "Elige al menos un lugar");
        if (LocalDateTime.now().isAfter(LocalDateTime.parse(ev.get("beginDate").getAsString()))) throw fail(400, "El evento ya pasó");
        int max = ev.get("maxTicketsPerUser").getAsInt();
        int mine = ticketsSold(eventId, userId);
        if (mine + n > max) throw fail(400, "Puedes reservar hasta " + max + " lugares; ya tienes " + mine);
        int left = ev.get("seats").getAsInt() - ticketsSold(eventId, null);
        if (left <= 0) throw fail(400, "Lugares agotados");
        if (n > left) throw fail(400, "Solo quedan " + left + " lugares");
        JsonObject t = new JsonObject();
        t.addProperty("eventId", eventId);
        t.addProperty("userId", userId);
        t.addProperty("numberOfTickets", n);
        t.addProperty("date", now());
        eventTickets.add(t);
        return Reply.ok(outcome(true, "Reservaste " + n + (n == 1 ? " lugar" : " lugares") + " para " + ev.getAsJsonObject("eventData").get("title").getAsString()));
    }

    // ---------------------------------------------------------------- start of log-in and device registration

    /** Opens a log-in for an email: the token that the next step (start login) must bring back. */
    Reply startAuthentication(JsonObject body) {
        String email = str(body, "user", "email");
        if (email == null || !email.contains("@")) throw fail(400, "El correo es obligatorio");
        String token = newToken();
        authenticationTokens.put(key(email), token);
        JsonObject o = new JsonObject();
        o.addProperty("authenticationToken", token);
        o.addProperty("isAuthenticated", false);
        return Reply.ok(o);
    }

    /** With the token of start authentication, sends an access code to the email; the body is empty. */
    Reply startLogin(JsonObject body) {
        String email = str(body, "user", "email");
        String token = str(body, "authenticationToken");
        if (email == null || token == null || !token.equals(authenticationTokens.get(key(email)))) {
            throw fail(400, "Token de autenticación inválido");
        }
        JsonObject send = new JsonObject();
        send.addProperty("email", email);
        return sendAccessKey(send);
    }

    /** Records the device's push token (when the payload carries one) for the user. */
    Reply fcmUser(Account user, JsonObject body) {
        JsonObject payload = decodeJson(body);
        String token = str(payload, "token", "fcmToken");
        if (token != null) fcmTokens.add(token);
        JsonObject o = outcome(true, "Usuario registrado");
        o.addProperty("email", user.email);
        return Reply.ok(o);
    }
}
