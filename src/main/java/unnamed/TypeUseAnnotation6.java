/*
 * Runtime-retained annotation for type uses and type parameters, itself marked with a98 and le8.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@a98
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@le8
public @interface TypeUseAnnotation6
	{
	}
