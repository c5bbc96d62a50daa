/*
 * Fills the result screen's binding for one kind of outcome: the icon, title, description,
 * optional time text and submit button label, taken from the color and string resources. The
 * public bind functions either set these views directly or pass to a private show helper. No
 * function clears a view it does not set, so those views keep their layout values. For example,
 * the refunded total and both auto-refund outcomes leave timeText alone, and only the error
 * outcome changes writeChat.
 */
package refund.result

import androidx.core.view.isVisible
import app.refund.navigation.ColorResources
import app.refund.navigation.RefundStrings
import kotlin.math.roundToLong
import refund.CancellationKind
import ru.zenvinex.refund.ui.databinding.RefundResultFragmentBinding

/**
 * The description gets the email; showRequested adds the refund title, the info icon and the time
 * text.
 */
fun bindRefundRequested(
    binding: RefundResultFragmentBinding,
    email: String,
    timeDescription: String,
) {
    with(binding) {
        description.text = binding.root.context.getString(RefundStrings.refundRequestedDescription, email)
        showRequested(
            binding = binding,
            isRefund = true,
            timeDescription = timeDescription
        )
    }
}

/**
 * A null email or time becomes an empty string, so the description is still formatted and timeText
 * is cleared instead of left at its layout value.
 */
fun bindVoidResult(
    binding: RefundResultFragmentBinding,
    email: String?,
    timeDescription: String?,
) {
    with(binding) {
        icon.setImageResource(ColorResources.refundIcon)
        title.text = binding.root.context.getString(RefundStrings.voidTitle)
        description.text = binding.root.context.getString(RefundStrings.voidDescription, email ?: "")
        timeText.text = timeDescription ?: ""
        submitButton.text = binding.root.context.getString(RefundStrings.resultButton)
    }
}

/**
 * Unlike the other outcomes with text, this one leaves timeText untouched.
 */
fun bindVoidRefundedTotal(
    binding: RefundResultFragmentBinding,
    voidRefundedTotal: Long?,
) {
    with(binding) {
        icon.setImageResource(ColorResources.actionPositiveIcon)
        title.text = binding.root.context.getString(RefundStrings.voidRefundedTotalTitle)
        // The amount arrives in kopecks and is shown rounded to whole rubles. For example, 12345
        // becomes 123.45 and then 123, and 12350 becomes 123.5 and then 124. A null total is
        // passed on as a null format argument.
        description.text = binding.root.context.getString(
            RefundStrings.voidRefundedTotalDescription,
            voidRefundedTotal?.toRubAmount()
        )
        submitButton.text = binding.root.context.getString(RefundStrings.resultButton)
    }
}

fun bindExchange(
    binding: RefundResultFragmentBinding,
    email: String,
    category: CancellationKind,
    timeDescription: String,
) {
    with(binding) {
        // Only VOLUNTARY gets the voluntary text; any other kind gets the involuntary one.
        description.text = if (category == CancellationKind.VOLUNTARY)
            binding.root.context.getString(RefundStrings.voluntaryExchangeDescription, email)
        else
            binding.root.context.getString(RefundStrings.involuntaryExchangeDescription, email)

        // isRefund = false makes showRequested use the exchange-requested title.
        showRequested(
            binding = binding,
            isRefund = false,
            timeDescription = timeDescription
        )
    }
}

/**
 * The time description may be null here, unlike in the refund-request and exchange paths.
 */
fun bindTicketRefund(
    binding: RefundResultFragmentBinding,
    email: String,
    timeDescription: String?,
) {
    with(binding) {
        showTicketRefund(
            binding = binding,
            email = email,
            timeDescription = timeDescription
        )
    }
}

/**
 * All error outcomes share this one layout, whatever caused them.
 */
fun bindErrorResult(
    binding: RefundResultFragmentBinding,
) {
    with(binding) {
        showError(binding = binding)
    }
}

fun bindAutoRefundSuccess(
    binding: RefundResultFragmentBinding,
) {
    with(binding) {
        showAutoRefundSuccess(
            binding = binding,
        )
    }
}

fun bindAutoRefundExpire(
    binding: RefundResultFragmentBinding,
) {
    with(binding) {
        showAutoRefundExpire(
            binding = binding,
        )
    }
}

/**
 * Uses the refund icon and the default button label, and sets no time text.
 */
private fun showAutoRefundExpire(
    binding: RefundResultFragmentBinding,
) = binding.run {
    icon.setImageResource(ColorResources.refundIcon)

    title.text = root.context.getString(RefundStrings.autoRefundExpireTitle)
    description.text = root.context.getString(RefundStrings.autoRefundExpireDescription)
    submitButton.text = root.context.getString(RefundStrings.defaultButton)
}

/**
 * Uses the positive icon like the refunded total, but with its own button label.
 */
private fun showAutoRefundSuccess(
    binding: RefundResultFragmentBinding,
) = binding.run {
    icon.setImageResource(ColorResources.actionPositiveIcon)

    title.text = root.context.getString(RefundStrings.autoRefundSuccessTitle)
    description.text = root.context.getString(RefundStrings.autoRefundSuccessDescription)
    submitButton.text = root.context.getString(RefundStrings.autoRefundSuccessButton)
}

private fun showTicketRefund(
    binding: RefundResultFragmentBinding,
    email: String,
    timeDescription: String?,
) = binding.run {
    icon.setImageResource(ColorResources.refundIcon)

    title.text = root.context.getString(RefundStrings.ticketRefundTitle)
    description.text = root.context.getString(RefundStrings.ticketRefundDescription, email)
    // A null time becomes an empty string, which clears the layout's text.
    timeText.text = timeDescription ?: ""
    submitButton.text = root.context.getString(RefundStrings.ticketRefundButton)
}

/**
 * This is the only layout with the negative icon, and the only function that changes writeChat
 * visibility.
 */
private fun showError(
    binding: RefundResultFragmentBinding,
) = binding.run {
    icon.setImageResource(ColorResources.actionNegativeIcon)

    title.text = root.context.getString(RefundStrings.errorTitle)
    description.text = root.context.getString(RefundStrings.errorDescription)
    submitButton.text = root.context.getString(RefundStrings.defaultButton)

    writeChat.isVisible = true
}

/**
 * Shared by the refund-request and exchange paths. The caller sets the description first; this
 * helper sets everything else, with isRefund choosing only the title.
 */
private fun showRequested(
    binding: RefundResultFragmentBinding,
    isRefund: Boolean,
    timeDescription: String,
) = binding.run {
    title.text = if (isRefund) {
        root.context.getString(RefundStrings.refundRequestedTitle)
    } else {
        root.context.getString(RefundStrings.exchangeRequestedTitle)
    }

    icon.setImageResource(ColorResources.infoIcon)

    // Set as given, since these callers pass a non-null time description.
    timeText.text = timeDescription
    submitButton.text = root.context.getString(RefundStrings.resultButton)
}

// Сумма приходит в копейках, показывается в рублях
private fun Long.toRubAmount(): Long = (toFloat() / 100).roundToLong()
