/*
 * Callback pair: one method reports a widget with its measure, the other signals readiness.
 */
package unnamed;

public interface Listener4 {

    public abstract void onResult(LayoutWidget widget, WidgetMeasure measure);

    public abstract void onReady();
}
