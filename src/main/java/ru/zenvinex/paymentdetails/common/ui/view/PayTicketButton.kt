/*
 * Shows a loading-capable pay button in one of two looks, picked by payment type. Google Pay
 * acquiring gets an icon-only button with its own background. Every other type, including null,
 * gets a price label, a loading state and the regular pay background.
 */
package ru.zenvinex.paymentdetails.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import colors.ColorResolver
import com.google.android.material.button.MaterialButton
import commonres.DimenRes
import commonres.IdRes
import app.resources.StringRes
import ru.zenvinex.core.android.views.loading_button.PrimaryLargeLoadingButton
import ru.zenvinex.core.main.model.PaymentType

internal class PayTicketButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PrimaryLargeLoadingButton(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
) {

    init {
        // Icons keep their own colours.
        btn.iconTint = null
    }

    fun applyPaymentType(
        type: PaymentType?,
        price: String?,
        isLoading: Boolean = false
    ) {
        // The loading flag is applied only in the else branch, so for Google Pay the current
        // loading state stays as it was.
        if (type == PaymentType.ACQUIRING_GOOGLE_PAY) {
            // Here the inner button's text is cleared directly, while the other branch sets text
            // through this view's own property.
            btn.text = null
            btn.icon = AppCompatResources.getDrawable(context, DimenRes.googlePayIcon)
            btn.iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            backgroundTintList = ColorResolver.resolveColorStateList(context, IdRes.googlePayButtonBackground)
        } else {
            text = context.getString(StringRes.payWithPrice, price)
            loading = isLoading
            btn.icon = null
            backgroundTintList = ColorResolver.resolveColorStateList(context, IdRes.payButtonBackground)
        }
    }
}
