/*
 * Holds the chat screen's fixed composable pieces as stored lambdas, so each one is created once
 * and then reused. Two are plain composables: a one-line title with a highlighted trailing
 * character, and a left arrow icon. Three are LazyItemScope extensions for lazy-list items: two
 * spacers and a padded loading message.
 */
package assistant.chat2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.component.LoadingMessage
import app.icons.ArrowLeftOutlined24
import app.theme.AppTheme
import designsystem.AppTextStyles
import designsystem.Dimens
import app.icons.IconsOutlined
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.res.stringResource
import resources.TextColor
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

object ChatComposableSingletons {
    /** Chat lambda-1 */
    val chatHeaderLambda = @Composable {
        // The title is built as one AnnotatedString, so the plain text and the highlighted suffix
        // share one Text and are truncated together.
        val builder = AnnotatedString.Builder()
        builder.append(stringResource(TextColor.title))
        builder.append(" ")
        val styleIndex = builder.pushStyle(SpanStyle(color = AppTheme.colors.highlight()))
        try {
            builder.append("ß")
        } finally {
            // Calling pop in finally closes the style even if append throws, which keeps the
            // builder's style stack balanced.
            builder.pop(styleIndex)
        }
        val text = builder.toAnnotatedString()

        // One line with an ellipsis means a long title can cut off the highlighted character at
        // its end.
        Text(
            text = text,
            color = AppTheme.colors.primaryContent(),
            style = AppTextStyles.mobileHeadlineH2Default,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /** Chat lambda-2 */
    val chatDividerLambda = @Composable {
        Icon(
            tint = AppTheme.colors.primaryContent(),
            imageVector = IconsOutlined.ArrowLeftOutlined24,
            contentDescription = null
        )
    }

    /** Chat lambda-3 */
    val chatSpacerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dimens.itemSpacing()))
    }

    /** Chat lambda-4 */
    val chatFooterItemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingMessage(
            modifier = Modifier.padding(
                horizontal = Dimens.horizontalSpacing(),
                vertical = Dimens.verticalSpacing()
            )
        )
    }

    /** Chat lambda-5 */
    val chatBottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dimens.verticalSpacing()))
    }
}
