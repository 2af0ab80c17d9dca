/*
 * Single-method interface that turns a NewsBinding into an ImageTransformResult.
 */
package unnamed;

public interface Converter2<T, Y> {
    ImageTransformResult convert(NewsBinding binding);
}
