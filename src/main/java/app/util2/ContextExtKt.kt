/*
 * Context helpers for showing short toasts and for finding the hosting Activity.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import androidx.annotation.StringRes

internal fun Context.showToast(@StringRes resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

internal fun Context.findActivity(): Activity? {
    var context = this
    // Unwraps ContextWrapper layers until an Activity is found. A base context that is not a
    // wrapper ends the loop and yields null.
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }

    return context as? Activity
}
