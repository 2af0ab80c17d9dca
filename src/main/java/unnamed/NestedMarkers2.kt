/*
 * Groups five memberless annotations, MarkerA through MarkerE, inside one interface; each has
 * RUNTIME retention, so reflection can read it, and none declares a @Target, so default targets
 * apply.
 */
package unnamed

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface NestedMarkers2 {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MarkerA {
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MarkerB {
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MarkerC {
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MarkerD {
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class MarkerE {
    }
}
