/*
 * Binds a payment step screen's view binding to several view models. Each public bind entry point
 * forwards to a private setup function. That function subscribes to a view model stream and passes
 * each emission to a render function. Render functions receive a binding supplier rather than the
 * binding, call it on every emission and return early when it yields null. The order status area
 * is refreshed by reading the old card's info text, removing that card, adding a new one and
 * logging the loading message if it changed. Toolbar and push settings read their flags once and
 * attach listeners once at setup.
 */
package mainflow.step_payment.root

import android.content.Context
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.analytics.booking.NotificationType
import app.booking.status.StatusViewModel
import app.common.text.asString
import app.fragment.BaseFragment
import app.mainflow.R
import app.payment.information.InformationViewModel
import app.payment.information.PaymentState
import push.settings.PushSettingsPresenter as PushNotificationsViewModel
import text.UiText
import app.ui.observeNonNull
import app.ui.showCoordinatorMessage
import issuing.paymentdetails.IssuingOrderPaymentDetailsState
import kotlinx.coroutines.launch
import mainflow.paymentsummary.PaymentSummaryViewModel
import order.status.view.OrderStatusState
import order.status.view.ProcessingStatusView
import order.status.view.createOrderStatusView
import payment.chooser.PaymentTypeChooserData
import payment.selector.PaymentButtonState
import payment.selector.PaymentSelectorViewModel
import ru.zenvinex.core.main.model.PaymentType
import ru.zenvinex.mainflow.databinding.StepPaymentFragmentBinding

/**
 * Every bind function has the same shape: it takes the binding supplier plus one view model and
 * forwards both unchanged, so any null handling happens later, on each emission.
 */
internal fun BaseFragment.bindPaymentStatus(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: InformationViewModel,
) {
    observePaymentStatus(getUi, viewModel)
}

internal fun BaseFragment.bindLoading(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: StatusViewModel,
) {
    observeLoading(getUi, viewModel)
}

internal fun BaseFragment.bindPaymentTypes(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: PaymentSelectorViewModel,
) {
    observePaymentTypes(getUi, viewModel)
}

internal fun BaseFragment.bindIssuingOrderDetails(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: PaymentSummaryViewModel,
) {
    observeIssuingOrderDetails(getUi, viewModel)
}

internal fun BaseFragment.bindOrderStatus(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: StatusViewModel,
) {
    observeOrderStatus(getUi, viewModel)
}

internal fun BaseFragment.bindToolbar(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: StepPaymentToolbarViewModel,
) {
    setupToolbar(getUi, viewModel)
}

internal fun BaseFragment.bindPushNotifications(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: PushNotificationsViewModel,
) {
    setupPushNotifications(getUi, viewModel)
}

private fun BaseFragment.observePaymentStatus(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: InformationViewModel,
) {
    // Every emitted PaymentState is rendered, and each render of a non-NONE state sends a
    // notification again, even when the state has not changed.
    observeViewLifecycle(viewModel.state) { state ->
        renderPaymentStatus(getUi, viewModel, state)
    }
}

