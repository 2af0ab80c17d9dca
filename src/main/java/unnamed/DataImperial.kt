/*
 * Gson-mapped model holding six nullable SubjectDataImperial fields keyed baby, boy, child, male,
 * female and girl; any key missing from the JSON leaves that field null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class DataImperial(
    @SerializedName("baby") val baby: SubjectDataImperial?,
    @SerializedName("boy") val boy: SubjectDataImperial?,
    @SerializedName("child") val child: SubjectDataImperial?,
    @SerializedName("male") val male: SubjectDataImperial?,
    @SerializedName("female") val female: SubjectDataImperial?,
    @SerializedName("girl") val girl: SubjectDataImperial?,
)
