/*
 * Puts an inflated XML skeleton layout inside Compose as a full-size loading placeholder.
 * AndroidView inflates the layout through createShimmerView. On every update, bindShimmerViews
 * binds the view again and sets which groups are visible. The hidden-places skeleton is always
 * hidden and the selected-places skeleton is always shown. The trip skeleton shown depends on
 * isOneWay.
 */
package search.components

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import app.ui.inflateLayout
import app.ui.layouts.LayoutIds
import ru.zenvinex.search.ui.databinding.SkeletonsShimmerContainerBinding

@Composable
fun ShimmerLoadingContent(
    isOneWay: Boolean,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        factory = { context ->
            createShimmerView(context)
        },
        onReset = {
            onViewReset(it)
        },
        update = { view ->
            bindShimmerViews(isOneWay, view)
        },
        modifier = modifier.fillMaxSize(),
    )
}

private fun createShimmerView(context: Context): View {
    return context.inflateLayout(LayoutIds.skeletonsShimmerContainer)
}

private fun onViewReset(view: View) {
    // Nothing to reset when the view is reused.
}

/**
 * Exactly one trip group is visible: isOneWay = true shows the one-way group and hides the two-way
 * group, and false does the reverse.
 */
private fun bindShimmerViews(isOneWay: Boolean, view: View) {
    SkeletonsShimmerContainerBinding.bind(view).apply {
        includeSkeletonHiddenPlacesContainer.root.isVisible = false
        includeSkeletonSelectedPlacesContainer.root.isVisible = true
        shimmerOneWayTripGroup.isVisible = isOneWay
        shimmerTwoWayTripGroup.isVisible = !isOneWay
    }
}
