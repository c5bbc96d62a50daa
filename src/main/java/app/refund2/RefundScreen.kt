/*
 * Renders the refund flow screen: a scaffold whose header back button either pops this screen's
 * own navigation stack or sends a close event, a scrolling card holding RefundContent, and an
 * optional reason bottom sheet. Navigation comes from RefundEffect.Navigate values collected while
 * the lifecycle is at least STARTED, applied to the NavController created here and also handed to
 * RefundContent. The sheet flag is a saveable state object shared with RefundContent; choosing a
 * reason sends ReasonClick and closes the sheet.
 */
package app.refund2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.theme.AppTheme
import app.uploader.UploaderEvent
import refund.navigation.RefundRoute
import refund.navigation.toRouteName
import components.RefundHeader as refundHeader
import refund.ui2.RefundReasonBottomSheet as updateReasonBottomSheet
import designsystem.Dimens

@Composable
internal fun RefundScreen(
    state: RefundUiState,
    onUploaderTriggerEvent: (UploaderEvent) -> Unit,
    onTriggerEvent: (RefundEvent) -> Unit,
    refundEffect: Flow<RefundEffect>
) {
    // This NavController is local to the screen; the effect collector, the back handler and
    // RefundContent all act on this same instance, so routes pushed by effects are the ones the
    // back button pops.
    val navHost = rememberNavController()
    val currentBackStage by navHost.currentBackStackEntryAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, the effect starts once when the screen enters composition and is not
    // restarted when refundEffect or lifecycleOwner change.
    LaunchedEffect(Unit) {
        // Collection runs in this effect's scope, and flowWithLifecycle pauses it below STARTED,
        // so navigation effects are not applied while the screen is in the background.
        launch {
            refundEffect
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collect { effect ->
                    when (effect) {
                        is RefundEffect.Navigate -> {
                            // Each effect route is turned into its string name with toRouteName
                            // before navigating.
                            navHost.navigate(effect.route.toRouteName())
                        }
                    }
                }
        }
    }
    Scaffold(
        topBar = {
            refundHeader(
                isBackButtonVisible = state.screenState.isVisibleState()
            ) {
                // The route is read when the button is clicked, so it reflects whatever
                // destination is on top at that moment.
                val route = currentBackStage?.destination?.route
                navHost.handleBackPress(
                    route,
                    state.isRefundSmartEnabled
                ) {
                    onTriggerEvent(RefundEvent.CloseButtonClick)
                }
            }
        },
        containerColor = AppTheme.colors.screenBackground
    ) { paddingValues ->
        var showBottomSheet = rememberSaveable {
            // rememberSaveable keeps the flag across configuration changes; the state object
            // itself, not its value, is passed down so RefundContent gets the same flag this scope
            // reads below.
            mutableStateOf(false)
        }
        // Screen content
        Column(
            modifier = Modifier
                .verticalScroll(
                    state = rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(Dimens.spacerHeight))
            Card(
                modifier = Modifier
                    .padding(
                        start = Dimens.horizontalPadding,
                        top = paddingValues.calculateTopPadding(),
                        end = Dimens.horizontalPadding,
                        bottom = Dimens.bottomPadding
                    )
                    .fillMaxWidth()
                    .wrapContentHeight(),
                colors = CardDefaults.cardColors(
                    containerColor = AppTheme.colors.cardBackground
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = Dimens.cardElevation
                )
            ) {
                RefundContent(
                    state = state,
                    navHost = navHost,
                    onTriggerEvent = onTriggerEvent,
                    onUploaderTriggerEvent = onUploaderTriggerEvent,
                    showBottomSheet = showBottomSheet
                )
            }
        }
        // The sheet is composed only while the flag is true; both dismissing and choosing a reason
        // set it back to false.
        if (showBottomSheet.value) {
            updateReasonBottomSheet(
                reasons = state.categoryState.refundReasons,
                onDismissRequest = {
                    showBottomSheet.value = false
                },
                onItemClick = { refundReason ->
                    onTriggerEvent(
                        RefundEvent.ReasonCategoryEvent.ReasonClick(
                            reason = refundReason
                        )
                    )
                    showBottomSheet.value = false
                }
            )
        }
    }
}

/**
 * The first step of the flow closes the refund flow instead of popping: RECORDS when smart refund
 * is enabled, CATEGORY otherwise, and RZD in either case. Example: with isRefundSmartEnabled true,
 * the RECORDS route calls onBackClick, while the CATEGORY route pops the back stack.
 */
private fun NavController.handleBackPress(
    route: String?,
    isRefundSmartEnabled: Boolean,
    onBackClick: () -> Unit
) {
    if (route == (if (isRefundSmartEnabled) RefundRoute.RECORDS.route else RefundRoute.CATEGORY.route)
        || route == RefundRoute.RZD.route
    ) {
        onBackClick()
    } else {
        this.popBackStack()
    }
}

/**
 * Maps the state to a footer action: UnexpectedErrorState opens chat, and every other state sends
 * CloseButtonClick.
 */
private fun RefundState.sendScreenEvent(onTriggerEvent: (RefundEvent) -> Unit) {
    if (this == RefundState.ResultState.UnexpectedErrorState)
        onTriggerEvent(RefundEvent.FooterClickEvent.ChatClick)
    else
        onTriggerEvent(RefundEvent.CloseButtonClick)
}

/**
 * AutoRefundExpireErrorState asks for the refund data to be checked again, UnexpectedErrorState
 * retries, and any other state submits.
 */
private fun RefundState.sendStateEvent(onTriggerEvent: (RefundEvent) -> Unit) {
    onTriggerEvent(
        when (this) {
            RefundState.ResultState.AutoRefundExpireErrorState ->
                RefundEvent.CheckRefundDataEvent
            RefundState.ResultState.UnexpectedErrorState ->
                RefundEvent.FooterClickEvent.RetryClick
            else -> {
                RefundEvent.FooterClickEvent.SubmitClick
            }
        }
    )
}

/**
 * The header back button is hidden during loading and on every result state, so from a result
 * screen the flow cannot be left through the header.
 */
private fun RefundState.isVisibleState(): Boolean =
    when (this) {
        is RefundState.LoadingState, is RefundState.ResultState -> false
        else -> true
    }
