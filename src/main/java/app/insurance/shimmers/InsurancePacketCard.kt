/*
 * Draws one insurance packet as a card with a title picked from its type, a row per option, a
 * price line and a select button. The card tap and the button both send the same type to
 * onInsurancePacketClick. The card tap fires whether or not the card is selected. isSelected sets
 * the border, the button label and whether the button is enabled.
 */
package app.insurance.shimmers

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import insurance.InsuranceOptionViewState
import insurance.InsuranceType
import app.mainflow.LargeResIds
import app.theme.AppTheme
import designsystem.AppSpacing
import designsystem.AppTypography
import ui.button.ButtonDefaultPrimaryLarge as PrimaryButton
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * This file is in charge of handling the individual packet card information.
 *
 */
@Composable
fun InsurancePacketCard(
    type: InsuranceType,
    isSelected: Boolean,
    insuranceOptions: List<InsuranceOptionViewState>,
    priceText: String,
    onInsurancePacketClick: (InsuranceType) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied before the fixed 248 dp width, so outer padding it adds
    // wraps the card.
    Card(
        modifier = modifier
            .width(248.dp)
            .clickable {
                onInsurancePacketClick(type)
            },
        shape = RoundedCornerShape(AppSpacing.cardCornerRadius()),
        colors =  CardDefaults.cardColors(
            containerColor = AppTheme.colors.brand()
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 1.dp
        ),
        // The selected packet gets a thicker, highlighted border
        border = BorderStroke(
            width = (if (isSelected) 2 else 1).dp,
            color = if (isSelected) AppTheme.colors.borderSelected() else AppTheme.colors.borderDefault()
        ),
    ) {
        Column(
            modifier = Modifier
                .padding(AppSpacing.contentPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = getInsurancePacketTitleText(type),
                style = AppTypography.mobileHeadlineH3Default,
                color = AppTheme.colors.textPrimary()
            )

            Spacer(modifier = Modifier.height(AppSpacing.textSpacing()))

            Column(
                modifier = Modifier.padding(horizontal = AppSpacing.itemSpacing()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Each option adds a row and then a spacer, so the last row also gets itemSpacing
                // before the section spacer. For example, three options give three rows and three
                // spacers. An empty list leaves this column blank.
                for(insuranceOption in insuranceOptions) {
                    // The row's selected flag comes from the option's own isAvailable, not from
                    // whether this packet is selected.
                    InsuranceOptionBlock(
                        title = insuranceOption.title,
                        subtitle = insuranceOption.subtitle,
                        selected = insuranceOption.isAvailable,
                        modifier = Modifier
                    )

                    Spacer(modifier = Modifier.height(AppSpacing.itemSpacing()))
                }
            }

            Spacer(modifier = Modifier.height(AppSpacing.sectionSpacing()))

            Text(
                text = priceText,
                style = AppTypography.mobileHeadlineH3Default,
                color = AppTheme.colors.textPrimary()
            )

            Spacer(modifier = Modifier.height(AppSpacing.textSpacing()))

            // Already selected packet cannot be selected again
            PrimaryButton(
                AnnotatedString(getSelectButtonText(isSelected)),
                Modifier.fillMaxWidth(),
                !isSelected
            ) {
                // Reports the same type as the card tap, so callers handle both paths in one
                // callback.
                onInsurancePacketClick(type)
            }
        }
    }
}

@Composable
private fun getInsurancePacketTitleText(
    type: InsuranceType
): String {
    // This when has no else branch, so as an expression it must cover every InsuranceType value,
    // and any new value needs a branch here before the code compiles.
    val stringRes = when (type) {
        InsuranceType.EXTENDED -> LargeResIds.insuranceExtendedTitle
        InsuranceType.BASE -> LargeResIds.insuranceBaseTitle
        InsuranceType.NO_INSURANCE -> LargeResIds.noInsuranceTitle
    }
    return stringResource(stringRes)
}

@Composable
private fun getSelectButtonText(
    isSelected: Boolean
): String {
    // The else branch covers false, which gives the select label for packets that are not chosen.
    val stringRes = when (isSelected) {
        true -> LargeResIds.insurancePacketSelectedButton
        else -> LargeResIds.insurancePacketSelectButton
    }
    return stringResource(stringRes)
}
