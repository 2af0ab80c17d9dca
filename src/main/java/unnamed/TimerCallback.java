/*
 * Package-private callback taking start time, end time, flags; yields a result object.
 */
package unnamed;

interface TimerCallback {
    void setStartTime(long startTime);

    void setEndTime(long endTime);

    void setFlags(int flags);

    Object getResult();
}
