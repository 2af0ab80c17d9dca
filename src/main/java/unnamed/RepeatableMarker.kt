/*
 * Class annotation kept only in source that may appear several times on one class, with repeated
 * uses gathered into Container.
 */
package unnamed

import java.lang.annotation.Repeatable

@RuntimeAnnotationMarker
@MetaAnnotation
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
@Repeatable(RepeatableMarker.Container::class)
@SourceAnnotationType
public annotation class RepeatableMarker {

    /**
     * java.lang.annotation.Repeatable requires the container's array member to be called value and
     * to hold RepeatableMarker.
     */
    @RuntimeAnnotationMarker
    @MetaAnnotation
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.CLASS)
    @ContainerAnnotationType
    public annotation class Container(val value: Array<RepeatableMarker>)
}
