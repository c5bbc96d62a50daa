/*
 * Shows a square badge holding either a text label or a tinted drawable, over an optional tinted
 * shape background. The init block inflates the layout and reads styled attributes to pick the
 * content, the tints and the shapeType/sizeType pair. sizeType is a size in dp: onMeasure turns it
 * into a fixed square, and createBackground combines it with shapeType to choose no background, an
 * oval or a rounded rectangle. Setting either property rebuilds the background, and the content
 * setters switch which of the two child views is shown.
 */
package ru.zenvinex.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import kotlin.math.roundToInt

import ru.zenvinex.design.R

class IconViewWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon: AppCompatImageView
    private val textView: TextView

    private var backgroundTint: ColorStateList? = null
    private var iconTint: ColorStateList? = null

    /**
     * Backing fields let each property setter read the other value when rebuilding the background;
     * both are assigned in init before createBackground first runs.
     */
    private var _shapeType: Int
    private var _sizeType: Int

    var shapeType: Int
        get() = _shapeType
        set(value) {
            _shapeType = value
            background = createBackground(_sizeType, value)
        }

    var sizeType: Int
        get() = _sizeType
        set(value) {
            _sizeType = value
            background = createBackground(value, _shapeType)
        }

    var text: CharSequence?
        get() = textView.text
        set(value) {
            textView.text = value
        }

    init {
        View.inflate(context, R.layout.widget_iconview, this)
        // The icon is searched inside the first child of the inflated layout, while textView is
        // searched from this view itself.
        icon = getChildAt(0).findViewById(R.id.icon)
        textView = findViewById(R.id.text)

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.IconView,
            defStyleAttr,
            R.style.Widget_IconView,
        )
        _shapeType = a.getInt(R.styleable.IconView_shapeType, 0)
        // The default of 16 falls in the no-background range of createBackground.
        _sizeType = a.getInt(R.styleable.IconView_sizeType, 16)

        // Attribute value 0 maps to the theme's colorSecondary and 1 to colorPrimary; any other
        // value leaves backgroundTint null, so the shape is drawn untinted.
        val backgroundTintAttr = when (a.getInt(R.styleable.IconView_backgroundTint, 0)) {
            0 -> R.attr.colorSecondary
            1 -> R.attr.colorPrimary
            else -> null
        }
        backgroundTintAttr?.let {
            val typedValue = TypedValue()
            context.theme.resolveAttribute(it, typedValue, true)
            // The resolved resourceId is loaded as a color state list, so the theme attribute must
            // point at a color resource rather than an inline color.
            backgroundTint = context.getColorStateList(typedValue.resourceId)
        }

        iconTint = a.getColorStateList(R.styleable.IconView_iconTint)

        var iconResId = -1
        var iconText: CharSequence? = null
        // A result of -1 means content is not a resource reference, so it is read as literal text,
        // which stays null when the attribute is unset.
        a.getResourceId(R.styleable.IconView_content, -1).let {
            if (it == -1) {
                a.getText(R.styleable.IconView_content).let {
                    iconText = it
                }
            } else {
                // The content may reference either a string or a drawable
                when (a.resources.getResourceTypeName(it)) {
                    "string" -> {
                        iconText = a.resources.getText(it)
                    }
                    "drawable" -> {
                        // Resource types other than string and drawable set neither value, so no
                        // content is shown.
                        iconResId = it
                    }
                }
            }
        }
        a.recycle()

        // Text takes priority over a drawable; with neither, both children keep the layout's own
        // visibility.
        if (iconText != null) {
            textView.isVisible = true
            textView.text = iconText
            iconTint?.let {
                textView.setTextColor(it)
            }
        } else if (iconResId != -1) {
            icon.isVisible = true
            val drawable = AppCompatResources.getDrawable(context, iconResId)
            drawable?.setTintList(iconTint)
            icon.setImageDrawable(drawable)
        }

        // The background is built last because it needs backgroundTint, which is resolved above.
        background = createBackground(_sizeType, _shapeType)
    }

    private fun dpToPx(dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

    // Small sizes are drawn without a background
    private fun createBackground(sizeType: Int, shapeType: Int) =
        if (sizeType <= 24) {
            null
        } else {
            // Sizes up to 24 get no background at all. An oval is used for shapeType 0 or any size
            // of 48 and above. Otherwise the corner radius is 8 dp at size 32 and 12 dp for any
            // other size; for example, sizeType 40 with shapeType 1 gives a 12 dp radius.
            val shape = if (shapeType == 0 || sizeType >= 48) {
                OvalShape()
            } else {
                val radius = dpToPx(
                    when (sizeType) {
                        32 -> 8
                        else -> 12
                    },
                )
                // Eight equal values set the x and y radius of all four corners.
                RoundRectShape(FloatArray(8) { radius }, null, null)
            }
            ShapeDrawable(shape).apply {
                setTintList(backgroundTint)
            }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = dpToPx(_sizeType).roundToInt()
        // Children are measured at most size px on both axes, and the view then forces itself to
        // exactly size by size whatever the parent asks; for example, sizeType 32 at density 2.0
        // gives a 64 px square.
        val exactlySpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST)
        super.onMeasure(exactlySpec, exactlySpec)
        setMeasuredDimension(size, size)
    }

    fun setImageContent(drawable: Drawable?) {
        drawable?.apply {
            // mutate keeps the tint from reaching other drawables that share the same constant
            // state.
            mutate()
            setTintList(iconTint)
        }
        icon.setImageDrawable(drawable)
        icon.isVisible = drawable != null
        textView.isGone = true
    }

    fun setTextContent(text: CharSequence?) {
        textView.text = text
        // Null text hides the label; the icon is hidden either way.
        textView.isVisible = text != null
        icon.isGone = true
    }

    fun setTextContent(@StringRes resId: Int) {
        textView.setText(resId)
        textView.isVisible = true
        icon.isGone = true
    }

    fun setImageContent(@DrawableRes resId: Int) {
        val drawable = AppCompatResources.getDrawable(context, resId)
        // Unlike the Drawable overload, this one does not mutate, and it shows the icon even when
        // the lookup returns null.
        drawable?.setTintList(iconTint)
        icon.setImageDrawable(drawable)
        icon.isVisible = true
        textView.isGone = true
    }

    companion object
}
