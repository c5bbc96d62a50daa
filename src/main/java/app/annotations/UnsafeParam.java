/*
 * Runtime-visible parameter annotation whose only element is a non-ASCII opt-in flag that defaults
 * to false.
 */
package app.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface UnsafeParam {

    boolean allowUnsafeNonAsciiValues() default false;
}
