/*
 * Factory extensions on the ResourceDensity companion build ContextResources from a Context, a
 * View's context, or a provider. Top-level forwarders take the holder as a parameter, so callers
 * can write create(ResourceDensity.DEFAULT, context).
 */
package app.resources2

import android.content.Context
import android.view.View

fun ResourceDensity.DefaultHolder.create(context: Context): ResourceDensity = ContextResources(context)

/**
 * Without a distinct JvmName, this clashes on the JVM with the extension above, which compiles to
 * the same static signature.
 */
@JvmName("createFor")
fun create(holder: ResourceDensity.DefaultHolder, context: Context): ResourceDensity = holder.create(context)

fun ResourceDensity.DefaultHolder.createFromView(view: View): ResourceDensity = ContextResources(view.context)

@JvmName("createFromViewFor")
fun createFromView(holder: ResourceDensity.DefaultHolder, view: View): ResourceDensity = holder.createFromView(view)

fun ResourceDensity.DefaultHolder.createFromProvider(provider: () -> Context): ResourceDensity =
    ContextResources(provider)
