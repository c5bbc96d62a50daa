/*
 * Stacks the sign-in reasons over the bottom buttons in a full-screen column. Only the bottom
 * buttons send events: sign-in sends Permission.Request(AUTHORIZE) and not now sends
 * Permission.Request(SHOWN).
 */
package authorize

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.permission.PermissionStep
import onboarding.R
import onboarding.event.InformationStepEvent
import onboarding.ui.BottomButtonsContent
import onboarding.ui.ReasonsContent
import permission.reasons.PermissionReasons

/**
 * The last step: the reasons to sign in, then "Sign in" or "Not now"; both leave the onboarding
 * through onTriggerEvent.
 */
@Composable
fun AuthorizeScreen(
    onTriggerEvent: (InformationStepEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the reasons box the height left after the buttons are measured, which
        // keeps the buttons at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            // The reasons' own request and not-now callbacks are empty, so taps there do nothing;
            // the choices go through the bottom buttons.
            ReasonsContent(
                titleResId = R.string.authorizeTitle,
                descriptionResId = R.string.authorizeDescription,
                reasonType = PermissionReasons.AuthorizeReasons,
                onRequestClick = {},
                onNotNowClick = {},
            )
        }
        // The button text is the sign-in label.
        BottomButtonsContent(
            textRes = R.string.sign_in_button,
            onBottomClick = { onTriggerEvent(InformationStepEvent.Permission.Request(PermissionStep.AUTHORIZE)) },
            onNotNowClick = { onTriggerEvent(InformationStepEvent.Permission.Request(PermissionStep.SHOWN)) },
        )
    }
}
