package unnamed;

/**
 * A Series of float values.
 */
public interface FloatSeries extends Series<java.lang.Float> {

    FloatSeries duplicate();

    /**
     * The index is ignored; every position returns whatever duplicate() gives.
     */
    @Override
    default Series atIndex(int index) {
        return duplicate();
    }
}
