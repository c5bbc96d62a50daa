/*
 * Draws the app's buttons. Each of the three public variants remembers one interaction source,
 * reads its pressed state, resolves a color triple with resolveButtonColors and hands both to
 * AppButton. AppButton attaches that same source to its clickable, so a press recorded there
 * recomposes the caller with pressed colors. AppButton then draws the border, fill, clip and click
 * handling and overlays a spinner on the content.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * Border and background are applied before clickable and padding, so the whole padded area
 * responds to clicks. With indication set to null there is no ripple, and press feedback comes
 * only from the color change. Whether clicks fire depends on enabled alone, because isLoading only
 * changes the alpha of the two children. Box centres both children on top of each other, so the
 * button is as large as the bigger of the spinner (spacing) and the content, plus contentPadding.
 */
@Composable
internal fun AppButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.Companion,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colors: AppButtonColors,
    shape: Shape,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    spacing: Dp = 16.dp,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable RowScope.() -> Unit
): Unit = Box(
    modifier = modifier.border(
        width = 1.dp,
        color = colors.border,
        shape = shape
    ).background(
        color = colors.container,
        shape = shape
    ).clip(
        shape = shape
    ).clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        role = Role.Companion.Button,
        onClick = onClick
    ).padding(
        paddingValues = contentPadding
    ).semantics (
        mergeDescendants = false
    ) { this.role = Role.Companion.Button },
    contentAlignment = Alignment.Companion.Center
) {
    // Both the loader and the content are always laid out; alpha decides which one is visible.
    val spinnerAlpha = if (isLoading) 1f else 0f
    // Hiding the content by alpha keeps its measured size, so the button keeps its width when
    // loading starts or stops.
    val contentAlpha = if (isLoading) 0f else 1f

    // The spinner's color comes from the theme's primary color, not from colors.
    CircularProgressIndicator(
        modifier = Modifier
            .size(spacing)
            .alpha(spinnerAlpha),
        color = AppTheme.colors.primary
    )

    // Row aligns children to the top, and a child can override this with align.
    Row(
        modifier = Modifier
            .alpha(contentAlpha),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        content = content
    )
}

@Composable
public fun AppButtonComposite(
    text: AnnotatedString,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    colors: AppButtonColorSet,
    padding: PaddingValues,
    horizontalSpacing: Dp,
    cornerRadius: Dp,
    spacing: Dp,
    textStyle: TextStyle,
    startIcon: ImageVector? = null,
    endIcon: ImageVector? = null,
    startIconContentDescription: String? = "",
    endIconContentDescription: String? = ""
) {
    // This source must be the one passed to AppButton below, or collectIsPressedAsState would
    // never see a press from its clickable.
    val interactionSource = remember { MutableInteractionSource() }

    // Reading .value subscribes this composable, so it recomposes on press and on release with the
    // new colors.
    val buttonColors = colors.resolveButtonColors(
        enabled = enabled,
        isPressed = interactionSource.collectIsPressedAsState().value,
        isLoading = isLoading
    )

    AppButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        isLoading = isLoading,
        colors = buttonColors,
        shape = RoundedCornerShape(
            cornerRadius
        ),
        contentPadding = padding,
        spacing = spacing,
        interactionSource = interactionSource
    )
    {
        // An icon takes its gap, horizontalSpacing, only on the side facing the text, so a missing
        // icon adds no stray space.
        if (startIcon != null) {
            Icon(
                imageVector = startIcon,
                contentDescription = startIconContentDescription,
                modifier = Modifier
                    .padding(
                        end = horizontalSpacing
                    )
                    .size(
                        spacing
                    ),
                tint = buttonColors.content
            )
        }

        // Only the text is centred vertically. With spacing 24dp and a 20dp text line, the Row is
        // 24dp tall, the text sits 2dp down and the icons stay at the top.
        Text(
            text = text,
            modifier = Modifier
                .padding(
                    all = 0.dp
                ).align(
                    Alignment.CenterVertically
                ),
            color = buttonColors.content,
            style = textStyle
        )

        if (endIcon != null) {
            Icon(
                imageVector = endIcon,
                contentDescription = endIconContentDescription,
                modifier = Modifier
                    .padding(
                        start = horizontalSpacing
                    )
                    .size(
                        spacing
                    ),
                tint = buttonColors.content
            )
        }
    }
}

@Composable
public fun AppButtonDefault(
    text: AnnotatedString,
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    colors: AppButtonColorSet,
    padding: PaddingValues,
    cornerRadius: Dp,
    spacing: Dp,
    textStyle: TextStyle
) {
    // Same flow as AppButtonComposite, with text as the only content.
    val interactionSource = remember { MutableInteractionSource() }

    val buttonColors = colors.resolveButtonColors(
        enabled = enabled,
        isPressed = interactionSource.collectIsPressedAsState().value,
        isLoading = isLoading
    )

    AppButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        isLoading = isLoading,
        colors = buttonColors,
        shape = RoundedCornerShape(
            cornerRadius
        ),
        contentPadding = padding,
        spacing = spacing,
        interactionSource = interactionSource
    ) {
        // The label is capped at one line, so long text is cut off rather than making the button
        // taller.
        Text(
            text = text,
            color = buttonColors.content,
            style = textStyle,
            maxLines = 1,
            modifier = Modifier.padding(
                all = 0.dp
            )
        )
    }
}

@Composable
public fun AppButtonIcon(
    modifier: Modifier,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    colors: AppButtonColorSet,
    padding: PaddingValues,
    cornerRadius: Dp,
    icon: ImageVector,
    contentDescription: String? = "",
    spacing: Dp = 24.dp
) {
    // The default of 24dp sets both the icon size and the spinner size, so the loading state
    // covers the same area as the icon.
    val interactionSource = remember { MutableInteractionSource() }

    val buttonColors = colors.resolveButtonColors(
        enabled = enabled,
        isPressed = interactionSource.collectIsPressedAsState().value,
        isLoading = isLoading
    )

    AppButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        isLoading = isLoading,
        colors = buttonColors,
        shape = RoundedCornerShape(
            cornerRadius
        ),
        contentPadding = padding,
        spacing = spacing,
        interactionSource = interactionSource
    ) {
        // The tint follows the resolved colors, so the icon switches to the pressed and disabled
        // colors along with the border and fill.
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = buttonColors.content,
            modifier = Modifier.size(
                spacing
            )
        )
    }
}

// Disabled and loading buttons share the disabled colors; otherwise the pressed state picks the set.
public fun AppButtonColorSet.resolveButtonColors(
    enabled: Boolean,
    isPressed: Boolean,
    isLoading: Boolean
): AppButtonColors = if (enabled && !isLoading) {
    // For example, enabled=true and isLoading=false with a finger down gives the pressed triple,
    // and lifting the finger gives the default triple.
    if (isPressed) {
        AppButtonColors(containerPressed, borderPressed, contentPressed)
    } else {
        AppButtonColors(containerDefault, borderDefault, contentDefault)
    }
} else {
    // Loading wins over pressed: enabled=true, isPressed=true and isLoading=true still gives the
    // disabled triple.
    AppButtonColors(containerDisabled, borderDisabled, contentDisabled)
}
