/*
 * Draws a loading placeholder of three stacked shimmer bars with fixed widths of 250, 174 and 206
 * dp, all of the same spacingM height and separated by spacingS. Each bar is a classic View
 * inflated from the shared shimmer placeholder layout. Each is hosted in Compose through
 * AndroidView and clipped to rounded corners.
 */
package guarantee.components

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.mainflow.AppLayouts
import app.ui.inflateLayout
import designsystem.KpbDimens

@Composable
fun GuaranteePacketShimmerCard(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The factory runs when this AndroidView first enters composition, not on each
        // recomposition. The clip rounds the hosted view's corners with cornerRadius.
        AndroidView(
            factory = { context -> createFirstShimmerView(context) },
            modifier =
                Modifier
                    .height(KpbDimens.spacingM)
                    .width(250.dp)
                    .clip(RoundedCornerShape(KpbDimens.cornerRadius)),
        )
        Spacer(modifier = Modifier.height(KpbDimens.spacingS))
        AndroidView(
            factory = { context -> createSecondShimmerView(context) },
            modifier =
                Modifier
                    .height(KpbDimens.spacingM)
                    .width(174.dp)
                    .clip(RoundedCornerShape(KpbDimens.cornerRadius)),
        )
        Spacer(modifier = Modifier.height(KpbDimens.spacingS))
        AndroidView(
            factory = { context -> createThirdShimmerView(context) },
            modifier =
                Modifier
                    .height(KpbDimens.spacingM)
                    .width(206.dp)
                    .clip(RoundedCornerShape(KpbDimens.cornerRadius)),
        )
    }
}

/**
 * Each AndroidView needs its own View, because an Android View can have only one parent. The three
 * create functions inflate the same layout and differ only in which bar calls them.
 */
private fun createFirstShimmerView(context: Context): View =
    context.inflateLayout(
        layoutResId = AppLayouts.shimmerPlaceholder,
    )

private fun createSecondShimmerView(context: Context): View =
    context.inflateLayout(
        layoutResId = AppLayouts.shimmerPlaceholder,
    )

private fun createThirdShimmerView(context: Context): View =
    context.inflateLayout(
        layoutResId = AppLayouts.shimmerPlaceholder,
    )
