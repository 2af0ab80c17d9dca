/*
 * Class-level marker stored in bytecode but not readable through runtime reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassRetainedMarker
