package unnamed;

import java.io.Serializable;

public class ScheduleData implements Serializable {
    @FieldAlias(alternate = {"Term"}, value = "term")
    Integer term;

    @FieldAlias(alternate = {"IntervalDuration", "intervalDuration"}, value = "interval_duration")
    String intervalDuration;
}
