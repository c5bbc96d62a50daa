package resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources

/**
 * Resources that the theme names by attribute.
 */
object WizenResources {

    /**
     * The drawable that the context's theme gives for [attrResId], or null when the theme gives none.
     */
    fun getAttributeDrawable(context: Context, attrResId: Int): Drawable? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attrResId, value, true) || value.resourceId == 0) return null
        return AppCompatResources.getDrawable(context, value.resourceId)
    }
}
