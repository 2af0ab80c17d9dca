/*
 * Checks MetricsConvertHelpers' height and weight conversions against known values and round
 * trips, each within a float tolerance.
 */
package com.evmerex.sizebutton;

import static org.junit.Assert.assertEquals;

import com.evmerex.sizebutton.utils.MetricsConvertHelpers;
import org.junit.Test;
import unnamed.HeightImperial;

/**
 * The rules the size advice rests on: the form's unit conversions.
 */
public class SizeRulesTest {

    @Test
    public void heightConvertsBetweenFeetInchesAndCentimetres() {
        MetricsConvertHelpers c = MetricsConvertHelpers.INSTANCE;
        // 5 ft 10 in is 70 in, and 70 × 2.54 gives 177.8 cm.
        assertEquals(177.8f, c.fromFeetInchesToCm(5f, 10f), 0.01f);
        // The round trip from cm through total inches must split back into exactly 5 ft and 10 in.
        HeightImperial h = c.getImperialFromTotalInches(c.getTotalInchesFromCm(177.8f));
        assertEquals(5f, h.getFeet(), 0f);
        assertEquals(10f, h.getInches(), 0.01f);
        assertEquals(70f, c.getTotalInchesFromImperial(new HeightImperial(5f, 10f)), 0f);
    }

    @Test
    public void weightConvertsBetweenKilogramsAndPounds() {
        MetricsConvertHelpers c = MetricsConvertHelpers.INSTANCE;
        // The expected value implies 154.35 / 70 = 2.205 pounds per kilogram.
        assertEquals(154.35f, c.fromKgToPounds(70f), 0.01f);
        assertEquals(70f, c.fromPoundsToKgs(c.fromKgToPounds(70f)), 0.001f);
        assertEquals(0.75f, c.getDecimalPart(5.75f), 0.0001f);
    }
}
