/*
 * Wraps a reflective Member, exposing its parameter types and return type and invoking it through
 * call.
 */
package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

interface ReflectiveCallable<M : Member> {
    val parameters: List<Type>

    val member: M

    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<out Any?>): Any?

    val returnType: Type
}
