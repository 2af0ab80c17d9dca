/*
 * Abstract ReflectiveCallable backed by a Method and a parameter list supplied by the caller. The
 * list is returned as given, and the method's declared return class serves as the return type.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;

public abstract class ReflectedMethodInfo implements ReflectiveCallable {
    public final Method method;
    public final List parameters;
    public final Class returnType;

    public ReflectedMethodInfo(Method method, List parameters) {
        this.method = method;
        this.parameters = parameters;
        Class<?> returnType = method.getReturnType();
        // Throws NullPointerException on a null return class; void methods report void.class, not
        // null.
        returnType.getClass();
        this.returnType = returnType;
    }

    @Override
    public final List getParameters() {
        return this.parameters;
    }

    @Override
    public final Member getMember() {
        // Returns null rather than the stored Method.
        return null;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }
}
