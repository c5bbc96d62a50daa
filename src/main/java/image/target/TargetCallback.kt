/*
 * No-op defaults let implementers override only the load events they need.
 */
package image.target

import android.graphics.drawable.Drawable

interface TargetCallback {

    fun onStart(placeholder: Drawable?) {}
    fun onError(error: Drawable?) {}
    fun onSuccess(result: Drawable) {}

}
