/*
 * Maps a search-results error state to the title, description and illustration shown by
 * ErrorImageContainer, with one set for an empty result and one for an unexpected error. The three
 * when expressions have no else branch, so they compile only while these two cases cover every
 * SearchResultsState, and any new case needs a branch in all three.
 */
package search.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.resources3.R
import app.search.model4.EmptyErrorSearchResultsUiState
import app.search.model4.SearchResultsState
import app.search.model4.UnexpectedErrorSearchResultsUiState

@Composable
fun ErrorSearchResultsContent(
    state: SearchResultsState,
    modifier: Modifier = Modifier,
) {
    val titleId = when (state) {
        is EmptyErrorSearchResultsUiState -> R.string.search_results_empty_error_title
        is UnexpectedErrorSearchResultsUiState -> R.string.search_results_unexpected_error_title
    }
    val descriptionId = when (state) {
        is EmptyErrorSearchResultsUiState -> R.string.search_results_empty_error_description
        is UnexpectedErrorSearchResultsUiState -> R.string.search_results_unexpected_error_description
    }
    // A helper composable picks the drawable resource id, and vectorResource below loads it into
    // an ImageVector.
    val drawable = getDrawable(state)

    ErrorImageContainer(
        title = stringResource(titleId),
        description = stringResource(descriptionId),
        imageVector = ImageVector.vectorResource(drawable),
        modifier = modifier,
    )
}

@Composable
private fun getDrawable(state: SearchResultsState): Int = when (state) {
    is EmptyErrorSearchResultsUiState -> R.drawable.search_results_empty_error
    is UnexpectedErrorSearchResultsUiState -> R.drawable.search_results_unexpected_error
}
