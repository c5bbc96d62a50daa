/*
 * Renders the main screen's top text block as either a single static slogan or a title followed by
 * an accent line drawn from a string-array resource. MainScreenTopText chooses the branch from
 * flags in the header UI state. The animated branch passes the array, or only its first two
 * entries, to TypewriterText, or shows one random entry when animation is off. Every Text here
 * uses mainScreenTextStyle, so all lines share one size, font and line height.
 */
package app.trending.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import typewriter.TypewriterText
import app.mainscreen.MainScreenHeaderUiState
import app.mainscreen.R
import app.theme.AppTheme
import designsystem.R as DesignSystemR

@Composable
fun MainScreenTopText(
    state: MainScreenHeaderUiState,
    modifier: Modifier = Modifier,
) {
    // The static-slogan flag takes precedence, so when it is true isUseOnlyAviaTexts and
    // isAnimationEnabled are ignored.
    if (state.isShowStaticSlogan) {
        MainScreenStaticSlogan(modifier)
    } else {
        MainScreenAnimatedText(
            isUseOnlyAviaTexts = state.isUseOnlyAviaTexts,
            isAnimationEnabled = state.isAnimationEnabled,
            modifier = modifier
        )
    }
}

@Composable
private fun MainScreenAnimatedText(
    isUseOnlyAviaTexts: Boolean,
    isAnimationEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.main_screen_title),
            color = AppTheme.colors.textPrimary,
            style = mainScreenTextStyle()
        )
        // The array is re-read from resources on each composition of this column, so it follows
        // the current locale.
        val animationTexts = getAnimationTexts(isUseOnlyAviaTexts)
        if (isAnimationEnabled) {
            TypewriterText(
                texts = animationTexts,
                color = AppTheme.colors.textAccent,
                style = mainScreenTextStyle()
            )
        } else {
            // random() runs during composition without remember, so a recomposition can show a
            // different entry; it throws on an empty array.
            Text(
                text = animationTexts.random(),
                color = AppTheme.colors.textAccent,
                style = mainScreenTextStyle()
            )
        }
    }
}

@Composable
private fun MainScreenStaticSlogan(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.main_screen_static_slogan),
            color = AppTheme.colors.textPrimary,
            style = mainScreenTextStyle()
        )
    }
}

@Composable
private fun getAnimationTexts(isUseOnlyAviaTexts: Boolean): Array<String> {
    val animationTexts = stringArrayResource(id = R.array.main_screen_animation_texts)
    return if (isUseOnlyAviaTexts) {
        // The range 0..1 keeps indices 0 and 1, so a five-entry array yields its first two; fewer
        // than two entries makes sliceArray throw.
        animationTexts.sliceArray(0..1)
    } else {
        animationTexts
    }
}

@Composable
fun mainScreenTextStyle(): TextStyle {
    // Turning off includeFontPadding removes the extra platform font padding, so the 48sp
    // lineHeight alone sets the spacing of the 40sp text.
    return TextStyle(
        fontSize = 40.sp,
        fontFamily = FontFamily(Font(DesignSystemR.font.title)),
        lineHeight = 48.sp,
        platformStyle = PlatformTextStyle(
            includeFontPadding = false
        )
    )
}
