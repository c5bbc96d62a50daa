/*
 * Custom ConstraintLayout that displays one passenger's details. The init block inflates the
 * layout straight into this view, and the ui delegate binds its children. setPassenger writes the
 * name and birthday. Then it handles citizenship, document, email, phone and expiry date the same
 * way: for a non-blank value it shows the field with its title and divider, and for a null or
 * blank value it sets all three to GONE, so the row takes no space.
 */
package ru.zenvinex.passenger_and_tickets_detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import app.locale2.DateUtils
import app.passengerdetail.PassengerDetailUiModel
import app.ids.LayoutRes
import app.resources.StringRes
import viewbinding.ViewGroupBindingProperty

import ru.zenvinex.app.databinding.ViewPassengerDetailBinding

class PassengerDetailView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the inflated children directly to this view, which the
        // binding needs before ui is read.
        inflate(context, LayoutRes.view_passenger_detail, this)
    }

    /**
     * Only the value view gets text. Title and divider just follow its visibility.
     */
    private fun setEmail(email: String?) {
        when {
            email.isNullOrBlank().not() -> {
                ui.email.setText(email)
                ui.email.visibility = View.VISIBLE
                ui.emailTitle.visibility = View.VISIBLE
                ui.emailDivider.visibility = View.VISIBLE
            }
            else -> {
                ui.email.visibility = View.GONE
                ui.emailTitle.visibility = View.GONE
                ui.emailDivider.visibility = View.GONE
            }
        }
    }

    private fun setPhone(phone: String?) {
        when {
            phone.isNullOrBlank().not() -> {
                ui.phone.setText(phone)
                ui.phone.visibility = View.VISIBLE
                ui.phoneTitle.visibility = View.VISIBLE
                ui.phoneDivider.visibility = View.VISIBLE
            }
            else -> {
                ui.phone.visibility = View.GONE
                ui.phoneTitle.visibility = View.GONE
                ui.phoneDivider.visibility = View.GONE
            }
        }
    }

    fun setPassenger(model: PassengerDetailUiModel) {
        ui.thirteenthText.text = model.fullName
        // A null birthday leaves firstText untouched, so a reused view keeps whatever text it held
        // before.
        model.birthday?.let {
            ui.firstText.text = DateUtils.formatFromString(it)
        }
        when {
            model.citizenship.isNullOrBlank().not() -> {
                ui.citizenship.text = model.citizenship
                ui.citizenship.visibility = View.VISIBLE
                ui.citizenshipTitle.visibility = View.VISIBLE
                ui.citizenshipDivider.visibility = View.VISIBLE
            }
            else -> {
                ui.citizenship.visibility = View.GONE
                ui.citizenshipTitle.visibility = View.GONE
                ui.citizenshipDivider.visibility = View.GONE
            }
        }
        when {
            model.document.isNullOrBlank().not() -> {
                ui.document.text = model.document
                ui.document.visibility = View.VISIBLE
                ui.documentTitle.visibility = View.VISIBLE
                ui.documentDivider.visibility = View.VISIBLE
            }
            else -> {
                ui.document.visibility = View.GONE
                ui.documentTitle.visibility = View.GONE
                ui.documentDivider.visibility = View.GONE
            }
        }
        setEmail(model.email)
        setPhone(model.phone)
        // The blank check runs on the formatted text, not on the raw expiredDate string.
        val expireDate = model.expiredDate?.let { DateUtils.formatFromString(it) }
        when {
            expireDate.isNullOrBlank().not() -> {
                // The formatted date fills a placeholder in a string resource rather than being
                // shown on its own.
                ui.expireDate.text = context.getString(StringRes.passenger_detail_expire_date, expireDate)
                ui.expireDate.visibility = View.VISIBLE
                ui.expireDateTitle.visibility = View.VISIBLE
                ui.expireDateDivider.visibility = View.VISIBLE
            }
            else -> {
                ui.expireDate.visibility = View.GONE
                ui.expireDateTitle.visibility = View.GONE
                ui.expireDateDivider.visibility = View.GONE
            }
        }
    }

    /**
     * Kotlin creates this delegate after the init block in declaration order, so ui must not be
     * read from init.
     */
    private val ui: ViewPassengerDetailBinding by ViewGroupBindingProperty { view: ViewGroup ->
        ViewPassengerDetailBinding.bind(view)
    }
}
