/*
 * Abstract LinearLayoutCompat that also implements ViewHost; subclasses build it from a Context
 * alone.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements ViewHost {

    protected BaseLinearLayout(Context context) {
        super(context);
    }
}
