package unnamed;

import java.util.List;

/**
 * Interface that maps int indices and long times in both directions and lists the segments for a
 * time.
 */
public interface SampleIndex {
    int getIndexForTimeUs(long timeUs);

    List getSegments(long timeUs);

    long getTimeUsForIndex(int index);

    int size();
}
