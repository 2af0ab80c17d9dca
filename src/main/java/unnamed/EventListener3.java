/*
 * Abstract callbacks that take a TaskEvent, one for its begin and one for its end.
 */
package unnamed;

public abstract class EventListener3 {
    public abstract void onBegin(TaskEvent taskEvent);

    public abstract void onEnd(TaskEvent taskEvent);
}
