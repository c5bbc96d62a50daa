/*
 * Lays out one information step as a full-screen column: a scrolling body with the picture and
 * texts, then the buttons fixed under it. The step's button texts come from onboarding.R, and the
 * caller's callbacks decide what each button does.
 */
package rendano.components

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.theme.AppTheme
import appbrand.AppBrandInfo
import designsystem.Dimens
import onboarding.R
import ui.button.ButtonDefaultPrimaryMedium as buttonDefaultPrimaryMedium
import ui.button.ButtonDefaultTextMedium as buttonDefaultTextMedium

/**
 * One information step: the illustration, the title and the subtitle, then "Next" and, where the
 * step has one, "Not now". The first step shows the app's name above the title.
 */
@Composable
fun RendaNoContent(
    informationUiState: AppBrandInfo,
    image: ImageVector,
    @StringRes title: Int,
    @StringRes subtitle: Int,
    primaryBtnCallback: () -> Unit,
    secondaryBtnCallback: (() -> Unit)?,
    modifier: Modifier = Modifier,
    isFirstStep: Boolean = false,
) {
    // The outer column paints the theme's primary background behind the whole step, buttons
    // included.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundPrimary),
    ) {
        // weight(1f) gives this inner column the height left over after the buttons. With
        // verticalScroll, long texts scroll while the buttons stay at the bottom.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(Dimens.contentPadding),
        ) {
            // The picture has no content description, so accessibility services skip it.
            Image(imageVector = image, contentDescription = null, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(Dimens.contentPadding))
            // The app name has its own spacer, so the gap down to the title matches the other gaps
            // in the step.
            if (isFirstStep) {
                Text(text = informationUiState.appName, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
                Spacer(Modifier.height(Dimens.itemSpacing))
            }
            Text(text = stringResource(title), style = AppTheme.typography.h1, color = AppTheme.colors.textPrimary)
            Spacer(Modifier.height(Dimens.itemSpacing))
            // The subtitle uses the secondary text colour to set it apart from the title above.
            Text(text = stringResource(subtitle), style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
        }
        // The primary button always shows the next string and fills the width, less the side
        // padding.
        buttonDefaultPrimaryMedium(
            text = AnnotatedString(stringResource(R.string.next)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding),
            onClick = primaryBtnCallback,
        )
        // With a null secondary callback, neither the spacer nor the second button is drawn, and
        // the step ends right after the primary button.
        secondaryBtnCallback?.let {
            Spacer(Modifier.height(Dimens.itemSpacing))
            buttonDefaultTextMedium(
                text = AnnotatedString(stringResource(R.string.notNow)),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = it,
            )
        }
        // Keeps the last button off the bottom edge of the screen.
        Spacer(Modifier.height(Dimens.contentPadding))
    }
}
