/*
 * Collects timed markers and logs them once through finish2. After finish2 sets finished,
 * addMarker throws, and both methods are synchronized on the log. If the object is
 * garbage-collected unfinished, finalize flushes the markers under a fixed thread name.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

public final class MarkerLog
{
    public static final boolean DEBUG = DebugLog.enabled;
    public final ArrayList markers = new ArrayList();
    public boolean finished = false;

    /**
     * Builds a TimeRange from the caller's value, the current SystemClock.elapsedRealtime and the
     * label.
     */
    public final synchronized void addMarker(long millis, String name)
    {
        if(finished)
        {
            throw new IllegalStateException("Marker added to finished log");
        }
        markers.add(new TimeRange(millis, SystemClock.elapsedRealtime(), name));
    }

    public final synchronized void finish2(String threadName)
    {
        finished = true;
        long startTime = 0L;
        long totalTime;
        // Total time runs from the first marker's endMillis to the last one's. For endMillis 100,
        // 150 and 220, the total is 120 and the logged steps are 0, 50 and 70.
        if(markers.size() == 0)
        {
            totalTime = startTime;
        } else
        {
            startTime = ((TimeRange)markers.get(0)).endMillis;
            ArrayList arraylist = markers;
            totalTime = ((TimeRange)arraylist.get(arraylist.size() - 1)).endMillis - startTime;
        }
        // Logs nothing when there are no markers or every marker shares one endMillis.
        if(totalTime <= 0L)
        {
            return;
        }
        long prevTime = ((TimeRange)markers.get(0)).endMillis;
        DebugLog.log("", totalTime, threadName);
        for(Iterator iterator = markers.iterator(); iterator.hasNext();)
        {
            TimeRange timerange = (TimeRange)iterator.next();
            DebugLog.log("", new Object[] {
                Long.valueOf(timerange.endMillis - prevTime), timerange.startMillis, timerange.label
            });
            prevTime = timerange.endMillis;
        }

    }

    @Override
    public final void finalize()
    {
        if(!finished)
        {
            finish2("Request on the loose");
            DebugLog.log("Marker log finalized without finish() - uncaught exit point for request");
        }
    }
}
