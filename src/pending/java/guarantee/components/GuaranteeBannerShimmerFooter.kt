package guarantee.components

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import designsystem.Dimens
import app.res.R
import app.ui.inflateLayout

/**
 * Placeholder for the footer while its content loads. The bars have fixed sizes, so the layout
 * does not shift while waiting.
 */
@Composable
fun GuaranteeBannerShimmerFooter(modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The factory runs only when this node first enters composition. Recomposition keeps the
        // same inflated view and does not inflate it again.
        AndroidView(
            factory = { context -> createFooterViewA(context) },
            modifier = Modifier
                .height(26.dp)
                .width(242.dp)
                .clip(RoundedCornerShape(Dimens.cornerRadius))
        )

        // Sets the gap between the first bar and the full-width bar below it.
        Spacer(modifier = Modifier.height(Dimens.contentSpacing))

        AndroidView(
            factory = { context -> createFooterViewB(context) },
            modifier = Modifier
                .height(Dimens.lineHeight)
                .fillMaxWidth()
                .clip(RoundedCornerShape(Dimens.cornerRadius))
        )
    }
}

private fun createFooterViewA(context: Context): View {
    return context.inflateLayout(R.layout.shimmer_placeholder)
}

private fun createFooterViewB(context: Context): View {
    return context.inflateLayout(R.layout.shimmer_placeholder)
}
