/*
 * Runtime-visible method annotation carrying a required array of strings and a non-ASCII opt-in
 * flag that defaults to false.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UnsafeHeaders {

    String[] value();

    boolean allowUnsafeNonAsciiValues() default false;
}
