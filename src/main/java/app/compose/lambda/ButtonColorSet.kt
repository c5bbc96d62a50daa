package app.compose.lambda

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours of a design-system button in its three states (enabled, pressed, disabled): the
 * container, the content (text and icons) and a third colour, the loading indicator of icon
 * buttons or the border of composite buttons. Given in order, the colours come as the container
 * in the three states, then the content, then the third colour.
 */
@Immutable
class ButtonColorSet(
    containerColorEnabled: Color,
    containerColorPressed: Color,
    containerColorDisabled: Color,
    contentColorEnabled: Color,
    contentColorPressed: Color,
    contentColorDisabled: Color,
    loadingIndicatorColor: Color,
    loadingIndicatorColorPressed: Color,
    loadingIndicatorColorDisabled: Color,
) {
    private val containers = listOf(containerColorEnabled, containerColorPressed, containerColorDisabled)
    private val contents = listOf(contentColorEnabled, contentColorPressed, contentColorDisabled)
    private val accents = listOf(loadingIndicatorColor, loadingIndicatorColorPressed, loadingIndicatorColorDisabled)

    // The colours by state, under the names the app's own button (AppButton) reads.
    val containerDefault: Color get() = containers[0]
    val containerPressed: Color get() = containers[1]
    val containerDisabled: Color get() = containers[2]
    val contentDefault: Color get() = contents[0]
    val contentPressed: Color get() = contents[1]
    val contentDisabled: Color get() = contents[2]
    val borderDefault: Color get() = accents[0]
    val borderPressed: Color get() = accents[1]
    val borderDisabled: Color get() = accents[2]

    fun container(enabled: Boolean, pressed: Boolean): Color = containers[state(enabled, pressed)]

    fun content(enabled: Boolean, pressed: Boolean): Color = contents[state(enabled, pressed)]

    /** The third colour: the border, or the loading indicator. */
    fun border(enabled: Boolean, pressed: Boolean): Color = accents[state(enabled, pressed)]

    private fun state(enabled: Boolean, pressed: Boolean): Int = when {
        !enabled -> 2
        pressed -> 1
        else -> 0
    }

    companion object {
        /** The same set, for callers that name the colours by state first (composite buttons). */
        operator fun invoke(
            containerColor: Color,
            contentColor: Color,
            borderColor: Color,
            disabledContainerColor: Color,
            disabledContentColor: Color,
            disabledBorderColor: Color,
            pressedContainerColor: Color,
            pressedContentColor: Color,
            pressedBorderColor: Color,
        ): ButtonColorSet = ButtonColorSet(
            containerColor, pressedContainerColor, disabledContainerColor,
            contentColor, pressedContentColor, disabledContentColor,
            borderColor, pressedBorderColor, disabledBorderColor,
        )
    }
}
