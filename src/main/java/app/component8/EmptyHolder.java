/*
 * Declares an empty final class with no members or behavior.
 */
package app.component8;

public final class EmptyHolder {
}
