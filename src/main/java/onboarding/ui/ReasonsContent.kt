/*
 * Builds a permission-explanation screen whose layout depends on the PermissionReasons variant. A
 * Scaffold bottom bar holds the request and not-now buttons, and a scrolling body stacks a
 * variant-specific illustration above TitleAndReasonsOfPermissionCard. Both callbacks go straight
 * to whichever button set is chosen, so the caller decides what requesting or dismissing does.
 * reasonType is matched three separate times here (buttons, body background, illustration), so a
 * new variant has to be handled in each of those when blocks.
 */
package onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import designsystem.Dimens
import app.onboarding.notification.NotificationBanner
import app.onboarding.notification.NotificationBottomButtonsContent
import permission.LocationPermission
import permission.reasons.PermissionReasons
import app.theme.AppTheme

/**
 * imageVector is drawn only for LocationReasons, and textResId reaches only the notification
 * banner. descriptionResId becomes the card's text and titleResId its title.
 */
@Composable
fun ReasonsContent(
    titleResId: Int,
    descriptionResId: Int,
    reasonType: PermissionReasons,
    onRequestClick: () -> Unit,
    onNotNowClick: () -> Unit,
    modifier: Modifier = Modifier,
    imageVector: Painter? = null,
    textResId: Int? = null,
) {
    // Scaffold reports the bottom bar's height through innerPadding. The body applies only the
    // bottom part, since there is no top bar, so the scrolled content cannot end up hidden under
    // the buttons.
    Scaffold(
        bottomBar = {
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .background(AppTheme.brand.primary)
            ) {
                // Picks the button set from the variant. In both cases onRequestClick is bound to
                // the positive button and onNotNowClick to the dismiss button.
                when (reasonType) {
                    PermissionReasons.LocationReasons -> {
                        // Location uses the generic BottomButtonsContent, parameterised with
                        // LocationPermission.
                        BottomButtonsContent(
                            LocationPermission,
                            onBottomClick = onRequestClick,
                            onNotNowClick = onNotNowClick
                        )
                    }

                    is PermissionReasons.NotificationReasons -> {
                        // Notifications have their own button composable with a turn-on action.
                        NotificationBottomButtonsContent(
                            onTurnOnNotificationClick = onRequestClick,
                            onNotNowClick = onNotNowClick
                        )
                    }

                    PermissionReasons.AuthorizeReasons -> {

                    }
                }

                // Adds fixed spacing below the buttons, inside the coloured bar.
                Spacer(
                    modifier = Modifier.height(Dimens.spacing),
                )
            }
        }
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(bottom = innerPadding.calculateBottomPadding())
                .fillMaxSize()
                .background(
                    when (reasonType) {
                        // Only LocationReasons sits on the background colour; every other variant,
                        // including AuthorizeReasons, gets the surface colour.
                        PermissionReasons.LocationReasons -> AppTheme.colors.background
                        else -> AppTheme.colors.surface
                    }
                )
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // Chooses the illustration placed above the card. Notification always uses the theme
            // illustration, while location depends on the caller passing imageVector.
            when (reasonType) {
                PermissionReasons.LocationReasons -> {
                    // When no painter is given, the location screen shows only the card.
                    if (imageVector != null) {
                        Image(
                            painter = imageVector,
                            contentDescription = null,
                            modifier = modifier
                                .fillMaxWidth()
                                .padding(horizontal = Dimens.horizontalPadding),
                            contentScale = ContentScale.FillHeight,
                        )
                    }
                }

                is PermissionReasons.NotificationReasons -> {
                    // Box layers the banner over the illustration, with both centred in the same
                    // area.
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            modifier = modifier
                                .fillMaxWidth(),
                            painter = AppTheme.illustrations.notification,
                            contentDescription = null,
                            contentScale = ContentScale.FillHeight,
                        )
                        // textResId is passed through as the banner's iconRes, so a null from the
                        // caller arrives unchanged.
                        NotificationBanner(
                            modifier = Modifier
                                .align(Alignment.Center),
                            iconRes = textResId
                        )
                    }
                }

                PermissionReasons.AuthorizeReasons -> {}
            }

            // The card is always composed last, so it sits below any illustration whatever the
            // variant.
            TitleAndReasonsOfPermissionCard(
                titleResId = titleResId,
                reasonType = reasonType,
                textResId = descriptionResId
            )
        }
    }
}
