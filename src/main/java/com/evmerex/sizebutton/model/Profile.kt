/*
 * Mutable body-measurement profile in which every field is nullable and starts null; chest, waist,
 * hips and weight each have imperial and metric slots, and height is a HeightImperial or a metric
 * Float.
 */
package com.evmerex.sizebutton.model

import androidx.annotation.Keep
import unnamed.HeightImperial

@Keep
open class Profile {
    var age: Int? = null
    var imperialHeight: HeightImperial? = null
    var metricHeight: Float? = null
    var chest_type: Int? = null
    var chestImp: Float? = null
    var chestMet: Float? = null
    var waist_type: Int? = null
    var waistImp: Float? = null
    var waistMet: Float? = null
    var hips_type: Int? = null
    var hipsImp: Float? = null
    var hipsMet: Float? = null
    var fit: Int? = null
    var weightImp: Float? = null
    var weightMet: Float? = null
}
