/*
 * Runs a four-page onboarding as one saved page index. The same index picks both the scrolling
 * body and the bottom buttons, so a page's content and actions always change together. Buttons
 * either move the index forward or send an event to onEvent, and some do both. PageTitle,
 * SettingsPage and SettingsRow are the pieces the bodies are made of.
 */
package onboarding2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentManager
import app.theme.AppTheme
import appbrand.AppBrandInfo
import contract.EnableNotificationsClicked
import contract.Events
import contract.ItemSelected
import contract.NotificationsDeclined
import contract.SignInClicked
import contract.SkipClicked
import designsystem.Dimens
import intro.IntroState
import onboarding.R
import onboarding.ui.BottomButtonsContent
import settings.LanguageState
import settings.SettingsItem

/**
 * The values must stay consecutive and in this order, because the first two pages advance with
 * page += 1, not by naming the next page.
 */
private const val WELCOME_PAGE = 0
private const val SETTINGS_PAGE = 1
private const val NOTIFICATIONS_PAGE = 2
private const val SIGN_IN_PAGE = 3

/**
 * The onboarding dialog's pages, one after another: the welcome page ([welcomeState]'s app name,
 * with the app's icon from [currencyState]), the language and currency choice ([languageState]), the
 * notifications offer and the sign-in offer. Every choice goes to [onEvent]; the last page ends
 * with SignInClicked or SkipClicked, which close the dialog. "Not now" on the first two pages skips
 * the whole onboarding.
 */
@Composable
fun OnboardingContent(
    parentFragmentManager: FragmentManager,
    currencyState: IntroState,
    languageState: LanguageState,
    welcomeState: AppBrandInfo,
    onEvent: (Events) -> Unit,
) {
    // rememberSaveable keeps the current page when the dialog's state is saved and restored.
    // Otherwise, recreating it would send the user back to the welcome page.
    var page by rememberSaveable { mutableIntStateOf(WELCOME_PAGE) }
    // Keyed on Unit, so Shown is sent once when the content enters composition, not on every
    // recomposition. It is sent again if the content leaves composition and comes back.
    LaunchedEffect(Unit) { onEvent(Events.Status.Shown) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backgroundPrimary),
    ) {
        // weight(1f) gives the scrolling body all the height left over after the buttons and the
        // spacer, so the buttons stay at the bottom however long a page is.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(Dimens.contentPadding),
        ) {
            // The else branch draws the sign-in page, and it is also what any index outside 0 to 2
            // shows.
            when (page) {
                WELCOME_PAGE -> PageTitle(
                    title = welcomeState.appName,
                    subtitle = stringResource(R.string.step1Subtitle),
                    iconRes = currencyState.resources.onboardingAppIconRes,
                )
                SETTINGS_PAGE -> SettingsPage(languageState, onEvent)
                NOTIFICATIONS_PAGE -> PageTitle(
                    title = stringResource(R.string.step2Title),
                    subtitle = stringResource(R.string.step2Subtitle),
                    iconRes = currencyState.resources.notificationIconRes,
                )
                else -> PageTitle(
                    title = stringResource(R.string.step3Title),
                    subtitle = stringResource(R.string.step3Subtitle),
                )
            }
        }
        // For example, "Next" on the welcome page takes page from 0 to 1 (settings), and on the
        // settings page from 1 to 2 (notifications).
        when (page) {
            WELCOME_PAGE, SETTINGS_PAGE -> BottomButtonsContent(
                textRes = R.string.next,
                onBottomClick = { page += 1 },
                onNotNowClick = { onEvent(SkipClicked) },
            )
            // Both buttons send their event first and then jump straight to the sign-in page, so
            // the user sees the sign-in offer whether or not they turned notifications on.
            NOTIFICATIONS_PAGE -> BottomButtonsContent(
                textRes = R.string.turnOnNotifications,
                onBottomClick = {
                    onEvent(EnableNotificationsClicked)
                    page = SIGN_IN_PAGE
                },
                onNotNowClick = {
                    onEvent(NotificationsDeclined)
                    page = SIGN_IN_PAGE
                },
            )
            else -> BottomButtonsContent(
                textRes = R.string.sign_in_button,
                onBottomClick = { onEvent(SignInClicked) },
                onNotNowClick = { onEvent(SkipClicked) },
            )
        }
        // Keeps a gap of the content padding under the buttons at the bottom of the screen.
        Spacer(Modifier.height(Dimens.contentPadding))
    }
}

/**
 * The icon and its spacer are drawn only when iconRes is given. The sign-in page passes none, so
 * its title starts at the top.
 */
@Composable
private fun PageTitle(title: String, subtitle: String, @DrawableRes iconRes: Int? = null) {
    if (iconRes != null) {
        Image(painter = painterResource(iconRes), contentDescription = null)
        Spacer(Modifier.height(Dimens.contentPadding))
    }
    Text(text = title, style = AppTheme.typography.h1, color = AppTheme.colors.textPrimary)
    Spacer(Modifier.height(Dimens.itemSpacing))
    Text(text = subtitle, style = AppTheme.typography.body, color = AppTheme.colors.textSecondary)
}

/** The language list, then the currency list; a tap on a row selects it. */
@Composable
private fun SettingsPage(languageState: LanguageState, onEvent: (Events) -> Unit) {
    Text(text = stringResource(R.string.languagePickerTitle), style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
    languageState.languages.forEach { SettingsRow(it, onEvent) }
    Spacer(Modifier.height(Dimens.contentPadding))
    // The currency heading appears only when currencyName is not null, but the currency rows below
    // are drawn either way.
    languageState.currencyName?.let {
        Text(text = it, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
    }
    languageState.currencies.forEach { SettingsRow(it, onEvent) }
}

@Composable
private fun SettingsRow(item: SettingsItem, onEvent: (Events) -> Unit) {
    // A tap on the row and a tap on its radio button send the same ItemSelected event. The
    // button's state comes from item.isSelected alone, so a selection shows only once the caller
    // passes an updated LanguageState.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEvent(ItemSelected(item)) }
            .padding(vertical = Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected = item.isSelected, onClick = { onEvent(ItemSelected(item)) })
        Column(modifier = Modifier.weight(1f)) {
            // item.title is a string resource id that is resolved here, while description is
            // already a plain string and is left out when it is null.
            Text(text = stringResource(item.title), style = AppTheme.typography.bodyLarge, color = AppTheme.colors.textPrimary)
            item.description?.let {
                Text(text = it, style = AppTheme.typography.bodySmall, color = AppTheme.colors.textSecondary)
            }
        }
    }
}
