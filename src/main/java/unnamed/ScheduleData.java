/*
 * Gson-mapped, Serializable schedule data: a term number and an interval-duration string, each
 * read from a snake_case key or its alternates.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScheduleData implements Serializable {
    @SerializedName(alternate = {"Term"}, value = "term")
    Integer term;

    @SerializedName(alternate = {"IntervalDuration", "intervalDuration"}, value = "interval_duration")
    String intervalDuration;
}
