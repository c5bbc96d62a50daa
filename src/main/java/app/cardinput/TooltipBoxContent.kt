/*
 * Supplies the tooltip body as an extension on TooltipScope, so it can only be called inside a
 * tooltip's content lambda. It shows the card input tooltip string as one themed text block.
 */
package app.cardinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import resources.R
import designsystem.AppDimens
import designsystem.AppTextStyles
import app.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TooltipScope.renderTooltip() {
  Row(modifier = Modifier.padding(end = AppDimens.spacing)) {
    // The background is applied before the inner padding, so the padding sits inside the coloured
    // area. Width is capped at 212dp, and minLines = 2 keeps at least two lines even for short
    // text.
    Text(
      style = AppTextStyles.tooltipTextStyle,
      text = AnnotatedString(stringResource(R.string.card_input_tooltip)),
      modifier = Modifier
        .background(AppTheme.colors.tooltipBackground)
        .widthIn(min = 0.dp, max = 212.dp)
        .wrapContentHeight()
        .padding(AppDimens.spacing),
      color = AppTheme.colors.tooltipText,
      minLines = 2
    )
  }
}
