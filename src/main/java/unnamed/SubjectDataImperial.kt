package unnamed

import com.google.gson.annotations.SerializedName as mn7

/**
 * The mn7 strings, not the property names, hold the snake_case keys. chest, foot, hips, waist and
 * weight are Float, every other measure is Int, and height is a HeightImperial.
 */
data class SubjectDataImperial(
    @mn7("age")val age: Int,
    @mn7("arm")val arm: Int,
    @mn7("arm_type")val armType: Int,
    @mn7("arm_width")val armWidth: Int,
    @mn7("back")val back: Int,
    @mn7("bike_fit")val bikeFit: Int,
    @mn7("chest")val chest: Float,
    @mn7("chest_type")val chestType: Int,
    @mn7("crotch")val crotch: Int,
    @mn7("fit")val fit: Int,
    @mn7("flexibility")val flexibility: Int,
    @mn7("foot")val foot: Float,
    @mn7("foot_type")val footType: Int,
    @mn7("foot_width")val footWidth: Int,
    @mn7("half_armspan")val halfArmspan: Int,
    @mn7("hand")val hand: Int,
    @mn7("hand_perimeter")val handPerimeter: Int,
    @mn7("height")val height: HeightImperial,
    @mn7("hips")val hips: Float,
    @mn7("hips_type")val hipsType: Int,
    @mn7("inseam")val inseam: Int,
    @mn7("leg_type")val legType: Int,
    @mn7("length")val length: Int,
    @mn7("long_inseam")val longInseam: Int,
    @mn7("lower_waist")val lowerWaist: Int,
    @mn7("morphology")val morphology: Int,
    @mn7("neck")val neck: Int,
    @mn7("outside_leg")val outsideLeg: Int,
    @mn7("reach")val reach: Int,
    @mn7("shoulder")val shoulder: Int,
    @mn7("stack")val stack: Int,
    @mn7("thigh")val thigh: Int,
    @mn7("waist")val waist: Float,
    @mn7("waist_type")val waistType: Int,
    @mn7("weight")val weight: Float,
    @mn7("wrist")val wrist: Int
)