private fun renderPaymentStatus(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: InformationViewModel,
    state: PaymentState,
) {
    val ui = getUi() ?: return
    // Each handled non-NONE branch styles and shows paymentErrorInformation. It then resolves that
    // branch's title string through the root view's context and sends it as the notification
    // subtitle.
    when (state) {
        PaymentState.CANCELLED_BY_PAYMENT_ERROR -> {
            // CANCELLED_BY_PAYMENT_ERROR and CANCELLED pass the same style argument and the same
            // PAYMENT_FAILED type, and differ only in subtitle.
            ui.paymentErrorInformation.applyState(2)
            ui.paymentErrorInformation.setTitle(R.string.payment_cancelled_title)
            ui.paymentErrorInformation.setSubtitle(R.string.payment_error_subtitle)
            ui.paymentErrorInformation.isVisible = true
            val notificationSubtitle = ui.root.context.getString(R.string.payment_cancelled_title)
            viewModel.sendNotification(notificationSubtitle, NotificationType.PAYMENT_FAILED)
        }

        PaymentState.CANCELLED_BY_USER -> {
            // This branch passes the same style argument as FIRST_PAYMENT_ACCEPTED, but its own
            // notification type.
            ui.paymentErrorInformation.applyState(1)
            ui.paymentErrorInformation.setTitle(R.string.payment_cancelled_by_user_title)
            ui.paymentErrorInformation.setSubtitle(R.string.payment_cancelled_by_user_subtitle)
            ui.paymentErrorInformation.isVisible = true
            val notificationSubtitle = ui.root.context.getString(R.string.payment_cancelled_by_user_title)
            viewModel.sendNotification(notificationSubtitle, NotificationType.FIRST_PAYMENT_RETURNED)
        }

        PaymentState.FIRST_PAYMENT_ACCEPTED -> {
            ui.paymentErrorInformation.applyState(1)
            ui.paymentErrorInformation.setTitle(R.string.first_payment_accepted_title)
            ui.paymentErrorInformation.setSubtitle(R.string.first_payment_accepted_subtitle)
            ui.paymentErrorInformation.isVisible = true
            val notificationSubtitle = ui.root.context.getString(R.string.first_payment_accepted_title)
            viewModel.sendNotification(notificationSubtitle, NotificationType.FIRST_PAYMENT_ACCEPTED)
        }

        PaymentState.CANCELLED -> {
            ui.paymentErrorInformation.applyState(2)
            ui.paymentErrorInformation.setTitle(R.string.payment_cancelled_title)
            ui.paymentErrorInformation.setSubtitle(R.string.payment_cancelled_subtitle)
            ui.paymentErrorInformation.isVisible = true
            val notificationSubtitle = ui.root.context.getString(R.string.payment_cancelled_title)
            viewModel.sendNotification(notificationSubtitle, NotificationType.PAYMENT_FAILED)
        }

        PaymentState.NONE -> {
            // NONE only hides the panel and sends nothing, so the last title and subtitle stay on
            // the hidden view until another state overwrites them.
            ui.paymentErrorInformation.isVisible = false
        }
    }
}

private fun BaseFragment.observeLoading(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: StatusViewModel,
) {
    // Collection runs in the fragment's lifecycleScope. A null binding skips only that emission
    // through return@collect, and collection continues.
    lifecycleScope.launch {
        viewModel.loadingFlow.collect { isLoading ->
            val ui = getUi() ?: return@collect
            ui.loader.isVisible = isLoading
        }
    }
}

private fun BaseFragment.observePaymentTypes(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: PaymentSelectorViewModel,
) {
    // Three independent streams drive the chooser: the selected type, the chooser data and the
    // button state, and each touches a different part of choosePaymentTypeView.
    observeNullableViewLifecycle(viewModel.getSelectedPaymentType()) { selectedType ->
        renderSelectedPaymentType(getUi, selectedType)
    }
    observeNullableViewLifecycle(viewModel.paymentDetails) { data ->
        renderPaymentTypes(getUi, viewModel, data)
    }
    observeViewLifecycle(viewModel.buttonState) { state ->
        renderPaymentTypeVisibility(getUi, state)
    }
}

private fun renderPaymentTypes(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: PaymentSelectorViewModel,
    data: PaymentTypeChooserData?,
) {
    val ui = getUi() ?: return
    // Null data leaves the chooser exactly as it was last bound.
    data ?: return
    // For example, two payment types give true and the plural title. One type, or an empty list,
    // takes the else branch instead.
    val hasManyOptions = data.paymentTypes.size > 1
    ui.choosePaymentTypeView.paymentTypeChooser.bindPaymentTypes(
        paymentTypeChooserData = data,
        moreThanOnePaymentType = hasManyOptions,
        changeSelectedPayment = viewModel::selectPaymentType,
        isVisibleBenefitsInfo = viewModel.hasGdsPaymentType(),
        navigateToAboutAcquiring = viewModel::openWebView,
    )
    if (hasManyOptions) {
        ui.choosePaymentTypeView.setTitle(R.string.choose_payment_type_title)
    } else {
        // This runs after bindPaymentTypes, so with a single option any selection present after
        // binding is cleared.
        ui.choosePaymentTypeView.paymentTypeChooser.clearSelection()
        ui.choosePaymentTypeView.setTitle(R.string.payment_type_title)
    }
}

