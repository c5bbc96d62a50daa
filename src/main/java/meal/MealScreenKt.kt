/*
 * Lays out the meal selection screen: a Scaffold whose top bar shows the title and an info button,
 * and whose body is MealContent driven by the given MealUiState. Every user action from the bar or
 * the content is turned into a MealIntent and handed to onTriggerEvent, so the caller's handler is
 * the only place that reacts to input. The selection, removal and add callbacks pass their segment
 * id, passenger index and meal token arguments unchanged into the matching intent. The screen
 * holds no state of its own; isConfirmed is passed on as a State, not its value, so this function
 * never reads it.
 */
package meal

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.mainflow.meal.MealContent
import app.theme.AppTheme
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Meal selection screen
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MealScreen(
    state: MealUiState,
    isConfirmed: State<Boolean>,
    onTriggerEvent: (MealIntent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same modifier goes to the Scaffold, the TopAppBar and, with innerPadding appended,
    // MealContent, so any size or padding a caller passes acts on all three. innerPadding carries
    // the space taken by the top bar; without it the content would draw under the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(Strings.mainflow_step2_meal_title),
                        style = AppTheme.typography.titleS.copy(
                            fontWeight = FontWeight.SemiBold
                        ),
                    )
                },
                modifier = modifier,
                navigationIcon = {
                    IconButton(onClick = { onTriggerEvent(MealIntent.OnInfoClicked) }) {
                        // The info button's painter and content description both come from
                        // resources; its click sends MealIntent.OnInfoClicked, which carries no
                        // data.
                        Icon(
                            painter = painterResource(MainflowSharedMR.images.baggage_info_icon_24),
                            contentDescription = stringResource(Strings.mainflow_step2_info_icon_description)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = AppTheme.colors.surfacePrimary,
                    navigationIconContentColor = AppTheme.colors.contentPrimary,
                    titleContentColor = AppTheme.colors.contentPrimary,
                )
            )
        },
        containerColor = AppTheme.colors.pageBackground
    ) { innerPadding ->
        MealContent(
            state = state,
            isConfirmed = isConfirmed,
            onMealSelected = { segmentId, passengerIndex, excludeMealId, selectedMealToken ->
                onTriggerEvent(MealIntent.OnMealSelected(segmentId, passengerIndex, excludeMealId, selectedMealToken))
            },
            onRemoveMealClick = { segmentId, passengerIndex, removedMealToken ->
                onTriggerEvent(MealIntent.OnRemoveMealClick(segmentId, passengerIndex, removedMealToken))
            },
            onConfirmClick = {
                onTriggerEvent(MealIntent.OnContinueClicked)
            },
            onCancelClick = {
                onTriggerEvent(MealIntent.OnConfirmClicked)
            },
            onTermsOfServiceClick = {
                onTriggerEvent(MealIntent.OnCloseClicked)
            },
            onAddClicked = { segmentId, passengerIndex ->
                onTriggerEvent(MealIntent.OnAddClicked(segmentId, passengerIndex))
            },
            onBottomSheetDismissed = {
                onTriggerEvent(MealIntent.OnDismissClicked)
            },
            modifier = modifier.padding(innerPadding)
        )
    }
}
