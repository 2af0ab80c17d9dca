/*
 * Declares a documented javax.inject qualifier, kept at runtime, that can mark type uses and type
 * parameters.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@javax.inject.Qualifier
public @interface TypeUseUserSessionManager {
}
