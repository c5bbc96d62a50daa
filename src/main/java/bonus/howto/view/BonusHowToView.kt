/*
 * A row view that inflates its own layout and is driven only through the fluent Updater returned
 * by create(). Each setter writes into the lazily bound views and returns the same Updater so
 * calls chain, and getView() ends the chain with the view to add to a parent. The value label
 * shows either an amount with a suffix string or a percentage. The checkbox and infinity icons
 * share one slot, and at most one of them is visible.
 */
package bonus.howto.view

import android.annotation.SuppressLint
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import bonus.BonusLayouts
import bonus.BonusStrings
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import java.text.DecimalFormat
import ru.zenvinex.bonus.databinding.BonusViewHowtoBinding

class BonusHowToView private constructor(context: Context) : LinearLayout(context) {

    companion object {
        /**
         * Returns the Updater, not the view: callers chain setters and then call getView().
         */
        fun create(context: Context) = BonusHowToView(context).Updater()
    }

    // Binds at once in the layout editor, lazily at runtime
    private val ui: BonusViewHowtoBinding by if (isInEditMode) {
        EagerViewBindingProperty<ViewGroup, BonusViewHowtoBinding>(BonusViewHowtoBinding.bind(this))
    } else {
        LazyViewBindingProperty<ViewGroup, BonusViewHowtoBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> BonusViewHowtoBinding.bind(viewGroup) }
    }

    inner class Updater {

        fun getView(): BonusHowToView {
            return this@BonusHowToView
        }

        @SuppressLint("SetTextI18n")
        fun setAmount(amount: Long): Updater {
            ui.tvValue.text = "$amount ${resources.getString(BonusStrings.amountSuffix)}"
            return this
        }

        @SuppressLint("SetTextI18n")
        fun setPercent(amount: Double): Updater {
            // The fraction is scaled by 100 and printed with up to two decimals, dropping trailing
            // zeros: 0.125 gives "12.5%", 0.05 gives "5%". The decimal separator follows the
            // default locale.
            val percent = DecimalFormat("#.##").format(amount * 100)
            ui.tvValue.text = "$percent%"
            return this
        }

        /**
         * False goes through hideIcons, so the infinity icon is hidden as well.
         */
        fun setCheckboxVisible(isVisible: Boolean): Updater {
            return if (isVisible) {
                ui.bonusHowToCheckbox.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the icon slot's space, so the row does not
                // shift when icons swap.
                ui.bonusHowToInfinity.visibility = View.INVISIBLE
                this
            } else {
                hideIcons()
            }
        }

        fun showInfinity(): Updater {
            ui.bonusHowToInfinity.visibility = View.VISIBLE
            ui.bonusHowToCheckbox.visibility = View.INVISIBLE
            return this
        }

        fun hideIcons(): Updater {
            ui.bonusHowToInfinity.visibility = View.INVISIBLE
            ui.bonusHowToCheckbox.visibility = View.INVISIBLE
            return this
        }

        fun setTitle(title: Spanned): Updater {
            ui.tvTitle.text = title
            return this
        }

        fun setTitleResId(titleResId: Int): Updater {
            ui.tvTitle.setText(titleResId)
            return this
        }
    }

    init {
        // Inflates into this view. At runtime the binding is looked up lazily on the first ui
        // access, which comes after this inflation.
        inflate(context, BonusLayouts.bonusViewHowto, this)
    }
}
