/*
 * Wraps LayoutInflater so layouts can be inflated from a Context, from a View's context, or into a
 * ViewGroup; the plain-function forms call the matching extensions.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun Context.layoutInflater(): LayoutInflater = LayoutInflater.from(this)

/**
 * The same, read as a property: context.layoutInflater.
 */
val Context.layoutInflater: LayoutInflater
    get() = layoutInflater()

fun View.inflateWithViewContext(
    @LayoutRes resource: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false
): View {
    return context.inflateLayout(resource, root, attachToRoot)
}

fun Context.inflateLayout(
    @LayoutRes layoutResId: Int,
    root: ViewGroup? = null,
    attachToRoot: Boolean = false
): View {
    // With attachToRoot false, a given root only supplies layout params and the inflated view
    // itself is returned unattached.
    return LayoutInflater.from(this).inflate(layoutResId, root, attachToRoot)
}

/**
 * The same, called with the context as its first argument.
 */
@JvmName("inflateLayoutOf")
fun inflateLayout(context: Context, @LayoutRes resource: Int): View = context.inflateLayout(resource)

fun ViewGroup.inflateInto(@LayoutRes resource: Int) {
    // Attaches the inflated layout to this group; the value View.inflate returns is ignored.
    View.inflate(context, resource, this)
}

@JvmName("inflateIntoParent")
fun inflateInto(parent: ViewGroup, @LayoutRes resource: Int) {
    parent.inflateInto(resource)
}
