package backend;

// Stands in for the size advisor service that the size button (com.evmerex.sizebutton) calls:
// display-button, open-popup, save-recommend and shoe-brand under /api/v1, on 127.0.0.1.
// Products, size charts, default subjects, limits and shoe brands come from sizeadvisor.json;
// sizes are worked out from the measures each request sends, and saved recommendations are kept
// in memory.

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SizeAdvisorBackend {

    public static final String API = "/api/v1";
    private static final String[] SUBJECT_KEYS = {"age", "arm", "arm_type", "arm_width", "back",
            "bike_fit", "chest", "chest_type", "crotch", "fit", "flexibility", "foot", "foot_type",
            "foot_width", "half_armspan", "hand", "hand_perimeter", "height", "hips", "hips_type",
            "inseam", "leg_type", "length", "long_inseam", "lower_waist", "morphology", "neck",
            "outside_leg", "reach", "shoulder", "stack", "thigh", "waist", "waist_type", "weight",
            "wrist"};
    private static final double CM_PER_INCH = 2.54;
    private static final double KG_PER_POUND = 0.45359237;

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new Gson();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> saved = new CopyOnWriteArrayList<>();

    private SizeAdvisorBackend(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    /** Starts the service on 127.0.0.1:port (0 picks a free port). */
    public static SizeAdvisorBackend start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = SizeAdvisorBackend.class.getResourceAsStream("/sizeadvisor.json")) {
            if (in == null) throw new IOException("sizeadvisor.json is not on the class path");
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        SizeAdvisorBackend backend = new SizeAdvisorBackend(http, data);
        http.createContext(API + "/", backend::handle);
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The recommendations saved so far, oldest first. */
    public List<Map<String, Object>> savedRecommendations() {
        return Collections.unmodifiableList(saved);
    }

    // ------------------------------------------------------------------------------ HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            JsonObject params = readParams(exchange);
            String route = exchange.getRequestURI().getPath().substring(API.length());
            JsonElement answer;
            switch (route) {
                case "/display-button": answer = displayButton(params); break;
                case "/open-popup": answer = openPopup(params); break;
                case "/save-recommend": answer = saveRecommend(params); break;
                case "/shoe-brand": answer = shoeBrand(params); break;
                default:
                    send(exchange, 404, error("unknown route " + route));
                    return;
            }
            send(exchange, 200, answer);
        } catch (IllegalArgumentException e) {
            send(exchange, 400, error(e.getMessage()));
        } catch (RuntimeException e) {
            send(exchange, 500, error(String.valueOf(e)));
        }
    }

    private JsonObject readParams(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq <= 0) continue;
                params.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                    params.add(e.getKey(), e.getValue());
                }
            }
        }
        return params;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "fail");
        o.addProperty("message", message);
        return o;
    }

    private void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ------------------------------------------------------------------------------ routes

    private JsonObject displayButton(JsonObject p) {
        String productId = required(p, "product");
        JsonObject product = product(productId);
        String sk = text(p, "sk");
        if (sk == null || sk.isEmpty()) {
            sk = UUID.randomUUID().toString();
        }
        sessions.put(sk, text(p, "user") == null ? "AnonymousUser" : text(p, "user"));
        JsonObject o = new JsonObject();
        o.addProperty("show", product != null);
        o.addProperty("sk", sk);
        return o;
    }

    private JsonObject openPopup(JsonObject p) {
        String productId = required(p, "product");
        JsonObject product = productOrDefault(productId);
        JsonObject o = new JsonObject();
        o.addProperty("id", productId);
        o.addProperty("productId", productId);
        o.addProperty("shopId", text(p, "ref"));
        o.addProperty("userId", text(p, "user"));
        o.addProperty("productType", product.get("productType").getAsString());
        o.addProperty("logoUrl", "");
        o.addProperty("imageUrl", "");
        o.addProperty("brand", product.get("brand").getAsString());
        String sex = product.get("sex").getAsString();
        o.addProperty("sex", sex);
        o.addProperty("onlyHeight", product.has("onlyHeight") && product.get("onlyHeight").getAsBoolean());
        o.add("measures", product.get("measures"));
        o.add("sizes", chartSizeLabels(product));
        o.add("fitTypes", product.has("fitTypes") ? product.get("fitTypes") : new JsonArray());
        if (product.has("level")) o.add("level", product.get("level"));
        o.add("limits", data.getAsJsonObject("limits"));
        JsonObject tables = new JsonObject();
        tables.add("dataMetric", subjects(false));
        tables.add("dataImperial", subjects(true));
        o.add("data", tables);
        boolean shoes = "shoes".equals(product.get("productType").getAsString());
        o.add("favorites", shoes ? brands(sex, "", 6) : new JsonArray());
        if (shoes) {
            o.addProperty("defaultShoeSystem", "EU");
            o.addProperty("unitSystem", "metric");
            o.addProperty("region", sex);
        }
        return o;
    }

    private JsonObject shoeBrand(JsonObject p) {
        JsonObject product = productOrDefault(required(p, "product"));
        String sex = text(p, "sex");
        if (sex == null || sex.isEmpty()) sex = product.get("sex").getAsString();
        String q = text(p, "q");
        int limit = p.has("limit") ? (int) number(p.get("limit")) : 12;
        JsonObject o = new JsonObject();
        o.add("items", brands(sex, q == null ? "" : q, limit));
        return o;
    }

    private JsonObject saveRecommend(JsonObject p) {
        String productId = required(p, "product");
        JsonObject product = productOrDefault(productId);
        JsonObject chart = data.getAsJsonObject("charts").getAsJsonObject(product.get("chart").getAsString());
        Recommendation r;
        if ("shoes".equals(product.get("productType").getAsString())) {
            r = recommendShoe(chart, p);
        } else if (product.has("onlyHeight") && product.get("onlyHeight").getAsBoolean()) {
            r = recommendByHeight(chart, heightCm(p));
        } else {
            // Only the measures the product asks for size it: the form also sends those it hides.
            Map<String, Double> measures = bodyMeasures(p, product.get("sex").getAsString());
            measures.keySet().removeIf(k -> !product.getAsJsonArray("measures").contains(new JsonPrimitive(k)));
            r = recommendClothes(chart, measures);
        }
        JsonObject o = new JsonObject();
        String uid = UUID.randomUUID().toString();
        o.addProperty("status", "ok");
        o.addProperty("uid", uid);
        o.addProperty("branding", "");
        o.addProperty("evmerex_in_stock", true);
        o.addProperty("evmerex_size_result", r.result);
        o.addProperty("evmerex_quicksize_text", "Your size:");
        o.addProperty("evmerex_size", r.size == null ? "" : r.size);
        o.addProperty("evmerex_size_country", r.size == null ? "" : r.size);
        o.addProperty("evmerex_size_country_system", r.system);
        JsonObject extra = new JsonObject();
        for (Map.Entry<String, String> e : r.systems.entrySet()) extra.addProperty(e.getKey(), e.getValue());
        o.add("extra", extra);
        if ("MATCH".equals(r.result)) {
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("uid", uid);
            record.put("product", productId);
            record.put("user", text(p, "user") != null ? text(p, "user") : text(p, "userId"));
            record.put("size", r.size);
            saved.add(record);
        }
        return o;
    }

    // ------------------------------------------------------------------------------ sizing rules

    /** The result of a size lookup: MATCH with a size, or OVERFLOW / UNDERFLOW. */
    public static final class Recommendation {
        public final String result;
        public final String size;
        public final String system;
        public final Map<String, String> systems;

        Recommendation(String result, String size, String system, Map<String, String> systems) {
            this.result = result;
            this.size = size;
            this.system = system;
            this.systems = systems;
        }
    }

    /**
     * The body measures in cm (chest, waist, hips) that the chart is read with. Measures sent by
     * the detailed form are used as given; the basic form's height and weight give an estimate,
     * shifted by the body shapes picked in the last step. The fit (0 tight .. 4 loose, 2 regular)
     * adds 2 cm of ease per step.
     */
    Map<String, Double> bodyMeasures(JsonObject p, String productSex) {
        String sex = text(p, "sex");
        if (sex == null || sex.isEmpty() || "unisex".equals(sex) || "human".equals(sex)) sex = productSex;
        boolean female = "female".equals(sex) || "girl".equals(sex);
        Map<String, Double> m = new LinkedHashMap<>();
        if (p.has("width") || p.has("heightCm")) {
            boolean imperial = "imperial".equals(text(p, "typeCm"));
            double f = imperial ? CM_PER_INCH : 1;
            // Body-shape codes (0..3) sent in waist and hips are no measures and are left out.
            if (p.has("width")) m.put("chest", number(p.get("width")) * f);
            if (p.has("waist") && number(p.get("waist")) > 3) m.put("waist", number(p.get("waist")) * f);
            if (p.has("hips") && number(p.get("hips")) > 3) m.put("hips", number(p.get("hips")) * f);
        } else {
            double height = heightCm(p);
            double weight = number(required(p, "weight"));
            if ("imperial".equals(text(p, "weightUnit"))) weight *= KG_PER_POUND;
            double chest = 0.25 * height + 0.6 * weight + (female ? 14 : 12);
            double waist = chest - (female ? 18 : 12);
            double hips = chest + (female ? 8 : 2);
            m.put("chest", chest + shape(p, "chest"));
            m.put("waist", waist + shape(p, "waist"));
            m.put("hips", hips + shape(p, "hips"));
        }
        double fit = p.has("fitOrLoose") ? number(p.get("fitOrLoose"))
                : (p.has("fit") && isNumber(p.get("fit")) ? number(p.get("fit")) : 2);
        double ease = (fit - 2) * 2;
        m.replaceAll((k, v) -> v + ease);
        return m;
    }

    /** Body shape 1 (slim), 2 (average) or 3 (full) moves a measure by 4 cm; 0 means not chosen. */
    private static double shape(JsonObject p, String key) {
        if (!p.has(key) || !isNumber(p.get(key))) return 0;
        double t = number(p.get(key));
        return t == 0 ? 0 : (t - 2) * 4;
    }

    /** Height in cm from cm, from total inches, or from {ft, in}. */
    static double heightCm(JsonObject p) {
        JsonElement h = p.has("heightCm") ? p.get("heightCm") : p.get("height");
        if (h == null || h.isJsonNull()) throw new IllegalArgumentException("height is missing");
        if (h.isJsonObject()) {
            JsonObject o = h.getAsJsonObject();
            return (number(o.get("ft")) * 12 + number(o.get("in"))) * CM_PER_INCH;
        }
        double v = number(h);
        boolean imperial = "imperial".equals(text(p, "heightUnit")) || "imperial".equals(text(p, "typeHw"))
                || "imperial".equals(text(p, "unitSystem"));
        return imperial ? v * CM_PER_INCH : v;
    }

    /**
     * Each measure picks the first size whose range reaches it; the largest pick wins. A measure
     * above the largest size gives OVERFLOW; all measures below the smallest give UNDERFLOW.
     */
    static Recommendation recommendClothes(JsonObject chart, Map<String, Double> measures) {
        JsonArray sizes = chart.getAsJsonArray("sizes");
        int pick = -1;
        boolean allBelow = true;
        for (Map.Entry<String, Double> e : measures.entrySet()) {
            double v = e.getValue();
            JsonObject first = sizes.get(0).getAsJsonObject();
            JsonObject last = sizes.get(sizes.size() - 1).getAsJsonObject();
            if (!first.has(e.getKey())) continue;
            if (v > last.getAsJsonArray(e.getKey()).get(1).getAsDouble()) {
                return new Recommendation("OVERFLOW", null, chart.get("system").getAsString(), Collections.emptyMap());
            }
            if (v >= first.getAsJsonArray(e.getKey()).get(0).getAsDouble()) allBelow = false;
            for (int i = 0; i < sizes.size(); i++) {
                if (v <= sizes.get(i).getAsJsonObject().getAsJsonArray(e.getKey()).get(1).getAsDouble()) {
                    pick = Math.max(pick, i);
                    break;
                }
            }
        }
        if (allBelow) {
            return new Recommendation("UNDERFLOW", null, chart.get("system").getAsString(), Collections.emptyMap());
        }
        return match(chart, sizes.get(Math.max(pick, 0)).getAsJsonObject());
    }

    static Recommendation recommendByHeight(JsonObject chart, double heightCm) {
        JsonArray sizes = chart.getAsJsonArray("sizes");
        if (heightCm < sizes.get(0).getAsJsonObject().getAsJsonArray("height").get(0).getAsDouble()) {
            return new Recommendation("UNDERFLOW", null, chart.get("system").getAsString(), Collections.emptyMap());
        }
        for (JsonElement s : sizes) {
            if (heightCm <= s.getAsJsonObject().getAsJsonArray("height").get(1).getAsDouble()) {
                return match(chart, s.getAsJsonObject());
            }
        }
        return new Recommendation("OVERFLOW", null, chart.get("system").getAsString(), Collections.emptyMap());
    }

    private static Recommendation match(JsonObject chart, JsonObject size) {
        Map<String, String> systems = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : size.getAsJsonObject("systems").entrySet()) {
            systems.put(e.getKey(), e.getValue().getAsString());
        }
        return new Recommendation("MATCH", size.get("size").getAsString(), chart.get("system").getAsString(), systems);
    }

    /** EU shoe size (Paris points, 2/3 cm each) for a foot length in cm. */
    static double euFromFootCm(double footCm) {
        return (footCm + 1.5) * 1.5;
    }

    /**
     * Shoes: from the foot length (cm or inches; wide feet take half a size more) or from the EU size
     * worn in a known brand plus that brand's offset. The EU size
     * is rounded up to a whole size and must lie in the product's range.
     */
    Recommendation recommendShoe(JsonObject chart, JsonObject p) {
        double eu;
        if (p.has("size") && p.has("brandId")) {
            // The brand's size lists carry the EU value of each label, and that value is sent.
            eu = number(p.get("size"));
            JsonObject brand = brand((int) number(p.get("brandId")));
            if (brand != null) eu += brand.get("offset").getAsDouble();
        } else {
            double foot = number(required(p, "footLimit"));
            if ("imperial".equals(text(p, "unit"))) foot *= CM_PER_INCH;
            eu = euFromFootCm(foot);
            if (p.has("footType") && isNumber(p.get("footType")) && number(p.get("footType")) >= 3) eu += 0.5;
        }
        int whole = (int) Math.ceil(eu - 1e-9);
        String system = chart.get("system").getAsString();
        if (whole < chart.get("min").getAsInt()) return new Recommendation("UNDERFLOW", null, system, Collections.emptyMap());
        if (whole > chart.get("max").getAsInt()) return new Recommendation("OVERFLOW", null, system, Collections.emptyMap());
        Map<String, String> systems = new LinkedHashMap<>();
        systems.put("US", fmt(whole + chart.get("us").getAsDouble()));
        systems.put("UK", fmt(whole + chart.get("uk").getAsDouble()));
        return new Recommendation("MATCH", String.valueOf(whole), system, systems);
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    // ------------------------------------------------------------------------------ data

    private JsonObject product(String id) {
        JsonObject products = data.getAsJsonObject("products");
        return products.has(id) ? products.getAsJsonObject(id) : null;
    }

    /** Unknown products are sized as the default product (shoes when their id says so). */
    private JsonObject productOrDefault(String id) {
        JsonObject p = product(id);
        if (p != null) return p;
        String fallback = id.toUpperCase(Locale.ROOT).contains("SHOES")
                ? data.get("defaultShoesProduct").getAsString() : data.get("defaultProduct").getAsString();
        return product(fallback);
    }

    private JsonArray chartSizeLabels(JsonObject product) {
        JsonObject chart = data.getAsJsonObject("charts").getAsJsonObject(product.get("chart").getAsString());
        JsonArray labels = new JsonArray();
        if (chart.has("sizes")) {
            for (JsonElement s : chart.getAsJsonArray("sizes")) labels.add(s.getAsJsonObject().get("size"));
        } else {
            for (int i = chart.get("min").getAsInt(); i <= chart.get("max").getAsInt(); i++) labels.add(String.valueOf(i));
        }
        return labels;
    }

    /** Default subjects per sex, every subject key present; imperial heights are {ft, in}. */
    private JsonObject subjects(boolean imperial) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("subjects").entrySet()) {
            JsonObject src = e.getValue().getAsJsonObject();
            JsonObject s = new JsonObject();
            for (String key : SUBJECT_KEYS) {
                double v = src.has(key) ? src.get(key).getAsDouble() : 0;
                if (imperial && ("chest".equals(key) || "waist".equals(key) || "hips".equals(key) || "foot".equals(key))) {
                    v = Math.round(v / CM_PER_INCH * 2) / 2.0;
                } else if (imperial && "weight".equals(key)) {
                    v = Math.round(v / KG_PER_POUND);
                }
                if ("height".equals(key) && imperial) {
                    double inches = Math.round(v / CM_PER_INCH);
                    JsonObject h = new JsonObject();
                    h.addProperty("ft", Math.floor(inches / 12));
                    h.addProperty("in", inches % 12);
                    s.add(key, h);
                } else {
                    s.addProperty(key, v);
                }
            }
            s.addProperty("subject_type", src.has("foot_type") ? src.get("foot_type").getAsInt() : 0);
            out.add(e.getKey(), s);
        }
        return out;
    }

    private JsonObject brand(int id) {
        for (JsonElement b : data.getAsJsonArray("brands")) {
            if (b.getAsJsonObject().get("id").getAsInt() == id) return b.getAsJsonObject();
        }
        return null;
    }

    /**
     * Brands for a sex whose name contains q, each with its size list per region: [label, [EU]].
     */
    private JsonArray brands(String sex, String q, int limit) {
        String chartName = "female".equals(sex) ? "shoes_female" : "shoes_male";
        JsonObject chart = data.getAsJsonObject("charts").getAsJsonObject(chartName);
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            boolean sexOk = false;
            for (JsonElement s : b.getAsJsonArray("sex")) sexOk |= s.getAsString().equals(sex);
            if (!sexOk && ("male".equals(sex) || "female".equals(sex))) continue;
            if (!b.get("text").getAsString().toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT))) continue;
            JsonObject item = new JsonObject();
            item.add("id", b.get("id"));
            item.add("text", b.get("text"));
            item.addProperty("thumb", "");
            JsonObject sizes = new JsonObject();
            for (JsonElement r : b.getAsJsonArray("regions")) {
                String region = r.getAsString();
                double shift = "US".equals(region) ? chart.get("us").getAsDouble()
                        : "UK".equals(region) ? chart.get("uk").getAsDouble() : 0;
                JsonArray list = new JsonArray();
                for (int eu = chart.get("min").getAsInt(); eu <= chart.get("max").getAsInt(); eu++) {
                    String label = fmt(eu + shift);
                    JsonArray pair = new JsonArray();
                    pair.add(label);
                    JsonArray values = new JsonArray();
                    values.add(String.valueOf(eu));
                    pair.add(values);
                    list.add(pair);
                }
                sizes.add(region, list);
            }
            item.add("sizes", sizes);
            out.add(item);
            if (out.size() >= limit) break;
        }
        return out;
    }

    // ------------------------------------------------------------------------------ params

    private static String required(JsonObject p, String key) {
        String v = text(p, key);
        if (v == null || v.isEmpty()) throw new IllegalArgumentException(key + " is missing");
        return v;
    }

    private static String text(JsonObject p, String key) {
        JsonElement e = p.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean isNumber(JsonElement e) {
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        try {
            Double.parseDouble(e.getAsString());
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    private static double number(Object v) {
        if (v instanceof JsonElement) {
            JsonElement e = (JsonElement) v;
            if (e.isJsonNull()) throw new IllegalArgumentException("a number is missing");
            return Double.parseDouble(e.getAsString().trim());
        }
        return Double.parseDouble(String.valueOf(v).trim());
    }
}
