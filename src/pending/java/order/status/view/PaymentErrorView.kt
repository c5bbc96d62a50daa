package order.status.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.colors.resolveColor
import app.locale2.DateUtils
import app.mainflow.AppColors
import app.mainflow.AppDimens
import app.mainflow.AppDrawables
import app.mainflow.AppLayouts
import app.mainflow.LargeResIds
import app.resources2.ResourceDensity
import app.resources2.create
import app.ui.tintDrawableRes
import app.viewbinding.AttachedViewBindingDelegate
import drawables.drawable
import java.util.Date
import ru.zenvinex.mainflow.databinding.ViewOrderPaymentErrorStatusBinding
import ru.zenvinex.mainflow.step_payment.status.view.OrderFlightInfo

/**
 * Card with one message line, an action button and a caption. Each show method sets icon, colour
 * and text. Methods that don't set the button's visibility or the drawable padding keep what the
 * previous call left.
 */
internal class PaymentErrorView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), FlightInfoHolder, ResourceDensity by ResourceDensity.create(context) {

    private val ui by AttachedViewBindingDelegate { view: ViewGroup -> ViewOrderPaymentErrorStatusBinding.bind(view) }

    override val flightInfo: OrderFlightInfo
        get() = ui.flightInfo

    init {
        // Inflates the layout into this card. It has to run before anything reads ui, since the
        // binding looks up these inflated children.
        inflate(context, AppLayouts.layoutPaymentError, this)
        setCardBackgroundColor(context resolveColor AppColors.cardBackground)
        // Pixel sizes are rounded to whole pixels before being turned into floats.
        cardElevation = resources.getDimensionPixelSize(AppDimens.cardElevation).toFloat()
        radius = resources.getDimensionPixelSize(AppDimens.cornerRadius).toFloat()
    }

