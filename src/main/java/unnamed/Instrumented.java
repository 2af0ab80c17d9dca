/*
 * Runtime-retained annotation for methods and constructors that can be repeated. When it is
 * repeated, the instances are stored in Container's value array.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@MetadataMarker
@ExperimentalMarker4
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Repeatable(Instrumented.Container.class)
public @interface Instrumented {

  @ExperimentalMarker4
  @MetadataMarker
  @Documented
  @Retention(RetentionPolicy.RUNTIME)
  @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
  @interface Container {
    Instrumented[] value();
  }
}
