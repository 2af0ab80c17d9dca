/*
 * Adds nothing to ExtendedViewBase; it only passes the context on.
 */
package unnamed;

public final class ExtendedView extends ExtendedViewBase {
    public ExtendedView(ViewContext context) {
        super(context);
    }

}
