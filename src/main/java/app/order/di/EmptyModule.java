/*
 * A final class with no fields or methods and only the default constructor, so it carries no
 * state.
 */
package app.order.di;

public final class EmptyModule {}
