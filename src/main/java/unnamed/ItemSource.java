package unnamed;

import java.util.List;

public interface ItemSource {
    /**
     * Returns the current list of items.
     */
    List getItems();

    /**
     * Returns state information about the current items.
     */
    Object getState();

    /**
     * Returns nothing; callers see the result through getItems and getState.
     */
    void refresh();
}
