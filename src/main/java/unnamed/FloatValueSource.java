/*
 * An IndexedSource of Float whose valueAt is redeclared to return a FloatSample.
 */
package unnamed;

public interface FloatValueSource extends IndexedSource<Float> {
    @Override
    FloatSample valueAt(int i);
}
