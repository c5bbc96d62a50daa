/*
 * Renders a trip search form whose field layout depends on the runtime type of the state, then
 * adds a header, a full-width search button and an optional trip mode switch. Every user action
 * goes out through onTriggerEvent as a TripSearchAction. scrollTo is passed only to the composite
 * form and is also called after a mode switch. isEnabled picks the search button style and is
 * passed inverted to the header.
 */
package app.searchform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import buttons.AccentButton
import buttons.PrimaryButton
import components.CompositeSearchForm
import components.FormHeader
import components.SimpleSearchForm
import components.TripModeSwitch
import designsystem.Dimens
import app.trips.CompositeTripSearchFormState
import app.trips.TripSearchAction
import app.trips.TripSearchFormState
import app.trips.TripSearchFormUiState
import searchform.R

@Composable
fun SearchForm(
    state: TripSearchFormState,
    onTriggerEvent: (TripSearchAction) -> Unit,
    scrollTo: (Int) -> Unit,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The state's runtime type picks the field layout. Only the composite form receives
        // scrollTo, so only that layout can move the enclosing scroll position.
        when (state) {
            is TripSearchFormUiState -> {
                SimpleSearchForm(
                    state = state,
                    onTriggerEvent = onTriggerEvent,
                    isEnabled = isEnabled,
                )
            }

            is CompositeTripSearchFormState -> {
                CompositeSearchForm(
                    state = state,
                    onTriggerEvent = onTriggerEvent,
                    scrollTo = scrollTo,
                    isEnabled = isEnabled,
                )
            }
        }
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        // FormHeader gets the inverse of isEnabled, so the header is active exactly when the
        // fields and button use their disabled style. Its back action sends the same
        // SwitchCompositeClick as the mode switch below.
        FormHeader(
            tripTypeName = state.tripType,
            isEnabled = !isEnabled,
            onBackClick = { onTriggerEvent(TripSearchAction.SwitchCompositeClick) },
        )
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
        // Both branches show the same label and send SearchClick. Only the button style follows
        // isEnabled.
        if (isEnabled) {
            AccentButton(
                text = AnnotatedString(stringResource(R.string.search)),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onTriggerEvent(TripSearchAction.SearchClick) },
            )
        } else {
            PrimaryButton(
                text = AnnotatedString(stringResource(R.string.search)),
                modifier = Modifier.fillMaxWidth(),
                onClick = { onTriggerEvent(TripSearchAction.SearchClick) },
            )
        }
        // The switch and its large spacer appear only when the state requests them. isComposite
        // comes from the state type, so a TripSearchFormUiState always reports false.
        if (state.showCompositeSwitch) {
            Spacer(modifier = Modifier.height(Dimens.spacingLarge))
            // After the mode change is requested, scrollTo(0) returns the enclosing scroll to its
            // start so the newly shown form is viewed from its top.
            TripModeSwitch(
                isComposite = state is CompositeTripSearchFormState,
                isEnabled = isEnabled,
                onSwitchTripClick = {
                    onTriggerEvent(TripSearchAction.SwitchCompositeClick)
                    scrollTo(0)
                },
            )
        }
    }
}
