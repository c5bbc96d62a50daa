/*
 * Glide subcomposition content for a trending-route card image, chosen by request state. A loaded
 * image is shown with the card's tags under the showTags setting, an inflated loading layout is
 * shown while loading, and a cropped error drawable is shown on failure. There is no skip check,
 * so every invocation draws the branch for the current state.
 */
package app.trending.components

import android.content.Context
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.viewinterop.AndroidView
import app.mainscreen.R
import app.mainscreen.TrendingRouteCard
import app.ui.inflateLayout
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import com.bumptech.glide.integration.compose.RequestState

internal class TrendingImageContent(
    private val card: TrendingRouteCard,
    private val showTags: Boolean,
) : (GlideSubcompositionScope, Composer, Int) -> Unit {
    override fun invoke(
        glideSubcomposition: GlideSubcompositionScope,
        composer: Composer,
        changed: Int,
    ) {
        if (isTraceInProgress()) {
            traceEventStart(122561347, changed, -1, "example.tickets.mainscreen.ui.view.components.TrendingRoutesCard.<anonymous>.<anonymous>.<anonymous> (TrendingRoutes.kt:403)")
        }
        val state = glideSubcomposition.state
        // On success, Glide's painter, showTags and the card's tags are passed to the
        // image-with-tags view.
        if (state is RequestState.Success) {
            composer.startReplaceableGroup(-1226396372)
            showCardImageWithTags(
                null,
                glideSubcomposition.painter,
                showTags,
                card.tags,
                composer,
                0,
                1,
            )
            composer.endReplaceableGroup()
        } else if (state is RequestState.Loading) {
            composer.startReplaceableGroup(-1226139258)
            val fillMaxWidth = Modifier.fillMaxWidth()
            composer.startReplaceableGroup(-732285377)
            // The factory is remembered with no keys, so it is built once and reused across
            // recompositions.
            var it = composer.rememberedValue()
            if (it === Composer.Empty) {
                it = { ctx: Context -> createPlaceholder(ctx) }
                composer.updateRememberedValue(it)
            }
            composer.endReplaceableGroup()
            AndroidView(it as (Context) -> View, fillMaxWidth, null, composer, 54, 4)
            composer.endReplaceableGroup()
        } else if (state is RequestState.Failure) {
            composer.startReplaceableGroup(-1225849408)
            // Failure shows a fixed error drawable at full width, scaled with ContentScale.Crop,
            // with no content description.
            Image(
                painterResource(R.drawable.trending_route_image_error, composer, 0), null,
                Modifier.fillMaxWidth(),
                null,
                ContentScale.Crop,
                0.0f,
                null,
                composer,
                25008,
                104,
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-732299825)
            composer.endReplaceableGroup()
            throw NoWhenBranchMatchedException()
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Inflates the loading layout for the given context; AndroidView's factory calls it.
     */
    private fun createPlaceholder(context: Context): View {
        return inflateLayout(context, R.layout.trending_route_image_loading)
    }
}
