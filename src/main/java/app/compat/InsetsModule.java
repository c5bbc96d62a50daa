/*
 * Implements InsetsSupport.Module without adding any fields or methods of its own.
 */
package app.compat;

public final class InsetsModule implements InsetsSupport.Module {
}
