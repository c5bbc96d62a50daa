package drawables

import android.graphics.drawable.Drawable

/** The drawable in the resolver's own theme. */
fun DrawableResolver.drawable(resId: Int): Drawable? = getDrawable(resId, null)