    fun showCancelledState() {
        with(ui.messageText) {
            // The icon goes in the start slot and is tinted only if the drawable resolved. A null
            // drawable just leaves the slot empty.
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconCancelled)
                    ?.also { it.tintDrawableRes(context, AppColors.textSecondary) },
                null,
                null,
                null
            )
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(AppDimens.drawablePadding)
            setTextColor(ContextCompat.getColor(context, AppColors.textSecondary))
            setText(LargeResIds.paymentCancelled)
        }
        // The action button is left untouched here, so it stays as the last state set it.
        ui.actionCaption.isVisible = false
    }

    fun showRejectedState() {
        with(ui.messageText) {
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconError)
                    ?.also { it.tintDrawableRes(context, AppColors.textSecondary) },
                null,
                null,
                null
            )
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(AppDimens.drawablePadding)
            setTextColor(ContextCompat.getColor(context, AppColors.textSecondary))
            setText(LargeResIds.paymentRejected)
        }
        ui.actionCaption.isVisible = false
    }

    fun showRetryState(
        startNewSearch: () -> Unit,
        isOrderActual: Boolean
    ) {
        with(ui.actionButton) {
            isVisible = true
            setText(LargeResIds.buttonNewSearch)
            setOnClickListener {
                startNewSearch()
            }
        }
        // An actual order uses the primary colour. Otherwise the icon tint and the text use the
        // secondary colour.
        val color = when(isOrderActual) {
            true -> AppColors.textPrimary
            false -> AppColors.textSecondary
        }
        with(ui.messageText) {
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconRetry)
                    ?.also { it.tintDrawableRes(context, color) },
                null,
                null,
                null
            )
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(AppDimens.drawablePadding)
            setTextColor(ContextCompat.getColor(context, color))
            setText(LargeResIds.paymentCancelled)
        }
        ui.actionCaption.isVisible = false
    }

    fun showRefreshState(
        onOrderRefresh: () -> Unit
    ) {
        // The drawable padding isn't set here, so the value from the previous state is kept.
        with(ui.messageText) {
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconRefresh)
                    ?.also { it.tintDrawableRes(context, AppColors.textWarning) },
                null,
                null,
                null
            )
            setTextColor(ContextCompat.getColor(context, AppColors.textWarning))
            setText(LargeResIds.orderLoadError)
        }
        with(ui.actionButton) {
            isVisible = true
            setText(LargeResIds.buttonRefresh)
            setOnClickListener {
                onOrderRefresh()
            }
        }
        // This is the only state that shows the caption. Every other state hides it.
        with(ui.actionCaption) {
            isVisible = true
            setText(LargeResIds.orderLoadErrorCaption)
        }
    }

    fun showPendingState(
        isOrderActual: Boolean
    ) {
        ui.actionButton.isVisible = false
        val color = when(isOrderActual) {
            true -> AppColors.textPrimary
            false -> AppColors.textSecondary
        }
        with(ui.messageText) {
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconRefresh)
                    ?.also { it.tintDrawableRes(context, color) },
                null,
                null,
                null
            )
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(AppDimens.drawablePadding)
            setTextColor(ContextCompat.getColor(context, color))
            setText(LargeResIds.orderPending)
        }
        ui.actionCaption.isVisible = false
    }

    fun showExpirationCountdown(
        bookingExpirationDate: Date?
    ) {
        ui.actionButton.isVisible = false
        with(ui.messageText) {
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconError)
                    ?.also { it.tintDrawableRes(context, AppColors.textWarning) },
                null,
                null,
                null
            )
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(AppDimens.drawablePadding)
            setTextColor(ContextCompat.getColor(context, AppColors.textWarning))
            // Computed once per call and truncated to an int, so the text doesn't count down by
            // itself. It must be called again to refresh.
            val minutesLeft = DateUtils.minutesBetween(
                bookingExpirationDate,
                Date()
            ).toInt()
            // Any positive count, for example 5, goes into the countdown string. Zero or a
            // negative count shows the expired text instead.
            text = if (minutesLeft > 0) {
                context.getString(LargeResIds.bookingExpiresIn, minutesLeft)
            } else {
                context.getString(LargeResIds.bookingExpired)
            }
        }
        ui.actionCaption.isVisible = false
    }

    fun showSearchAgainState(
        startNewSearch: () -> Unit
    ) {
        with(ui.actionButton) {
            isVisible = true
            setText(LargeResIds.buttonSearchAgain)
            setOnClickListener {
                startNewSearch()
            }
        }
        with(ui.messageText) {
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconError)
                    ?.also { it.tintDrawableRes(context, AppColors.textSecondary) },
                null,
                null,
                null
            )
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(AppDimens.drawablePadding)
            setTextColor(ContextCompat.getColor(context, AppColors.textSecondary))
            setText(LargeResIds.paymentRejected)
        }
        ui.actionCaption.isVisible = false
    }

    fun showUnavailableState(
        isOrderActual: Boolean
    ) {
        ui.actionButton.isVisible = false
        val color = when(isOrderActual) {
            true -> AppColors.textPrimary
            false -> AppColors.textSecondary
        }
        with(ui.messageText) {
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconRetry)
                    ?.also { it.tintDrawableRes(context, color) },
                null,
                null,
                null
            )
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(AppDimens.drawablePadding)
            setTextColor(ContextCompat.getColor(context, color))
            setText(LargeResIds.ticketsUnavailable)
        }
        ui.actionCaption.isVisible = false
    }

    fun showRefreshRetryState(
        onOrderRefresh: (() -> Unit)?,
        isOrderActual: Boolean
    ) {
        with(ui.actionButton) {
            isVisible = true
            setText(LargeResIds.buttonRefresh)
            // With a null callback the button is still shown, but tapping it does nothing.
            setOnClickListener {
                onOrderRefresh?.invoke()
            }
        }
        val color = when(isOrderActual) {
            true -> AppColors.textPrimary
            false -> AppColors.textSecondary
        }
        with(ui.messageText) {
            setCompoundDrawablesWithIntrinsicBounds(
                drawable(AppDrawables.iconError)
                    ?.also { it.tintDrawableRes(context, color) },
                null,
                null,
                null
            )
            compoundDrawablePadding =
                context.resources.getDimensionPixelSize(AppDimens.drawablePadding)
            setTextColor(ContextCompat.getColor(context, color))
            setText(LargeResIds.statusCheckError)
        }
        ui.actionCaption.isVisible = false
    }
}
