package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * All six subjects are nullable; callers must handle any of them missing.
 */
data class DataImperial(
    @JsonKey("baby") val baby: SubjectDataImperial?,
    @JsonKey("boy") val boy: SubjectDataImperial?,
    @JsonKey("child") val child: SubjectDataImperial?,
    @JsonKey("male") val male: SubjectDataImperial?,
    @JsonKey("female") val female: SubjectDataImperial?,
    @JsonKey("girl") val girl: SubjectDataImperial?,
)
