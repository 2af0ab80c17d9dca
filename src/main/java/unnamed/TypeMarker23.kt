/*
 * Class marker that is present in bytecode but not readable through reflection.
 */
package unnamed

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class TypeMarker23
