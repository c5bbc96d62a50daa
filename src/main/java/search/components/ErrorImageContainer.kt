/*
 * Renders a centered error panel: a decorative image, a headline title, a secondary description
 * and, only when a subtitle is given, a small primary button labelled with that subtitle.
 * Everything stacks in one full-width Column with horizontal content padding, and fixed Spacing
 * values separate the pieces.
 */
package search.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.theme.KpbTheme
import designsystem.KpbTextStyles
import designsystem.Spacing
import ui.button.ButtonDefaultPrimarySmall as PrimarySmallButton

/**
 * The caller's modifier comes first, so full width and horizontal padding are added after whatever
 * it sets. The button's click runs onClick when it is present and otherwise does nothing.
 */
@Composable
fun ErrorImageContainer(
    title: String,
    description: String,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.contentSpacing),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With contentDescription set to null, accessibility services treat the image as
        // decoration, so the title and description must carry the message.
        Image(
            imageVector = imageVector,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        Spacer(
            modifier = Modifier
                .height(Spacing.imageSpacing),
        )

        Text(
            text = title,
            color = KpbTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = KpbTextStyles.mobileHeadlineH2Default,
        )
        Spacer(
            modifier = Modifier
                .height(Spacing.contentSpacing),
        )
        Text(
            text = description,
            color = KpbTheme.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = KpbTextStyles.mobileTextMediumNormal,
        )

        // Only the subtitle decides whether the spacer and button appear, so passing onClick
        // without a subtitle shows no button at all.
        if (subtitle != null) {
            Spacer(
                modifier = Modifier
                    .height(Spacing.buttonSpacing),
            )
            PrimarySmallButton(
                AnnotatedString(subtitle),
                onClick = { onClick?.invoke() },
            )
        }
    }
}
