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
 * (accounts, sessions, access codes, order forms, wishlists, banners, catalogues, gift cards)
 * and the logic of each route. Callers hold the instance's lock.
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

    /** Issues an access code for the email (a pending one is sent again) and logs it; the body is empty. */
    Reply sendAccessKey(JsonObject body) {
        String email = str(body, "email", "user", "emailAddress");
        if (email == null || email.trim().isEmpty()) throw fail(400, "El correo es obligatorio");
        String code = accessCodes.get(key(email));
        if (code == null) {
            code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
            accessCodes.put(key(email), code);
        }
        System.out.println("[backend] access code for " + key(email) + ": " + code);
        return Reply.empty();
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
        JsonObject o = outcome(true, "Success");
        o.add("data", data.getAsJsonObject("updatePasswordModal").deepCopy());
        return Reply.ok(o);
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
                copy.addProperty("storeKeyName", "guess");
                out.add(copy);
            }
        }
        return out;
    }

    Reply banners(String kind) {
        JsonObject o = outcome(true, "Success");
        o.add("data", activeBanners(kind));
        return Reply.ok(o);
    }

    Reply showPopup() {
        JsonObject inner = new JsonObject();
        inner.addProperty("showPopup", settings().get("showPopup").getAsBoolean() && activeBanners("bannersPopup").size() > 0);
        JsonObject o = outcome(true, "Success");
        o.add("data", inner);
        return Reply.ok(o);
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
        JsonObject o = outcome(true, "Success");
        o.add("data", colorList());
        return Reply.ok(o);
    }

    Reply estados() {
        JsonObject o = outcome(true, "Success");
        o.add("data", data.getAsJsonArray("estados").deepCopy());
        return Reply.ok(o);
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
        JsonObject o = outcome(true, "Success");
        o.add("data", inner);
        return Reply.ok(o);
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
        o.add("categories", p.get("categories").deepCopy());
        o.add("categoriesIds", p.get("categoriesIds").deepCopy());
        o.add("releaseDate", p.get("releaseDate").deepCopy());
        JsonArray gender = new JsonArray();
        gender.add(p.get("gender").deepCopy());
        o.add("Género", gender);
        o.add("productClusters", clusters(p));
        o.add("skuSpecifications", skuSpecifications(p));
        JsonArray items = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("itemId", i.get("itemId").deepCopy());
            item.add("name", i.get("name").deepCopy());
            item.add("nameComplete", i.get("name").deepCopy());
            item.add("Talla", i.get("Talla").deepCopy());
            item.add("Color", i.get("Color").deepCopy());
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
            images.add(image);
            item.add("images", images);
            JsonObject offer = new JsonObject();
            offer.add("Price", i.get("price").deepCopy());
            offer.add("ListPrice", i.get("listPrice").deepCopy());
            offer.add("PriceWithoutDiscount", i.get("listPrice").deepCopy());
            offer.add("AvailableQuantity", i.get("stock").deepCopy());
            offer.addProperty("IsAvailable", i.get("stock").getAsInt() > 0);
            JsonObject seller = new JsonObject();
            seller.addProperty("sellerId", "1");
            seller.addProperty("sellerName", "Guess");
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
        i.add("name", s.get("name").deepCopy());
        i.add("nameComplete", s.get("name").deepCopy());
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

    /** Items = sum of price x quantity in cents; value = Items (no shipping or discounts yet). */
    private static void totals(JsonObject o) {
        long items = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject();
            items += i.get("sellingPrice").getAsLong() * i.get("quantity").getAsLong();
        }
        JsonArray totalizers = new JsonArray();
        JsonObject t = new JsonObject();
        t.addProperty("id", "Items");
        t.addProperty("name", "Total de los artículos");
        t.addProperty("value", items);
        totalizers.add(t);
        o.add("totalizers", totalizers);
        o.addProperty("value", items);
    }

    // ---------------------------------------------------------------- wishlists

    private JsonObject wishlistJson(Wishlist w) {
        JsonObject o = new JsonObject();
        o.addProperty("id", w.id);
        o.addProperty("email", w.email);
        o.addProperty("accountId", "acc-guess");
        o.addProperty("accountName", "guess");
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
            copy.addProperty("storeKeyName", "guess");
            if (copy.has("items")) copy.add("items", withProducts(copy.getAsJsonArray("items")));
            list.add(copy);
        }
        list.sort((a, b) -> Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt()));
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        JsonObject o = outcome(true, "Success");
        o.add("data", out);
        return Reply.ok(o);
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
        c.addProperty("storeKeyName", "guess");
        JsonObject o = outcome(true, "Success");
        o.add("data", c);
        return Reply.ok(o);
    }

    Reply ordersInProgress(Account user) {
        JsonArray out = new JsonArray();
        for (JsonObject rec : placedOrders) {
            if (!key(str(rec, "email")).equals(key(user.email))) continue;
            if (finished(str(rec, "status"))) continue;
            out.add(orderDetailJson(rec));
        }
        JsonObject o = outcome(true, "Success");
        o.add("data", out);
        return Reply.ok(o);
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
        JsonObject o = outcome(true, "Success");
        o.add("data", out);
        return Reply.ok(o);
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
        o.addProperty("hostname", "guess");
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

    /** The category tree down to the given number of levels. */
    Reply categoryTree(String level) {
        int depth;
        try {
            depth = Integer.parseInt(level);
        } catch (NumberFormatException e) {
            throw fail(400, "Nivel inválido: " + level);
        }
        if (depth < 1) throw fail(400, "Nivel inválido: " + level);
        return Reply.ok(categoryNodes(data.getAsJsonArray("categoryTree"), depth, "/", "/"));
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
        return Reply.ok(out);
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

    /** Products in stock of the same department (and gender when sent) but of another category, best sellers first. */
    Reply completeTheLook(JsonObject body) {
        String categories = str(body, "categories");
        if (categories == null || categories.trim().isEmpty()) throw fail(400, "La categoría es obligatoria");
        String gender = str(body, "gender");
        String department = categories.replaceAll("^/", "").split("/")[0];
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : products.values()) {
            String cat = p.getAsJsonArray("categories").get(0).getAsString();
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
        JsonObject o = outcome(true, "Success");
        o.add("data", inner);
        return Reply.ok(o);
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
}
