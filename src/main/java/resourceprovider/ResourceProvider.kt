package resourceprovider

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Drawables by resource id, in the theme of the context it was made for.
 */
interface ResourceProvider {

    fun drawable(@DrawableRes resId: Int): Drawable?

    companion object
}
