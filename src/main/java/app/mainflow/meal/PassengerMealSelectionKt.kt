/*
 * Lists a passenger's chosen meals as read-only inputs, then offers either an add-meal link or an
 * expanded empty input while the count is below maxMeals. It reports every click through callbacks
 * and never changes the selection itself. The only state it owns is the local isExpanded flag. The
 * showLabel flag switches between one plain label and numbered labels with remove buttons.
 */
package app.mainflow.meal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import cyrovia.ProductOffer
import designsystem.AppSpacing
import app.theme.Placeholder
import app.mainflow.AppDrawables
import app.mainflow.LargeResIds
import app.theme.AppTheme
import app.theme.InputTheme
import app.ui.compose.AppInput
import app.ui.link.LinkText
import meal.PassengerWithMeals

/**
 * Composable for displaying passenger meal selection
 */
@Composable
fun PassengerMealSelection(
    passengerWithSelectedMeals: PassengerWithMeals,
    showLabel: Boolean,
    maxMeals: Int,
    onMealInputClick: (mealId: ProductOffer.Id) -> Unit,
    onRemoveMealClick: (mealId: ProductOffer.Id) -> Unit,
    onAddMealClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    val selectedMeals = passengerWithSelectedMeals.selectedMeals
    val canAddMore = selectedMeals.size < maxMeals
    // The state is keyed on the selected count, so each add or remove resets it to collapsed. For
    // example, with one meal selected the user taps add and the flag becomes true; once the parent
    // reports two meals, a fresh false state shows the link again.
    val isExpanded = remember(selectedMeals.size) { mutableStateOf(false) }

    Column(modifier = modifier) {
        // With showLabel false, labels are numbered from 1 using index + 1, so the second meal
        // reads as number 2.
        selectedMeals.forEachIndexed { index, meal ->
            AppInput(
                inputFieldStyle = InputTheme.Placeholder(),
                modifier = Modifier.fillMaxWidth(),
                text = meal.name,
                onValueChange = { /* do nothing */ },
                label = if (showLabel) {
                    stringResource(LargeResIds.mealLabel)
                } else {
                    stringResource(LargeResIds.mealLabelNumbered, index + 1)
                },
                hint = stringResource(LargeResIds.mealHint),
                readOnly = true,
                onClick = { onMealInputClick(meal.id) },
                trailingIconRes = AppDrawables.inputIcon,
                onEditClick = {
                    onMealInputClick(meal.id)
                },
                isClickable = true
            )
            if (!showLabel) {
                Spacer(modifier = Modifier.height(AppSpacing.innerSpacing)) // Add spacing between components

                // Remove buttons appear only in numbered mode, and each one shows that meal's
                // price text.
                RemoveButton(
                    text = meal.priceText,
                    onClick = {
                        onRemoveMealClick(meal.id)
                    }
                )
            }
            Spacer(modifier = Modifier.height(AppSpacing.blockSpacing)) // Add spacing between components
        }

        // With maxMeals 2 and two meals selected, nothing below the list is drawn, including the
        // trailing spacer.
        if (canAddMore) {
            if (isExpanded.value) {
                AppInput(
                    inputFieldStyle = InputTheme.Placeholder(),
                    modifier = Modifier.fillMaxWidth(),
                    onValueChange = {},
                    label = if (showLabel) {
                        stringResource(LargeResIds.mealLabel)
                    } else {
                        // Numbering continues after the existing meals, so with two selected this
                        // empty input is number 3.
                        stringResource(LargeResIds.mealLabelNumbered, passengerWithSelectedMeals.selectedMeals.size + 1)
                    },
                    hint = stringResource(LargeResIds.mealHint),
                    readOnly = true,
                    onClick = {
                        onAddMealClick()
                    },
                    trailingIconRes = AppDrawables.inputIcon,
                    onEditClick = {
                        onAddMealClick()
                    },
                    isClickable = true
                )

                if (!showLabel) {
                    Spacer(modifier = Modifier.height(AppSpacing.innerSpacing))
                    // Currency sign taken from a price text such as "350\u00a0<sign>"
                    val currency = remember {
                        // This takes the text after the last non-breaking space in the first
                        // available meal's price. first() needs availableMeals to be non-empty
                        // when this branch runs. Because remember has no key, the value is
                        // computed once while this input stays in the composition.
                        passengerWithSelectedMeals.availableMeals.first().priceText.split("\u00a0").last()
                    }
                    // Nothing was selected yet, so removing the empty input only collapses it
                    // locally and no callback fires.
                    RemoveButton("0 $currency") {
                        isExpanded.value = false
                    }
                }
            } else {
                Row(
                    modifier = Modifier.clickable {
                        // Expanding and calling onAddMealClick together shows the empty input
                        // while the parent handles the add request.
                        isExpanded.value = true
                        onAddMealClick()
                    },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(AppDrawables.addIcon),
                        contentDescription = null,
                        tint = AppTheme.colors.iconBrandPrimary
                    )
                    // The link repeats the row's click handling, so tapping the text behaves the
                    // same as tapping the row.
                    LinkText(
                        buildAnnotatedString { append(stringResource(LargeResIds.addMeal)) },
                        onClick = {
                            isExpanded.value = true
                            onAddMealClick()
                        }
                    )
                }
            }
            // This spacer is added only while the add area is shown, so a full list ends without
            // it.
            Spacer(modifier = Modifier.height(AppSpacing.blockSpacing))
        }

    }
}
