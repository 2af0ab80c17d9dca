package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The imperial twin of DataMetric: one subject's defaults per sex; any key may be missing.
 */
data class ImperialSizeData(
    @SerializedName("baby") val baby: SubjectDataImperial?,
    @SerializedName("boy") val boy: SubjectDataImperial?,
    @SerializedName("child") val child: SubjectDataImperial?,
    @SerializedName("male") val male: SubjectDataImperial?,
    @SerializedName("girl") val girl: SubjectDataImperial?,
    @SerializedName("female") val female: SubjectDataImperial?
)
