package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings, not the property names, hold the snake_case keys. chest, foot, hips, waist and
 * weight are Float, every other measure is Int, and height is a HeightImperial.
 */
data class SubjectDataImperial(
    @SerializedName("age")val age: Int,
    @SerializedName("arm")val arm: Int,
    @SerializedName("arm_type")val armType: Int,
    @SerializedName("arm_width")val armWidth: Int,
    @SerializedName("back")val back: Int,
    @SerializedName("bike_fit")val bikeFit: Int,
    @SerializedName("chest")val chest: Float,
    @SerializedName("chest_type")val chestType: Int,
    @SerializedName("crotch")val crotch: Int,
    @SerializedName("fit")val fit: Int,
    @SerializedName("flexibility")val flexibility: Int,
    @SerializedName("foot")val foot: Float,
    @SerializedName("foot_type")val footType: Int,
    @SerializedName("foot_width")val footWidth: Int,
    @SerializedName("half_armspan")val halfArmspan: Int,
    @SerializedName("hand")val hand: Int,
    @SerializedName("hand_perimeter")val handPerimeter: Int,
    @SerializedName("height")val height: HeightImperial,
    @SerializedName("hips")val hips: Float,
    @SerializedName("hips_type")val hipsType: Int,
    @SerializedName("inseam")val inseam: Int,
    @SerializedName("leg_type")val legType: Int,
    @SerializedName("length")val length: Int,
    @SerializedName("long_inseam")val longInseam: Int,
    @SerializedName("lower_waist")val lowerWaist: Int,
    @SerializedName("morphology")val morphology: Int,
    @SerializedName("neck")val neck: Int,
    @SerializedName("outside_leg")val outsideLeg: Int,
    @SerializedName("reach")val reach: Int,
    @SerializedName("shoulder")val shoulder: Int,
    @SerializedName("stack")val stack: Int,
    @SerializedName("thigh")val thigh: Int,
    @SerializedName("waist")val waist: Float,
    @SerializedName("waist_type")val waistType: Int,
    @SerializedName("weight")val weight: Float,
    @SerializedName("wrist")val wrist: Int
)
