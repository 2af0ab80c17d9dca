/*
 * Annotation with no elements; with the default class retention, it cannot be seen through
 * reflection at run time.
 */
package unnamed;

public @interface PlaceholderAnnotation {
}
