package com.evmerex.sizebutton;

import static org.junit.Assert.assertEquals;

import backend.SizeAdvisorBackend;
import com.evmerex.sizebutton.utils.MetricsConvertHelpers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import unnamed.HeightImperial;

/**
 * The rules the size advice rests on: unit conversions of the form and the size the advisor
 * reads from the measures sent.
 */
public class SizeRulesTest {

    private static SizeAdvisorBackend backend;
    private static final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void start() throws Exception {
        backend = SizeAdvisorBackend.start(0);
    }

    @AfterClass
    public static void stop() {
        backend.stop();
    }

    @Test
    public void heightConvertsBetweenFeetInchesAndCentimetres() {
        MetricsConvertHelpers c = MetricsConvertHelpers.INSTANCE;
        assertEquals(177.8f, c.fromFeetInchesToCm(5f, 10f), 0.01f);
        HeightImperial h = c.getImperialFromTotalInches(c.getTotalInchesFromCm(177.8f));
        assertEquals(5f, h.getFeet(), 0f);
        assertEquals(10f, h.getInches(), 0.01f);
        assertEquals(70f, c.getTotalInchesFromImperial(new HeightImperial(5f, 10f)), 0f);
    }

    @Test
    public void weightConvertsBetweenKilogramsAndPounds() {
        MetricsConvertHelpers c = MetricsConvertHelpers.INSTANCE;
        assertEquals(154.35f, c.fromKgToPounds(70f), 0.01f);
        assertEquals(70f, c.fromPoundsToKgs(c.fromKgToPounds(70f)), 0.001f);
        assertEquals(0.75f, c.getDecimalPart(5.75f), 0.0001f);
    }

    @Test
    public void basicMeasuresGiveTheSameSizeInMetricAndImperial() throws Exception {
        JsonObject metric = recommend("MALE_UPPER", "{\"type\":\"basic\",\"sex\":\"male\",\"fit\":2,"
                + "\"age\":30,\"height\":\"180.0\",\"weight\":\"80.0\",\"heightUnit\":\"metric\",\"weightUnit\":\"metric\"}");
        JsonObject imperial = recommend("MALE_UPPER", "{\"type\":\"basic\",\"sex\":\"male\",\"fit\":2,"
                + "\"age\":30,\"height\":\"70.87\",\"weight\":\"176.4\",\"heightUnit\":\"imperial\",\"weightUnit\":\"imperial\"}");
        assertEquals("MATCH", metric.get("evmerex_size_result").getAsString());
        assertEquals("L", metric.get("evmerex_size").getAsString());
        assertEquals("L", imperial.get("evmerex_size").getAsString());
        assertEquals("54", metric.getAsJsonObject("extra").get("EU").getAsString());
    }

    @Test
    public void bodyShapeAndFitMoveTheSize() throws Exception {
        String base = "\"type\":\"basic\",\"sex\":\"male\",\"age\":30,\"height\":\"175\",\"weight\":\"70\","
                + "\"heightUnit\":\"metric\",\"weightUnit\":\"metric\"";
        // chest 0.25*175 + 0.6*70 + 12 = 97.75 cm: M
        assertEquals("M", size(recommend("MALE_UPPER", "{" + base + ",\"fit\":2}")));
        // a full chest (+4 cm) and the loosest fit (+4 cm): 105.75 cm, L
        assertEquals("L", size(recommend("MALE_UPPER", "{" + base + ",\"fit\":4,\"chest\":3}")));
        // a slim chest and the tightest fit: 89.75 cm, S
        assertEquals("S", size(recommend("MALE_UPPER", "{" + base + ",\"fit\":0,\"chest\":1}")));
    }

    @Test
    public void detailedMeasuresPickTheLargestSizeAnyMeasureNeeds() throws Exception {
        // chest fits S but the hips need M
        JsonObject r = recommend("FEMALE_LOWER", "{\"fit\":\"adv\",\"fitOrLoose\":2,\"heightCm\":\"165\","
                + "\"width\":\"86\",\"waist\":\"68\",\"hips\":\"99\",\"typeHw\":\"metric\",\"typeCm\":\"metric\"}");
        assertEquals("M", size(r));
        // the same body in inches
        JsonObject inches = recommend("FEMALE_LOWER", "{\"fit\":\"adv\",\"fitOrLoose\":2,\"heightCm\":\"65\","
                + "\"width\":\"33.9\",\"waist\":\"26.8\",\"hips\":\"39\",\"typeHw\":\"imperial\",\"typeCm\":\"imperial\"}");
        assertEquals("M", size(inches));
    }

    @Test
    public void measuresOutsideTheChartOverflowOrUnderflow() throws Exception {
        assertEquals("OVERFLOW", recommend("MALE_UPPER", "{\"fit\":\"adv\",\"fitOrLoose\":2,\"heightCm\":\"190\","
                + "\"width\":\"140\",\"waist\":\"100\",\"hips\":\"110\",\"typeCm\":\"metric\"}").get("evmerex_size_result").getAsString());
        assertEquals("UNDERFLOW", recommend("MALE_UPPER", "{\"fit\":\"adv\",\"fitOrLoose\":2,\"heightCm\":\"150\","
                + "\"width\":\"70\",\"waist\":\"60\",\"hips\":\"70\",\"typeCm\":\"metric\"}").get("evmerex_size_result").getAsString());
        // children's sizes go by height only
        assertEquals("6Y", size(recommend("BABY_UPPER", "{\"type\":\"basic\",\"sex\":\"child\",\"height\":\"110\",\"heightUnit\":\"metric\"}")));
        assertEquals("OVERFLOW", recommend("BABY_UPPER", "{\"type\":\"basic\",\"height\":\"180\",\"heightUnit\":\"metric\"}")
                .get("evmerex_size_result").getAsString());
    }

    @Test
    public void shoeSizeFollowsFootLengthFootTypeAndUnit() throws Exception {
        // (26.5 + 1.5) * 1.5 = EU 42
        assertEquals("42", size(recommend("MALE_SHOES", "{\"type\":\"adv\",\"footLimit\":26.5,\"footType\":2,\"unit\":\"metric\"}")));
        // a wide foot takes half a size more, rounded up to 43
        assertEquals("43", size(recommend("MALE_SHOES", "{\"type\":\"adv\",\"footLimit\":26.5,\"footType\":3,\"unit\":\"metric\"}")));
        // 10.5 in = 26.67 cm: EU 42.25, rounded up to 43
        JsonObject imperial = recommend("MALE_SHOES", "{\"type\":\"adv\",\"footLimit\":10.5,\"footType\":2,\"unit\":\"imperial\"}");
        assertEquals("43", size(imperial));
        assertEquals("10", imperial.getAsJsonObject("extra").get("US").getAsString());
        assertEquals("UNDERFLOW", recommend("MALE_SHOES", "{\"footLimit\":20,\"unit\":\"metric\"}").get("evmerex_size_result").getAsString());
    }

    private static String size(JsonObject r) {
        assertEquals("MATCH", r.get("evmerex_size_result").getAsString());
        return r.get("evmerex_size").getAsString();
    }

    private static JsonObject recommend(String product, String body) throws Exception {
        JsonObject json = JsonParser.parseString(body).getAsJsonObject();
        json.addProperty("product", product);
        HttpRequest request = HttpRequest.newBuilder(
                URI.create("http://127.0.0.1:" + backend.port() + SizeAdvisorBackend.API + "/save-recommend"))
                .POST(HttpRequest.BodyPublishers.ofString(json.toString())).build();
        HttpResponse<String> response = http.send(request, HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }
}
