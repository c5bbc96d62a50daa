/*
 * Text view that loads its four compound drawables by resource id, from styled attributes or
 * setters, tints them with one shared colour resource and places start and end by layout
 * direction. The ids are kept in fields, so setters can skip unchanged values and
 * setCompatDrawableTint can reload all four. applyDrawables rebuilds every slot, while
 * setDrawableAt replaces one slot and keeps the rest. A resource id of 0 means no drawable, so
 * that slot is left empty.
 */
package ru.zenvinex.core.android.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import ru.zenvinex.core.android.R
import androidx.core.view.ViewCompat

class CompatTextView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // Read once at construction; 1 is the RTL layout direction, in which start maps to the right
    // slot and end to the left.
    private val isRtl = ViewCompat.getLayoutDirection(this) ==  1

    private var startDrawableRes = 0
    private var topDrawableRes = 0
    private var endDrawableRes = 0
    private var bottomDrawableRes = 0

    private var tintRes = 0

    init {
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.CompatTextView, 0, 0).apply {
                startDrawableRes = getResourceId(R.styleable.CompatTextView_drawableRelativeStart, 0)
                topDrawableRes = getResourceId(R.styleable.CompatTextView_drawableTopCompat, 0)
                endDrawableRes = getResourceId(R.styleable.CompatTextView_drawableRelativeEnd, 0)
                bottomDrawableRes = getResourceId(R.styleable.CompatTextView_drawableBottomCompat, 0)

                tintRes = getResourceId(R.styleable.CompatTextView_drawableTintCompat, 0)
                recycle()
            }

            // Runs only when attributes were supplied; without them no drawables are set until a
            // setter is called.
            applyDrawables()
        }
    }

    private fun applyDrawables() {
        val start = loadDrawable(startDrawableRes)
        val top = loadDrawable(topDrawableRes)
        val end = loadDrawable(endDrawableRes)
        val bottom = loadDrawable(bottomDrawableRes)
        when (isRtl) {
            // setCompoundDrawablesWithIntrinsicBounds takes absolute left, top, right and bottom,
            // so start and end are swapped here under RTL.
            true -> setCompoundDrawablesWithIntrinsicBounds(end, top, start, bottom)
            else -> setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun loadDrawable(@DrawableRes drawableRes: Int): Drawable? {
        if (drawableRes == 0) return null
        val drawable = AppCompatDrawableManager.get()
            .getDrawable(context, drawableRes)
        return tintDrawable(drawable, tintRes)
    }

    private fun setDrawableAt(pos: Int, res: Int): Int {
        val drawable = loadDrawable(res)
        val drawables = compoundDrawables
        // compoundDrawables is indexed left, top, right, bottom; the other three entries are
        // passed back unchanged.
        drawables[pos] = drawable
        setCompoundDrawablesWithIntrinsicBounds(
            drawables[0],
            drawables[1],
            drawables[2],
            drawables[3],
        )
        // Returned so the caller stores the id it just applied, which makes the next same-value
        // call a no-op.
        return res
    }

    private fun tintDrawable(drawable: Drawable, @ColorRes iconTint: Int): Drawable {
        if (iconTint == 0) return drawable

        val color = ContextCompat.getColor(context, iconTint)

        // Outside edit mode the drawable is wrapped and mutated so the tint does not change other
        // drawables loaded from the same resource.
        return if (isInEditMode) {
            drawable.setTint(color)
            drawable
        } else {
            val tintDrawable = DrawableCompat.wrap(drawable)
            DrawableCompat.setTint(tintDrawable.mutate(), color)
            tintDrawable
        }
    }

    fun setCompatDrawableStart(@DrawableRes start: Int) {
        if (startDrawableRes != start) {
            startDrawableRes = setDrawableAt(if (isRtl) 2 else 0, start)
        }
    }

    fun setCompatDrawableTop(@DrawableRes top: Int) {
        if (topDrawableRes != top) {
            topDrawableRes = setDrawableAt(1, top)
        }
    }

    fun setCompatDrawableEnd(@DrawableRes end: Int) {
        if (endDrawableRes != end) {
            endDrawableRes = setDrawableAt(if (isRtl) 0 else 2, end)

        }
    }

    fun setCompatDrawableBottom(@DrawableRes bottom: Int) {
        if (bottomDrawableRes != bottom) {
            bottomDrawableRes = setDrawableAt(3, bottom)
        }
    }

    fun setCompatDrawableTint(@ColorRes tint: Int) {
        tintRes = tint
        // The tint is baked in at load time, so all four drawables are reloaded to pick up the new
        // colour, even when it equals the old one.
        applyDrawables()
    }

}
