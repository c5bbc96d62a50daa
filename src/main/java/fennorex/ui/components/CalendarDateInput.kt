/*
 * Draws a trip date input made of two fields side by side: the outbound date and an optional
 * return date. CalendarDateInput builds two DateText fields and tells each whether it is the start
 * field and whether it is the current target. DateText picks the border colour and corner shape,
 * and TextWithPlaceholder shows either the date or a dimmer hint. The caller owns the target: a
 * click only reports its direction through onTargetDateChanged, and the highlight moves only when
 * the caller passes a new targetDate.
 */
package fennorex.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import calendar.args.TripDirection
import designsystem.AppDimens
import designsystem.AppTextStyles
import app.icons.CalendarOutlined24 as Calendar
import app.icons.IconsOutlined as AppIcons
import fennorex.R
import app.theme.AppTheme
import text.UiText
import app.common.text.asComposeString

/**
 * Only the field whose direction equals targetDate is highlighted. For example, targetDate BACK
 * gives the second field the accent border and the first field the default border.
 */
@Composable
fun CalendarDateInput(
    dateThere: UiText,
    dateBack: UiText?,
    targetDate: TripDirection,
    onTargetDateChanged: (TripDirection) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(AppDimens.inputHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) on both fields splits the row's width evenly between them.
        DateText(
            text = dateThere.asComposeString(),
            placeholder = stringResource(R.string.date_there_hint),
            isTarget = targetDate == TripDirection.THERE,
            isStart = true,
            modifier = Modifier
                .weight(1f)
                .clickable { onTargetDateChanged(TripDirection.THERE) }
        )

        // A null dateBack becomes an empty string, so the field below shows the return-date hint
        // instead.
        DateText(
            text = dateBack?.asComposeString().orEmpty(),
            placeholder = stringResource(R.string.date_back_hint),
            isTarget = targetDate == TripDirection.BACK, isStart = false,
            modifier = Modifier
                .weight(1f)
                .clickable { onTargetDateChanged(TripDirection.BACK) }
        )
    }
}

@Composable
private fun DateText(
    text: String,
    placeholder: String,
    isTarget: Boolean,
    isStart: Boolean,
    modifier: Modifier = Modifier,
) {
    val borderWidth = 1.dp
    // The accent colour marks the field that the caller currently treats as the target; the other
    // field keeps the default colour.
    val borderColor = when {
        isTarget -> AppTheme.colors.borderAccent
        else -> AppTheme.colors.borderDefault
    }
    // The start field is rounded on its start side, the end field on its end side
    val borderShape = when {
        // The inner corners where the two fields meet are square, so the pair reads as one joined
        // input.
        isStart -> RoundedCornerShape(
            topStart = AppDimens.cornerRadius,
            topEnd = 0.dp,
            bottomEnd = 0.dp,
            bottomStart = AppDimens.cornerRadius,
        )
        else -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = AppDimens.cornerRadius,
            bottomEnd = AppDimens.cornerRadius,
            bottomStart = 0.dp,
        )
    }
    // The border is applied before the padding, so it outlines the whole field and the padding
    // sits inside it.
    Row(
        modifier = modifier
            .border(borderWidth, borderColor, borderShape)
            .padding(
                start = AppDimens.paddingStart,
                top = AppDimens.paddingVertical,
                end = AppDimens.paddingEnd,
                bottom = AppDimens.paddingVertical,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription keeps the icon out of accessibility output; the field's text
        // carries the meaning.
        Icon(
            imageVector = AppIcons.Calendar,
            contentDescription = null,
            tint = AppTheme.colors.textSecondary,
        )
        Spacer(Modifier.width(AppDimens.iconSpacing))
        TextWithPlaceholder(text = text, placeholder = placeholder)
    }
}

@Composable
private fun TextWithPlaceholder(
    text: String,
    placeholder: String,
    modifier: Modifier = Modifier,
) {
    // Only an empty string shows the placeholder. A blank but non-empty value such as " " is shown
    // as it is, in the primary colour.
    val displayedText = if (text.isEmpty()) placeholder else text
    val textStyle = AppTextStyles.body
    val textColor = if (text.isEmpty()) {
        AppTheme.colors.textSecondary
    } else {
        AppTheme.colors.textPrimary
    }
    // The text is kept to one unwrapped line and cut with an ellipsis, so a long date cannot grow
    // the fixed-height field.
    Text(
        text = displayedText,
        modifier = modifier,
        color = textColor,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1,
        style = textStyle,
    )
}
