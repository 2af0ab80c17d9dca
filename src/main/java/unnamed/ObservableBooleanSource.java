package unnamed;

public interface ObservableBooleanSource extends ValueSource {


    /**
     * Listener for a boolean value.
     */
    public interface BooleanListener {

        void onBooleanChanged(boolean bool);
    }
}
