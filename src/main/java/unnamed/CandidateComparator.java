/*
 * Contract for ordering two Selector values within an EventContext, plus a getCount accessor.
 */
package unnamed;

public interface CandidateComparator {
    int compare(Selector a, Selector b, EventContext context);
    int getCount();
}
