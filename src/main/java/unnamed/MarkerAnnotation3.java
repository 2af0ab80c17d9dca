/*
 * Runtime-retained annotation whose empty target list lets it appear only as an element type
 * inside other annotations.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@a98
@ia4
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@mt6
@qu1
@rw1
public @interface MarkerAnnotation3 {}
