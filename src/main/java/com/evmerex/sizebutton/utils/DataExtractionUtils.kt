/*
 * Picks one subject's size record out of an imperial or a metric size set, keyed by a category
 * string. The two getSubjectDataBySex overloads match line for line, so a change to one should be
 * made to both. Fixed categories return their own field directly. "human" and "unisex" pass
 * selectedSex to a private helper, and fall back to male when it is null. An unknown category
 * yields null, while a missing field throws through !!.
 */
package com.evmerex.sizebutton.utils

import unnamed.DataMetric
import unnamed.ImperialSizeData
import unnamed.SubjectDataMetric
import unnamed.SubjectDataImperial

object DataExtractionUtils {

    /**
     * @note
     * When the user chooses "boy", take the boy's entry, otherwise take the male one.
     */
    private fun getSexForHumanType(selectedSex: String, dataMetricImperial: ImperialSizeData): SubjectDataImperial {
        // Only "boy" picks the boy record; every other value, including "girl" or "female", yields
        // male.
        return if (selectedSex == "boy") {
            dataMetricImperial.boy!!
        } else {
            dataMetricImperial.male!!
        }
    }

    private fun getSexForUnisexType(selectedSex: String, dataMetricImperial: ImperialSizeData): SubjectDataImperial {
        // Only "female" picks the female record; any other value, such as "boy", yields male.
        return if (selectedSex == "female") {
            dataMetricImperial.female!!
        } else {
            dataMetricImperial.male!!
        }
    }

    fun getSubjectDataBySex(
        dataMetricImperial: ImperialSizeData,
        sex: String,
        selectedSex: String? // Select only when needed
    ): SubjectDataImperial? {
        // Example: sex "human" with selectedSex "girl" resolves to male, while sex "girl" returns
        // the girl record directly.
        return when (sex) {
            "boy" -> dataMetricImperial.boy!!
            "baby" -> dataMetricImperial.baby!!
            "girl" -> dataMetricImperial.girl!!
            "child" -> dataMetricImperial.child!!
            "male" -> dataMetricImperial.male!!
            "female" -> dataMetricImperial.female!!
            "human" -> {
                // A null selectedSex skips the helper, so the male record is the default for both
                // mixed categories.
                if (selectedSex != null) {
                    getSexForHumanType(selectedSex, dataMetricImperial)
                } else {
                    dataMetricImperial.male!!
                }
            }
            "unisex" -> {
                if (selectedSex != null) {
                    getSexForUnisexType(selectedSex, dataMetricImperial)
                } else {
                    dataMetricImperial.male!!
                }
            }
            else -> null
        }
    }


    /**
     * @note
     * Same as [getSexForHumanType] but for metric values
     */
    private fun getSexForHumanType(selectedSex: String, dataMetric: DataMetric): SubjectDataMetric {
        return if (selectedSex == "boy") {
            dataMetric.boy!!
        } else {
            dataMetric.male!!
        }
    }

    private fun getSexForUnisexType(selectedSex: String, dataMetric: DataMetric): SubjectDataMetric {
        return if (selectedSex == "female") {
            dataMetric.female!!
        } else {
            dataMetric.male!!
        }
    }

    fun getSubjectDataBySex(
        dataMetric: DataMetric,
        sex: String,
        selectedSex: String? // Select only when needed
    ): SubjectDataMetric? {
        // Same mapping as the imperial overload, except that it reads DataMetric and returns
        // SubjectDataMetric.
        return when (sex) {
            "boy" -> dataMetric.boy!!
            "baby" -> dataMetric.baby!!
            "girl" -> dataMetric.girl!!
            "child" -> dataMetric.child!!
            "male" -> dataMetric.male!!
            "female" -> dataMetric.female!!
            "human" -> {
                if (selectedSex != null) {
                    getSexForHumanType(selectedSex, dataMetric)
                } else {
                    dataMetric.male!!
                }
            }
            "unisex" -> {
                if (selectedSex != null) {
                    getSexForUnisexType(selectedSex, dataMetric)
                } else {
                    dataMetric.male!!
                }
            }
            else -> null
        }
    }

}
