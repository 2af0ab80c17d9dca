/*
 * A two-call navigation contract: go to a view by its int id, or go back.
 */
package unnamed;

public interface Navigator {

    void navigateTo(int view);

    void goBack();
}
