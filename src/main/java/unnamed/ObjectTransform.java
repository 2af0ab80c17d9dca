package unnamed;

/**
 * Transform with both type arguments fixed to Object.
 */
public interface ObjectTransform {
}
