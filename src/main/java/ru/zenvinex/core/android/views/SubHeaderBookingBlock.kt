/*
 * Shows a rounded, flat card with a title and icon for charter or special-fare flights, and hides
 * itself for error and regular ones. Assigning flightType drives everything: the setter picks a
 * branch, and the show methods set visibility, fill the binding's title and icon, and bind a root
 * click that reports the matching AboutClickType to aboutClickListener. The init block only styles
 * the card, so content appears only after flightType changes.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.common.text.ColorRes
import app.common.text.DimenRes
import app.common.text.DividerDefaults
import app.resources.StringRes
import app.ui.getViewDimensionPixelSize
import by.kirich1409.viewbindingdelegate.viewBinding
import colors.resolveColor
import com.google.android.material.card.MaterialCardView
import ru.zenvinex.core.android.databinding.CoreViewBlockSuperSplitBinding

class SubHeaderBookingBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Callback with a default no-op body, so implementers override only the method they need.
     */
    interface AboutClickListener {
        enum class AboutClickType {
            SMART_ROUTE,
            CHARTER,
            SPECIAL_FARE
        }

        fun onAboutClick(type: AboutClickType) {}
    }

    private val ui by viewBinding { group ->
        CoreViewBlockSuperSplitBinding.inflate(LayoutInflater.from(context), group)
    }

    /**
     * Defaults to a no-op listener, so clicks before assignment are dropped. The click lambdas
     * read this property at click time, so a listener assigned later takes effect on the next
     * click.
     */
    var aboutClickListener: AboutClickListener = object : AboutClickListener {}

    var flightType = REGULAR
        set(flightType) {
            // Reassigning the current value does nothing, and that includes a first assignment of
            // REGULAR, since it is the initial value. Strings other than the four constants match
            // no branch but are still stored.
            if (field != flightType) {
                when (flightType) {
                    ERROR -> visibility = GONE
                    REGULAR -> visibility = GONE
                    CHARTER -> showCharterBlock()
                    SPECIAL_FARE -> showSpecialFareBlock()
                }
            }
            field = flightType
        }

    init {
        val cornerRadius = getViewDimensionPixelSize(DimenRes.subHeaderCornerRadius)
        cardElevation = 0.0f
        setCardBackgroundColor(context.resolveColor(ColorRes.subHeaderBackground))
        shapeAppearanceModel = shapeAppearanceModel
            .toBuilder()
            .setAllCornerSizes(cornerRadius.toFloat())
            .build()
    }

    private fun showCharterBlock() {
        visibility = VISIBLE
        setTitle(StringRes.charterTitle)
        setIcon(DividerDefaults.charterIcon)
        // The click is set on the binding root, and each show call replaces the previous listener,
        // so switching between charter and special fare reports the new type.
        ui.root.setOnClickListener {
            aboutClickListener.onAboutClick(AboutClickListener.AboutClickType.CHARTER)
        }
    }

    private fun showSpecialFareBlock() {
        visibility = VISIBLE
        setTitle(StringRes.specialFareTitle)
        setIcon(DividerDefaults.specialFareIcon)
        ui.root.setOnClickListener {
            aboutClickListener.onAboutClick(AboutClickListener.AboutClickType.SPECIAL_FARE)
        }
    }

    private fun setIcon(res: Int) {
        ui.icon.setImageResource(res)
    }

    private fun setTitle(res: Int) {
        ui.title.text = resources.getString(res)
    }

    companion object {
        const val CHARTER = "charter"
        const val SPECIAL_FARE = "special_fare"
        const val ERROR = "error"
        const val REGULAR = "regular"
    }
}
