/*
 * A shared binder that appends each non-null bound item to the context state's items list and
 * ignores null values.
 */
package unnamed;

import java.util.ArrayList;

public final class ListAppender extends ValueBinder {
    public static final ListAppender INSTANCE = new ListAppender();

    @Override
    public final void bind(BindingContext encoder, Object value) {
        BoundItem element = (BoundItem) value;
        if (element != null) {
            ((ArrayList) encoder.state.items).add(element);
        }
    }
}
