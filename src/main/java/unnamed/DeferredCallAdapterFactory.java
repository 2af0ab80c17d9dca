/*
 * Builds a wm adapter only for return types whose gda.e result is hi0.class, and returns null for
 * any other type.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class DeferredCallAdapterFactory extends ii0 {
    public final Executor callbackExecutor;

    public DeferredCallAdapterFactory(Executor executor) {
        this.callbackExecutor = executor;
    }

    @Override
    public final ji0 a(Type type, Annotation[] annotations) {
        if (gda.e(type) != hi0.class) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            // The stored executor is passed on unless the annotations include lw7, in which case
            // null is passed.
            Executor executor = !gda.h(annotations, lw7.class) ? this.callbackExecutor : null;
            return new wm(gda.d(0, (ParameterizedType) type), executor, 26, false);
        }
        // A bare hi0 type with no type argument reaches vd.f with this message, and null is
        // returned after it.
        vd.f("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        return null;
    }
}
