/*
 * Lays out a title row and then three placeholder lines, 200, 163 and 242 dp wide, each an
 * inflated R.layout.shimmer_placeholder clipped to Dimens.cornerRadius corners. The title is real
 * text from R.string.guarantee_banner_title, and beside it sits a 38 dp bar whose height is
 * Dimens.titleLineHeight. Each bar has its own private factory, which AndroidView calls when it
 * first creates that view.
 */
package guarantee.components

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import designsystem.AppTextStyles
import designsystem.Dimens
import app.res.R
import app.theme.AppTheme
import app.ui.inflateLayout

@Composable
fun GuaranteeBannerShimmerHeader(modifier: Modifier = Modifier) {
    // Unlike the footer, this column adds no fillMaxWidth, so its width comes from the caller's
    // modifier or from its widest child.
    Column(modifier = modifier) {
        Row {
            // weight(1f) gives the title whatever width is left after the spacer and the 38 dp bar
            // are measured, so a long title wraps instead of pushing the bar off the row.
            Text(
                text = stringResource(R.string.guarantee_banner_title),
                color = AppTheme.colors.textPrimary,
                style = AppTextStyles.mobileHeadlineH4Default,
                modifier = Modifier.weight(1f)
            )

            Spacer(modifier = Modifier.width(Dimens.itemSpacing))

            AndroidView(
                factory = { context -> createHeaderViewA(context) },
                modifier = Modifier
                    .height(Dimens.titleLineHeight)
                    .width(38.dp)
                    .clip(RoundedCornerShape(Dimens.cornerRadius))
            )
        }

        Spacer(modifier = Modifier.height(Dimens.contentSpacing))

        // These three bars use Dimens.contentSpacing as their height, the same value that sets the
        // gap below the title row.
        AndroidView(
            factory = { context -> createHeaderViewB(context) },
            modifier = Modifier
                .height(Dimens.contentSpacing)
                .width(200.dp)
                .clip(RoundedCornerShape(Dimens.cornerRadius))
        )

        Spacer(modifier = Modifier.height(Dimens.itemSpacing))

        AndroidView(
            factory = { context -> createHeaderViewC(context) },
            modifier = Modifier
                .height(Dimens.contentSpacing)
                .width(163.dp)
                .clip(RoundedCornerShape(Dimens.cornerRadius))
        )

        Spacer(modifier = Modifier.height(Dimens.itemSpacing))

        AndroidView(
            factory = { context -> createHeaderViewD(context) },
            modifier = Modifier
                .height(Dimens.contentSpacing)
                .width(242.dp)
                .clip(RoundedCornerShape(Dimens.cornerRadius))
        )
    }
}

private fun createHeaderViewA(context: Context): View {
    return context.inflateLayout(R.layout.shimmer_placeholder)
}

private fun createHeaderViewB(context: Context): View {
    return context.inflateLayout(R.layout.shimmer_placeholder)
}

private fun createHeaderViewC(context: Context): View {
    return context.inflateLayout(R.layout.shimmer_placeholder)
}

private fun createHeaderViewD(context: Context): View {
    return context.inflateLayout(R.layout.shimmer_placeholder)
}
