/*
 * Declares a task factory with a default zero delay. Its constant fields hold a TimeoutValue built
 * with 6000L and a started flag set by calling start when the interface is initialized.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Scheduler {
    TimeoutValue timeout = new TimeoutValue(6000L);

    boolean started = start();

    static boolean start() {
        new TimeoutSetting(6000L);
        return true;
    }

    default long delay() {
        return 0L;
    }

    ScheduledTask create(TaskRequest request);

    public interface Nested {

        @Retention(RetentionPolicy.SOURCE)
        public @interface SourceMarker {
        }
    }
}
