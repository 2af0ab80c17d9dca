/*
 * Module-internal extension of java.lang.reflect.Type that adds no members.
 */
package unnamed

import java.lang.reflect.Type

internal interface ReflectType : Type