private fun renderPaymentTypeVisibility(
    getUi: () -> StepPaymentFragmentBinding?,
    state: PaymentButtonState,
) {
    val ui = getUi() ?: return
    // Visibility and enabled come from separate fields, so the chooser can be shown but disabled.
    ui.choosePaymentTypeView.isVisible = state.isVisible
    ui.choosePaymentTypeView.paymentTypeChooser.isEnabled = state.isEnabled
}

private fun renderSelectedPaymentType(
    getUi: () -> StepPaymentFragmentBinding?,
    type: PaymentType?,
) {
    val ui = getUi() ?: return
    // A null type keeps whatever selection the chooser already has.
    type ?: return
    ui.choosePaymentTypeView.paymentTypeChooser.selectPaymentType(type)
}

private fun BaseFragment.observeIssuingOrderDetails(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: PaymentSummaryViewModel,
) {
    observeNullableViewLifecycle(viewModel.paymentState) { state ->
        renderIssuingOrderDetails(getUi, state)
    }
}

private fun renderIssuingOrderDetails(
    getUi: () -> StepPaymentFragmentBinding?,
    state: IssuingOrderPaymentDetailsState?,
) {
    val ui = getUi() ?: return
    // A null state hides the view without binding it. A non-null state is always bound, even when
    // its isVisible flag keeps the view hidden.
    ui.issuingOrderPaymentDetailsView.isVisible = state?.isVisible ?: false
    state?.let { ui.issuingOrderPaymentDetailsView.bindState(it) }
}

private fun BaseFragment.observeOrderStatus(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: StatusViewModel,
) {
    observeNullableViewLifecycle(viewModel.action) { status ->
        renderOrderStatus(getUi, viewModel, status)
    }
}

private fun BaseFragment.renderOrderStatus(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: StatusViewModel,
    status: OrderStatusState?,
) {
    val ui = getUi() ?: return
    // Visibility is set before the null check, so a null status hides the container but leaves the
    // old card inside it.
    ui.orderStatusViewContainer.isVisible = status != null
    status ?: return
    // The old text must be read before removeOrderStatusCard runs, because removal discards the
    // only view that holds it.
    val previousInfoText = readOrderStatusInfoText(getUi)
    removeOrderStatusCard(getUi)
    // The false passed here reaches createOrderStatusView as cancelingOrderInProgress.
    showOrderStatusCard(getUi, viewModel, status, false)
    syncSelectedPaymentLabel(
        viewModel = viewModel,
        status = status,
        previousInfoText = previousInfoText,
        context = ui.orderStatusViewContainer.context,
    )
}

private fun BaseFragment.showOrderStatusCard(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: StatusViewModel,
    status: OrderStatusState,
    animate: Boolean,
) {
    val ui = getUi() ?: return
    // Both sides share one margin value, while top and bottom come from their own dimension
    // resources.
    val topMargin = resources.getDimensionPixelSize(R.dimen.order_status_top_margin)
    val bottomMargin = resources.getDimensionPixelSize(R.dimen.order_status_bottom_margin)
    val sideMargin = resources.getDimensionPixelSize(R.dimen.order_status_side_margin)
    val layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT,
    ).apply {
        setMargins(sideMargin, topMargin, sideMargin, bottomMargin)
    }
    val orderStatusView = ui.root.context.createOrderStatusView(
        state = status,
        viewModel = viewModel,
        cancelingOrderInProgress = animate,
        onShownStatus = viewModel::sendPaymentPageLoadEvent,
    )
    // The animation is loaded from the fragment's context and started after addView, so every new
    // status card plays base_pull_out as it appears.
    val animation = AnimationUtils.loadAnimation(context, R.anim.base_pull_out)
    ui.orderStatusViewContainer.addView(orderStatusView, layoutParams)
    orderStatusView.startAnimation(animation)
}

private fun removeOrderStatusCard(getUi: () -> StepPaymentFragmentBinding?) {
    val ui = getUi() ?: return
    // Only the child at index 0 is examined, and only a CardView is removed. If that child is
    // anything else, nothing is removed and the new card is added alongside it.
    val orderCardView = ui.orderStatusViewContainer.getChildAt(0) as? CardView ?: return
    ui.orderStatusViewContainer.removeView(orderCardView)
}

