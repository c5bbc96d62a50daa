package app.insurance.shimmers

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
import androidx.compose.ui.viewinterop.AndroidView
import app.mainflow.AppLayouts
import app.ui.inflateLayout
import designsystem.AppSpacing
import androidx.compose.ui.unit.dp

/**
 * This file is in charge of handling the total shimmers for a insurance packet option.
 */
@Composable
fun InsuranceOptionShimmersBlock(
    modifier: Modifier = Modifier
) {

    // The first shimmer spans the full width and the second is fixed at 104dp. Both have
    // contentPadding height and rounded corners, stacked from the top-left.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //This will host the insurance first blocked shimmer
        AndroidView(
            modifier = Modifier
                .height(AppSpacing.contentPadding())
                .fillMaxWidth()
                .clip(RoundedCornerShape(AppSpacing.cornerRadius())),
            factory = { context ->
                createFirstShimmerView(context)
            }
        )

        Spacer(modifier = Modifier.height(AppSpacing.sectionSpacing()))

        //This will host the second block shimmer
        AndroidView(
            modifier = Modifier
                .height(AppSpacing.contentPadding())
                .width(104.dp)
                .clip(RoundedCornerShape(AppSpacing.cornerRadius())),
            factory = { context ->
                createSecondShimmerView(context)
            }
        )
    }
}

/**
 * Inflates the shimmer layout for the first block.
 */
private fun createFirstShimmerView(context: Context): View {
    // Both blocks inflate the same layout. Only the Compose modifiers around each AndroidView give
    // them different sizes. This runs from the AndroidView factory, so it runs once when a block
    // enters the composition, not on every recomposition.
    return context.inflateLayout(
        AppLayouts.insuranceOptionShimmer
    )
}

/**
 * Inflates the shimmer layout for the second block.
 */
private fun createSecondShimmerView(context: Context): View {
    return context.inflateLayout(
        AppLayouts.insuranceOptionShimmer
    )
}
