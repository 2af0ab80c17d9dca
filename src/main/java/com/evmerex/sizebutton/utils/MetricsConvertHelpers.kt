package com.evmerex.sizebutton.utils

import kotlin.math.abs
import kotlin.math.floor
import unnamed.HeightImperial

/**
 * Namespace for functions that convert metrics
 */
object MetricsConvertHelpers {

    /**
     * @param num float
     *
     * @return Float
     */
    fun getDecimalPart(num: Float): Float {
        // Fraction measured up from the floor, so 5.75 gives 0.75 and -1.25 also gives 0.75.
        return abs(num - floor(num).toInt())
    }


    /**
     * conversion factor for cm -> imperial
     */
    private const val conversionFactorA: Float = 2.54f


    /**
     * conversion factor for weight - Kg -> Pounds
     */
    private const val conversionWeightFactor: Float = 2.205f


    /**
     * inches per foot
     */
    private const val conversionFactorB: Int = 12


    /**
     * Convert Feet + Inches to a Cm one
     *
     * @param feet total feet
     * @param inches inches
     *
     * @return Float
     */
    fun fromFeetInchesToCm(
        feet: Float, inches: Float
    ): Float = (feet * conversionFactorB + inches) * conversionFactorA


    /**
     * converts from total inches to feet and inches
     *
     * @param totalInches total inches
     *
     * @return HeightImperial
     */
    fun getImperialFromTotalInches(totalInches: Float): HeightImperial {
        // Example: 70 inches gives 5 feet and 10 inches.
        val feet = floor(totalInches / conversionFactorB)
        val inches = totalInches % conversionFactorB
        return HeightImperial(feet = feet, inches = inches)
    }


    /**
     * get the inches from centimeter
     *
     * @param cm Float
     *
     * @return the inches
     */
    fun getTotalInchesFromCm(cm: Float): Float {
        // Example: 180 cm gives about 70.87 inches.
        return (cm / conversionFactorA)
    }


    /**
     * @param heightImperial HeightImperial
     *
     * @return Float: Inches
     */
    fun getTotalInchesFromImperial(heightImperial: HeightImperial): Float {
        // Inverse of getImperialFromTotalInches: 5 feet 10 inches gives 70.
        return (heightImperial.feet * conversionFactorB) + heightImperial.inches
    }


    /**
     * @param inches Float: inches float
     *
     * @return Float
     */
    fun fromInchesToCm(inches: Float): Float {
        return inches * conversionFactorA
    }


    /**
     * like kg from pounds
     *
     * @param pounds Float
     *
     * @return Float
     */
    fun fromPoundsToKgs(pounds: Float): Float {
        // Inverse of fromKgToPounds, so 70 kg to 154.35 lb and back gives 70 again, up to float
        // rounding.
        return pounds / conversionWeightFactor
    }


    /**
     * like pounds from Kg
     *
     * @param kgs Float
     *
     * @return Float
     */
    fun fromKgToPounds(kgs: Float): Float {
        return kgs * conversionWeightFactor
    }

}
