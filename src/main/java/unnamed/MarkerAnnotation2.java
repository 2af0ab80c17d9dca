/*
 * Annotation with no elements, usable as a marker, with default class retention.
 */
package unnamed;

public @interface MarkerAnnotation2 {
}
