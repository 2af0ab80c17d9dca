/*
 * Gson-mapped holder of six nullable SubjectDataMetric entries. Each entry is matched to its JSON
 * key through SerializedName rather than through the property name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

public data class DataMetric(
    @SerializedName("baby") val baby: SubjectDataMetric?,
    @SerializedName("boy") val boy: SubjectDataMetric?,
    @SerializedName("child") val child: SubjectDataMetric?,
    @SerializedName("male") val male: SubjectDataMetric?,

    @SerializedName("girl") val girl: SubjectDataMetric?,
    @SerializedName("female") val female: SubjectDataMetric?
)
