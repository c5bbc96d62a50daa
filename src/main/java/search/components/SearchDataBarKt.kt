/*
 * Draws a clickable search bar whose content is a two-part route with a count badge, a single line
 * of text, or nothing, over a linear progress bar that fills the whole bar. The animation state
 * passed in drives that bar. Loading creeps the fill forward slowly. Finish fills it, fades it out
 * and then calls back, so the caller can move to another state. The progress and alpha values live
 * in remembered Animatables inside the indicator, so they carry over across recompositions and
 * state changes.
 */
package search.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.IconsOutlined
import app.icons.SearchBarIcon
import app.search.model4.SearchBarAnimationState
import app.search.model4.SearchBarComposite
import app.search.model4.SearchBarItem
import app.search.model4.SearchBarText
import app.common.text.asComposeString
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import app.theme.AppTheme
import designsystem.Dimens
import designsystem.TextStyles

@Composable
private fun SearchBarContentRow(
    direction: SearchBarComposite,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = direction.startPart.asComposeString(),
            color = AppTheme.colors.textPrimary,
            style = TextStyles.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The badge is a fixed 18dp square, so a count whose text is wider than that is cut off or
        // ellipsized.
        Box(
            modifier = Modifier
                .padding(horizontal = Dimens.badgeHorizontalPadding)
                .size(18.dp)
                .background(
                    color = AppTheme.colors.badgeBackground,
                    shape = RoundedCornerShape(Dimens.badgeCornerRadius),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = direction.acrossTripCount.toString(),
                color = AppTheme.colors.textPrimary,
                style = TextStyles.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        Text(
            text = direction.endPart.asComposeString(),
            color = AppTheme.colors.textPrimary,
            style = TextStyles.body,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun SearchBarContentText(
    text: SearchBarText,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text.text.asComposeString(),
        modifier = modifier,
        color = AppTheme.colors.textPrimary,
        style = TextStyles.body,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
private fun BoxScope.SearchBarProgressIndicator(
    state: SearchBarAnimationState,
    onAnimationFinished: () -> Unit,
) {
    // Alpha starts fully visible and progress starts empty; being remembered, both keep their
    // current values when the effect below restarts.
    val animatedAlpha = remember { Animatable(1f) }
    val progress = remember { Animatable(0f) }

    val backgroundColor = AppTheme.colors.progressIndicator
    val progressColor = AppTheme.colors.surface
    val strokeCap = StrokeCap.Butt

    // The filled part uses the progressIndicator color and the track uses surface, the bar's own
    // background color, so only the filled portion shows against the bar.
    LinearProgressIndicator(
        progress = { progress.value },
        modifier = Modifier
            .matchParentSize()
            .clip(RoundedCornerShape(Dimens.barCornerRadius))
            .graphicsLayer {
                // Reading the alpha inside the graphicsLayer block updates the fade at draw time
                // without recomposing the indicator on every frame.
                alpha = animatedAlpha.value
            },
        color = backgroundColor,
        trackColor = progressColor,
        strokeCap = strokeCap,
    )

    // Keyed on state, so a new state cancels the running animation and the finish starts from the
    // current values, because both Animatables are remembered; loading restarts from an empty,
    // visible bar. Switching to NO_ANIMATION therefore freezes the bar where it stands.
    LaunchedEffect(state) {
        when (state) {
            SearchBarAnimationState.ANIMATE_LOADING -> {
                animatedAlpha.snapTo(1f)
                progress.snapTo(0f)
                // This suspends for up to 45 seconds; a state change cancels it, and the finish
                // then continues from whatever progress was reached.
                animateLoading(progress)
            }

            SearchBarAnimationState.ANIMATE_FINISH -> {
                // Progress is not reset here, so from a loading fill of 0.4 the bar covers the
                // remaining 0.6 in 300 ms and then fades.
                animateFinished(
                    progress = progress,
                    animatedAlpha = animatedAlpha,
                    onAnimationFinished = onAnimationFinished,
                )
            }

            SearchBarAnimationState.NO_ANIMATION -> Unit
        }
    }
}

@Composable
fun SearchDataBar(
    composite: SearchBarItem?,
    animationState: SearchBarAnimationState,
    onAnimationFinished: () -> Unit,
    onSearchLineClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The indicator is the Box's first child, so it draws beneath the icon and text;
    // matchParentSize makes it take the size that the Row gives the Box without affecting
    // measurement.
    Box(
        modifier = modifier
            .background(
                color = AppTheme.colors.surface,
                shape = RoundedCornerShape(Dimens.barCornerRadius),
            )
            .clickable(
                onClick = onSearchLineClick,
            ),
    ) {
        SearchBarProgressIndicator(
            state = animationState,
            onAnimationFinished = onAnimationFinished,
        )

        Row(
            modifier = Modifier
                .padding(
                    horizontal = Dimens.horizontalPadding,
                    vertical = Dimens.verticalPadding,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is sized by the horizontal padding dimension and is set apart from the
            // content by a spacer as wide as the vertical padding.
            Icon(
                imageVector = IconsOutlined.SearchBarIcon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.horizontalPadding),
                tint = AppTheme.colors.iconTint,
            )

            Spacer(
                modifier = Modifier.width(Dimens.verticalPadding),
            )

            when (composite) {
                is SearchBarComposite -> {
                    SearchBarContentRow(direction = composite)
                }

                is SearchBarText -> {
                    SearchBarContentText(text = composite)
                }

                // With no item, an empty spacer takes the content slot, so the bar shows only the
                // icon.
                null -> {
                    Spacer(
                        modifier = Modifier,
                    )
                }
            }
        }
    }
}

// Fills the bar completely, fades it out and then reports that the animation is done.
private suspend fun animateFinished(
    progress: Animatable<Float, AnimationVector1D>,
    animatedAlpha: Animatable<Float, AnimationVector1D>,
    onAnimationFinished: () -> Unit,
) {
    // The fill always lasts 300 ms, even when progress is already close to 1, and the fade starts
    // only after it, so the callback comes about 600 ms after the finish begins.
    progress.animateTo(1f, tween(300, easing = FastOutSlowInEasing))
    animatedAlpha.animateTo(0f, tween(300, easing = LinearOutSlowInEasing))
    // This is reached only if both animations complete; a state change during them cancels the
    // coroutine and skips the callback.
    onAnimationFinished()
}

// Slowly advances the bar towards 87% while the search is still loading.
private suspend fun animateLoading(
    progress: Animatable<Float, AnimationVector1D>
) {
    // With LinearOutSlowInEasing most of the advance happens early and then slows; the bar never
    // reaches full on its own and stays at 0.87 until a finish state arrives.
    progress.animateTo(0.87f, tween(45000, easing = LinearOutSlowInEasing))
}
