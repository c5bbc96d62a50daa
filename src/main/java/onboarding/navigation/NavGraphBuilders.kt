/*
 * Registers each onboarding screen as a Compose navigation destination and wires the screen
 * callbacks to navController.navigate calls that push the next route. Every builder takes the same
 * onTriggerEvent callback, so screens report events upward while this code decides only the
 * routing. State objects arrive as parameters and go straight to the screens. The caller must
 * register every route these callbacks name, or navigate throws on an unknown destination.
 */
package onboarding.navigation

import androidx.activity.compose.BackHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.onboarding2.OnboardingStep
import appbrand.AppBrandInfo
import authorize.AuthorizeScreen
import flow.combine.NavigationEffect
import onboarding.event.InformationStepEvent
import onboarding.event.NotificationPermissionsEvent
import location.LocationScreen
import locationreject.LocationRejectScreen
import onboarding.location.LocationRejectUiState
import notification.NotificationScreen
import onboarding.notification.NotificationUiState
import onboarding.ui.rendano.RendaNo1Screen
import onboarding.ui.rendano.RendaNo2Screen
import onboarding.ui.rendano.RendaNo3Screen
import ru.zenvinex.core.main.model.AppBrand

/**
 * Route order: STEP_1, STEP_2, STEP_3 (ZENVINEX only), NOTIFICATION, LOCATION, optional
 * LOCATION_REJECT, then AUTHORIZE. Every step swallows back, so the flow only moves forward
 * through these callbacks.
 */
fun NavGraphBuilder.rendaNo1Screen(
    informationUiState: AppBrandInfo,
    navController: NavHostController,
    onTriggerEvent: (InformationStepEvent) -> Unit,
) {
    // Each navigate call in this flow adds an entry without popping earlier ones, so the back
    // stack grows step by step. The swallowed back press keeps the user from returning to earlier
    // steps.
    composable(
        route = OnboardingStep.INFORMATION_STEP_1.route,
    ) {
        // Swallows the system back press.
        BackHandler(
            enabled = true,
        ) {}
        RendaNo1Screen(
            informationUiState = informationUiState,
            onNextClick = { navController.navigate(OnboardingStep.INFORMATION_STEP_2.route) },
            onSkipClick = { navController.navigate(OnboardingStep.NOTIFICATION.route) },
            onTriggerEvent = onTriggerEvent,
        )
    }
}

fun NavGraphBuilder.rendaNo2Screen(
    informationUiState: AppBrandInfo,
    navController: NavHostController,
    onTriggerEvent: (InformationStepEvent) -> Unit,
) {
    composable(
        route = OnboardingStep.INFORMATION_STEP_2.route,
    ) {
        // Swallows the system back press.
        BackHandler(
            enabled = true,
        ) {}
        RendaNo2Screen(
            informationUiState = informationUiState,
            onNextClick = {
                when (informationUiState.appBrand) {
                    AppBrand.ZENVINEX -> navController.navigate(OnboardingStep.INFORMATION_STEP_3.route)
                    AppBrand.KUPICOM -> navController.navigate(OnboardingStep.NOTIFICATION.route)
                }
            },
            onSkipClick = { navController.navigate(OnboardingStep.NOTIFICATION.route) },
            onTriggerEvent = onTriggerEvent,
        )
    }
}

fun NavGraphBuilder.rendaNo3Screen(
    informationUiState: AppBrandInfo,
    navController: NavHostController,
    onTriggerEvent: (InformationStepEvent) -> Unit,
) {
    composable(
        route = OnboardingStep.INFORMATION_STEP_3.route,
    ) {
        // Swallows the system back press.
        BackHandler(
            enabled = true,
        ) {}
        // Unlike the first two pages, this one gets no skip callback. Its only exit is next, which
        // leads to NOTIFICATION.
        RendaNo3Screen(
            onNextClick = {
                navController.navigate(OnboardingStep.NOTIFICATION.route)
            },
            onTriggerEvent = onTriggerEvent,
            informationUiState = informationUiState,
        )
    }
}

fun NavGraphBuilder.authorizeScreen(
    onTriggerEvent: (InformationStepEvent) -> Unit,
) {
    // AUTHORIZE receives no navController, so no route leaves it here. Anything that follows must
    // come through onTriggerEvent.
    composable(
        route = OnboardingStep.AUTHORIZE.route,
    ) {
        // Swallows the system back press.
        BackHandler(
            enabled = true,
        ) {}
        AuthorizeScreen(
            onTriggerEvent = onTriggerEvent,
        )
    }
}

fun NavGraphBuilder.notificationScreen(
    notificationUiState: NotificationUiState,
    onTriggerEvent: (InformationStepEvent) -> Unit,
    navController: NavHostController,
    notificationPermissionsResult: NavigationEffect<NotificationPermissionsEvent>,
) {
    composable(
        route = OnboardingStep.NOTIFICATION.route,
    ) {
        // Swallows the system back press.
        BackHandler(
            enabled = true,
        ) {}
        // Both permission outcomes lead to LOCATION, so the route does not depend on the user's
        // answer. The answer itself reaches the screen through notificationPermissionsResult.
        NotificationScreen(
            notificationUiState = notificationUiState,
            onTriggerEvent = onTriggerEvent,
            notificationPermissionsResult = notificationPermissionsResult,
            notAllowNotifications = { navController.navigate(OnboardingStep.LOCATION.route) },
            allowNotifications = { navController.navigate(OnboardingStep.LOCATION.route) },
        )
    }
}

fun NavGraphBuilder.locationScreen(
    onTriggerEvent: (InformationStepEvent) -> Unit,
    navController: NavHostController,
) {
    composable(
        route = OnboardingStep.LOCATION.route,
    ) {
        // Swallows the system back press.
        BackHandler(
            enabled = true,
        ) {}
        // A refusal detours through LOCATION_REJECT, while acceptance goes straight to AUTHORIZE.
        LocationScreen(
            onTriggerEvent = onTriggerEvent,
            nextStep = { navController.navigate(OnboardingStep.AUTHORIZE.route) },
            notAllowLocation = { navController.navigate(OnboardingStep.LOCATION_REJECT.route) },
        )
    }
}

fun NavGraphBuilder.locationRejectScreen(
    locationRejectUiState: LocationRejectUiState,
    navController: NavHostController,
    onTriggerEvent: (InformationStepEvent) -> Unit,
) {
    composable(
        route = OnboardingStep.LOCATION_REJECT.route,
    ) {
        // Swallows the system back press.
        BackHandler(
            enabled = true,
        ) {}
        // The reject screen also ends at AUTHORIZE, so both location outcomes converge on the same
        // final step.
        LocationRejectScreen(
            onTriggerEvent = onTriggerEvent,
            nextStep = { navController.navigate(OnboardingStep.AUTHORIZE.route) },
            locationRejectUiState = locationRejectUiState,
        )
    }
}
