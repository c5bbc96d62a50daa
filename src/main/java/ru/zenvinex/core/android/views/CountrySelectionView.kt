/*
 * Selector field that shows a country's name, with its flag as the left drawable of a SelectorView
 * from the view_country_selector layout. Assigning country pushes the name and a composed flag
 * drawable to that view, and title, enabled state and hint animation are passed straight to it.
 * The flag is built from the country's ISO alpha-2 code: the bitmap resource is scaled, given
 * rounded corners and laid over a coloured rounded background. This view intercepts every touch,
 * so its children never receive touch events.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.ui.getCountryFlagResId
import app.resources2.ResourceDensity
import app.resources2.create
import ru.zenvinex.core.android.R
import ru.zenvinex.core.android.databinding.ViewCountrySelectorBinding
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.utils.toLowerEnglish
import app.viewbinding.AttachedViewBindingDelegate
import androidx.appcompat.content.res.AppCompatResources

class CountrySelectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ResourceDensity by ResourceDensity.create(context) {

    private val ui: ViewCountrySelectorBinding by AttachedViewBindingDelegate(ViewBinder())

    var country: Country? = null
        set(value) {
            // Re-assigning an equal country does nothing, so the flag is not rebuilt.
            if (value == field) return
            field = value
            ui.editCountry.apply {
                // A null country gives empty text and a blank flag.
                selectorText = value?.name ?: ""
                bindFlag(this, value)
            }
        }

    var title: String
        get() = ui.editCountry.title
        set(value) { ui.editCountry.title = value }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        ui.editCountry.setEnabled(enabled)
    }

    fun setHintAnimationEnabled(isEnabled: Boolean) {
        ui.editCountry.hintAnimationEnabled = isEnabled
    }

    init {
        inflate(context, R.layout.view_country_selector, this)
    }

    private fun bindFlag(selectorView: SelectorView, country: Country?) {
        country ?: run {
            // A GradientDrawable with no colour set keeps the left slot filled but draws nothing
            // visible.
            selectorView.setLeftDrawable(GradientDrawable())
            return
        }

        // The code is lowercased with toLowerEnglish before lookup, e.g. "RU" becomes "ru".
        selectorView.setLeftDrawable(getFlagDrawable(country.countryISOAlpha2.value.toLowerEnglish()))
    }

    private fun getFlagDrawable(flagCode: String): Drawable {
        val resId = getCountryFlagResId(context, flagCode)
        val drawable = AppCompatResources.getDrawable(context, resId)
        // The flag resource must be a bitmap; any other drawable type fails this cast.
        val flagBitmap = (drawable as BitmapDrawable).bitmap
        // Scaled to a fixed 24 by 17 pixels with filtering, whatever the screen density.
        val scaledBitmap = Bitmap.createScaledBitmap(flagBitmap, 24, 17, true)
        val roundedDrawable = RoundedBitmapDrawableFactory.create(resources, scaledBitmap)
        roundedDrawable.setCornerRadius(2f.dp().toFloat())
        val backgroundDrawable = GradientDrawable().apply {
            setColor(this@CountrySelectionView.getColor(R.color.flag_background))
            cornerRadius = 2f.dp().toFloat()
        }
        return LayerDrawable(arrayOf(backgroundDrawable, roundedDrawable)).apply {
            // Insets layer 1, the flag, by 1 pixel on each side, so the background shows as a
            // 1-pixel border; e.g. 26 by 19 bounds leave 24 by 17 for the flag.
            setLayerInset(1, 1, 1, 1, 1)
        }
    }

    /**
     * Returning true sends every touch to this view's own onTouchEvent, so the selector and other
     * children get none.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    private class ViewBinder : (ViewGroup) -> ViewCountrySelectorBinding {

        override fun invoke(view: ViewGroup): ViewCountrySelectorBinding {
            return ViewCountrySelectorBinding.bind(view)
        }
    }

    companion object {
        const val ID_COUNTRY_PREFIX = "ic_flag_"

        const val ID_COUNTRY_TYPE = "drawable"
    }
}
