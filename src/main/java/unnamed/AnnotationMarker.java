/*
 * Declares an empty package-private annotation type with no elements, so the default CLASS
 * retention applies.
 */
package unnamed;

@interface AnnotationMarker
{
}
