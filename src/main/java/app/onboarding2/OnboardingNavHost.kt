/*
 * Builds the onboarding navigation graph in Compose and picks its first screen from a
 * PermissionStep. startRoute turns that step into an OnboardingStep route, which NavHost takes as
 * its start destination. Every screen builder except authorize gets the same navController so
 * destinations can move between one another, and all of them get onTriggerEvent for reporting
 * InformationStepEvents. The three information screens share informationUiState, while only the
 * notification screen receives the permission result effect.
 */
package app.onboarding2

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.permission.PermissionStep
import appbrand.AppBrandInfo
import flow.combine.NavigationEffect
import onboarding.event.InformationStepEvent
import onboarding.event.NotificationPermissionsEvent
import onboarding.location.LocationRejectUiState
import onboarding.navigation.authorizeScreen
import onboarding.navigation.rendaNo1Screen
import onboarding.navigation.rendaNo2Screen
import onboarding.navigation.rendaNo3Screen
import onboarding.navigation.locationRejectScreen
import onboarding.navigation.locationScreen
import onboarding.navigation.notificationScreen
import onboarding.notification.NotificationUiState

@Composable
fun OnboardingNavHost(
    informationUiState: AppBrandInfo,
    notificationUiState: NotificationUiState,
    locationRejectUiState: LocationRejectUiState,
    onTriggerEvent: (InformationStepEvent) -> Unit,
    startDestination: PermissionStep,
    notificationPermissionsResult: NavigationEffect<out NotificationPermissionsEvent>,
) {
    // Remembered across recompositions, so the back stack survives them; this one controller is
    // shared by the builders below.
    val navController = rememberNavController()
    // NavHost can start only on a route that is registered in its builder.
    val startRoute = startRoute(startDestination = startDestination)
    NavHost(
        navController = navController,
        startDestination = startRoute,
        builder = {
            rendaNo1Screen(
                informationUiState,
                navController,
                onTriggerEvent
            )
            rendaNo2Screen(
                informationUiState,
                navController,
                onTriggerEvent
            )
            rendaNo3Screen(
                informationUiState,
                navController,
                onTriggerEvent
            )
            notificationScreen(
                notificationUiState = notificationUiState,
                onTriggerEvent = onTriggerEvent,
                navController = navController,
                notificationPermissionsResult = notificationPermissionsResult
            )
            locationScreen(
                onTriggerEvent = onTriggerEvent,
                navController = navController
            )
            locationRejectScreen(
                locationRejectUiState = locationRejectUiState,
                navController = navController,
                onTriggerEvent = onTriggerEvent
            )
            authorizeScreen(onTriggerEvent = onTriggerEvent)
        },
    )
}

/**
 * For example, PermissionStep.LOCATION gives the route "location", INFORMATION starts at the first
 * information screen, and any other PermissionStep value falls to the authorize route.
 */
private fun startRoute(startDestination: PermissionStep): String {
    return when (startDestination) {
        PermissionStep.INFORMATION -> OnboardingStep.INFORMATION_STEP_1.route
        PermissionStep.NOTIFICATION -> OnboardingStep.NOTIFICATION.route
        PermissionStep.LOCATION -> OnboardingStep.LOCATION.route
        PermissionStep.LOCATION_REJECT -> OnboardingStep.LOCATION_REJECT.route
        else -> OnboardingStep.AUTHORIZE.route
    }
}
