/*
 * Declares a private sealed generic base with one singleton subtype typed as Nothing.
 */
package core

private sealed class ObjectBase<out T>

private object NullObject : ObjectBase<Nothing>()
