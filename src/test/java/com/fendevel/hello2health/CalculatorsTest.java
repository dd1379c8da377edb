/*
 * Robolectric tests that drive three calculator screens the way a user would. Each types into
 * fields, clicks the calculate button, then reads the result button's text, a field error or the
 * latest toast. Each test builds its own screen into the shared field the helpers read, so every
 * helper call must come after that buildActivity call.
 */
package com.fendevel.hello2health;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** BMI, BMR and waist-to-hip ratio, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    private Activity screen;

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private String click(int button, int result) {
        screen.findViewById(button).performClick();
        return ((TextView) screen.findViewById(result)).getText().toString();
    }

    /**
     * String.valueOf turns a missing error into the text "null", so a comparison fails instead of
     * throwing.
     */
    private String error(int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getError());
    }

    /**
     * Every call retypes all three fields, so values from an earlier call never leak in. ht2 is
     * the inch part and is left empty in centimetre mode.
     */
    private String bmi(String wt, String ht1, String ht2) {
        type(R.id.bmiWeight, wt);
        type(R.id.bmiHeight1, ht1);
        type(R.id.bmiHeight2, ht2);
        return click(R.id.btnBmiCalculate, R.id.btnBmiResult);
    }

    @Test
    public void bmiFromEachUnitPair() {
        screen = Robolectric.buildActivity(BmiCalculator.class).setup().get();
        // 5 ft 7 in is 67 in, about 1.70 m, and 70 / 1.70² ≈ 24.17.
        assertEquals("BMI Result : 24.17", bmi("70", "5", "7"));
        // The unit toggles stay set between calls. After this one, heights are in cm; after wtLbs,
        // weight is in pounds too; htFt then gives pounds with feet and inches.
        screen.findViewById(R.id.htCm).performClick();
        assertEquals("BMI Result : 24.22", bmi("70", "170", ""));
        screen.findViewById(R.id.wtLbs).performClick();
        // 180 lb is about 81.65 kg, and 81.65 / 1.80² ≈ 25.20.
        assertEquals("BMI Result : 25.20", bmi("180", "180", ""));
        screen.findViewById(R.id.htFt).performClick();
        assertEquals("BMI Result : 24.12", bmi("154", "5", "7"));
    }

    @Test
    public void bmiRefusesEmptyFieldsAndInchesOverTwelve() {
        screen = Robolectric.buildActivity(BmiCalculator.class).setup().get();
        bmi("", "5", "7");
        assertEquals("Enter Weight.", error(R.id.bmiWeight));
        bmi("70", "", "7");
        assertEquals("Enter Height.", error(R.id.bmiHeight1));
        // An inch value of 13 leaves the result button at its untouched text and empties the inch
        // field.
        assertEquals("BMI Result", bmi("70", "5", "13"));
        assertEquals("Inch can only between 0 to 12.", error(R.id.bmiHeight2));
        assertEquals("", ((TextView) screen.findViewById(R.id.bmiHeight2)).getText().toString());
    }

    @Test
    public void bmrAsksForGenderThenUsesEachFormula() {
        screen = Robolectric.buildActivity(BmrCalculator.class).setup().get();
        type(R.id.bmr_Age, "30");
        type(R.id.bmr_Weight, "70");
        type(R.id.bmr_Height, "175");
        assertEquals("BMR Result", click(R.id.btnBmrCalculate, R.id.btnBmrResult));
        assertEquals("Select Gender.", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.g_Male).performClick();
        // 1649.0 and 1483.0 are 1648.75 and 1482.75 rounded. Those come from 10×70 + 6.25×175 −
        // 5×30, plus 5 for male or minus 161 for female.
        assertEquals("BMR Result : 1649.0 Calories/day", click(R.id.btnBmrCalculate, R.id.btnBmrResult));
        screen.findViewById(R.id.g_Female).performClick();
        assertEquals("BMR Result : 1483.0 Calories/day", click(R.id.btnBmrCalculate, R.id.btnBmrResult));
    }

    @Test
    public void waistToHipRatio() {
        screen = Robolectric.buildActivity(WaistHipRatio.class).setup().get();
        type(R.id.ratioHip, "40");
        // Only the hip is typed, so the waist check fires first.
        click(R.id.btnRatioCalculate, R.id.btnRatioResult);
        assertEquals("Enter Waist.", error(R.id.ratioWaist));
        type(R.id.ratioWaist, "30");
        assertEquals("Waist Hip Ratio : 0.75", click(R.id.btnRatioCalculate, R.id.btnRatioResult));
    }
}
