/*
 * Groups an activity, a list of entries, a boolean callback and an Integer position into one
 * CallbackEntry; the constructor only stores them, and position may be null.
 */
package unnamed;

import com.cyvabex.app.Base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityCallbackEntry extends CallbackEntry {
    public final BooleanCallback callback;
    public final BaseActivity activity;
    public final List entries;
    public final Integer position;

    public ActivityCallbackEntry(BaseActivity activity, ArrayList entries, BooleanCallback callback, Integer num) {
        this.activity = activity;
        this.entries = entries;
        this.callback = callback;
        this.position = num;
    }
}