private fun readOrderStatusInfoText(
    getUi: () -> StepPaymentFragmentBinding?,
): String? {
    val ui = getUi() ?: return null
    // The result is null when the container is empty or the first child is not a
    // ProcessingStatusView.
    val previousView = ui.orderStatusViewContainer.getChildAt(0) as? CardView
    return (previousView as? ProcessingStatusView)?.infoText
}

// Logs the loading status only when its text differs from the one shown before.
private fun syncSelectedPaymentLabel(
    viewModel: StatusViewModel,
    status: OrderStatusState?,
    previousInfoText: String?,
    context: Context,
) {
    // Statuses other than LoadingWrapperState, and wrappers whose loadingState is null, log
    // nothing.
    val loadingWrapper = status as? OrderStatusState.LoadingWrapperState ?: return
    val loadingState = loadingWrapper.loadingState ?: return
    val newInfoText = loadingState.message.asString(context)
    // For example, with no previous card previousInfoText is null, so any resolved message logs
    // once. If the new card shows the same text as the old one, no event is sent.
    val shouldLogNewStatus = previousInfoText != newInfoText
    if (shouldLogNewStatus) {
        viewModel.logStatusEvent(loadingState, newInfoText)
    }
}

private fun BaseFragment.setupToolbar(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: StepPaymentToolbarViewModel,
) {
    val ui = getUi() ?: return
    // Only the copy action returns true and consumes the click; every other menu item returns
    // false.
    ui.toolbar.setOnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.action_copy_booking_id -> {
                viewModel.copyBookingId()
                true
            }

            else -> false
        }
    }
    // These lambdas use the binding captured once at setup, not the supplier, so they keep writing
    // to that same binding instance.
    observeViewLifecycle(viewModel.copiedEvent) {
        // Each copiedEvent emission shows the confirmation message once.
        ui.coordinatorLayout.showCoordinatorMessage(
            uiText = UiText.fromRes(R.string.booking_id_copied),
        )
    }
    observeViewLifecycle(viewModel.title) { bookingId ->
        ui.toolbar.title = getString(R.string.booking_toolbar_title).format(bookingId)
        // The copy action is made visible here, only after a title has been emitted.
        ui.toolbar.menu
            .findItem(R.id.action_copy_booking_id)
            ?.isVisible = true
    }
}

private fun BaseFragment.setupPushNotifications(
    getUi: () -> StepPaymentFragmentBinding?,
    viewModel: PushNotificationsViewModel,
) {
    val ui = getUi() ?: return
    // These availability and enabled flags are read once at setup and are not observed afterwards.
    ui.pushNotificationTitle.isVisible = viewModel.isPushAvailable
    ui.pushNotificationBlock.isVisible = viewModel.isPushAvailable
    ui.pushNotificationBlock
        .getServicePushNotificationsToggle()
        .isVisible = viewModel.isPushEnabled
    ui.pushNotificationBlock
        .getVallaNexNotificationToggle()
        .isVisible = viewModel.isSecondaryEnabled

    // The checked state follows pushState through observeNonNull, scoped to viewLifecycleOwner, so
    // null values leave the toggle untouched.
    viewModel.pushState.observeNonNull(
        viewLifecycleOwner,
        ui.pushNotificationBlock.getServicePushNotificationsToggle()::setChecked,
    )
    // The listener ignores its argument, so any change of this toggle calls
    // enablePushNotifications.
    ui.pushNotificationBlock
        .getServicePushNotificationsToggle()
        .toggleListener = { _ ->
            viewModel.enablePushNotifications()
        }
    // secondaryState drives this toggle's checked state in the same way as pushState drives the
    // service toggle.
    viewModel.secondaryState.observeNonNull(
        viewLifecycleOwner,
        ui.pushNotificationBlock.getVallaNexNotificationToggle()::setChecked,
    )
    // Any change of this toggle calls disablePushNotifications, whatever the new checked value is.
    ui.pushNotificationBlock
        .getVallaNexNotificationToggle()
        .toggleListener = { _ -> viewModel.disablePushNotifications() }
}
