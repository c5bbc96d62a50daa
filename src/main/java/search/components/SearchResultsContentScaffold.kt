/*
 * Layers floating content over the main content in a Box, pinning the floating part to the bottom
 * centre.
 */
package search.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import designsystem.Spacing

@Composable
fun SearchResultsContentScaffold(
    floatingContent: @Composable (Modifier) -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is placed first, so floatingContent draws above it, and floatingContent must
        // apply the given modifier to keep its position.
        content()
        floatingContent(
            Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = Spacing.contentSpacing),
        )
    }
}
