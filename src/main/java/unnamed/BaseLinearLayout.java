package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements ViewHost {

    protected BaseLinearLayout() {
        super(null);
    }
}
