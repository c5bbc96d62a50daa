/*
 * Base row for the payment chooser: each subclass names a PaymentType and inflates a layout, and
 * this class drives that layout's price text and radio button. The views are found by id on every
 * access with non-null assertions, so a subclass must inflate before price, selectable or check
 * calls.
 */
package app.payment.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zenvinex.core.main.model.PaymentType

abstract class PaymentOptionView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val paymentType: PaymentType

    /**
     * Skips the write when unchanged, so a new row keeps the layout's own text until a non-null
     * price is set.
     */
    var price: String? = null
        set(value) {
            if (field != value) {
                field = value

                priceView.text = value
            }
        }


    private val priceView: TextView
        get() = findViewById(R.id.priceTextView)!!

    private val rbSelected: RadioButton
        get() = findViewById(R.id.rbSelected)!!

    /**
     * Starts false without touching the button, so the layout's visibility stands until true is
     * set; false afterwards uses GONE.
     */
    var selectable = false
        set(value) {
            if (field != value) {
                field = value

                rbSelected.visibility = if (field) View.VISIBLE else View.GONE
            }
        }

    fun setChecked(selected: Boolean) {
        rbSelected.isChecked = selected
    }

    /** Marks the option as the chosen one, as the step 2 chooser calls it. */
    fun markSelected(selected: Boolean) = setChecked(selected)

    /**
     * Does not call super, so only the radio button is disabled and the row's own enabled state
     * stays as it was.
     */
    override fun setEnabled(enabled: Boolean) {
        rbSelected.isEnabled = enabled
    }

}
