package unnamed

/**
 * Every field is nullable, so any of the six keys may be missing.
 */
public data class DataMetric(
    @JsonKey("baby") val baby: MetricEntry?,
    @JsonKey("boy") val boy: MetricEntry?,
    @JsonKey("child") val child: MetricEntry?,
    @JsonKey("male") val male: MetricEntry?,

    @JsonKey("girl") val girl: MetricEntry?,
    @JsonKey("female") val female: MetricEntry?
)
