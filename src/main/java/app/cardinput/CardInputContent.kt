/*
 * Renders the card entry form: card number, holder name, expiry and CVV fields, an optional
 * save-card switch and a pay button. Every field shows text and a validation status read from
 * PaymentCardViewState, and sends edits back through onFieldUpdated rather than holding its own
 * text. Focus moves forward through four focus requesters chained by focusProperties: after the
 * last digit of a field, on the keyboard's Next action, or back one field on Backspace in an empty
 * field. Each field reports losing focus through onFieldLostFocus. The tooltip's coroutine scope
 * and state are shared with the CVV info icon.
 */
package app.cardinput

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import validation.CardHolderValidationError
import validation.CardNumberValidationError
import validation.CvvValidationError
import validation.ExpirationValidationError
import validation.ValidationResult as NoValidationError
import app.creditcard.compose.cardSystemIconRes
import androidx.compose.ui.focus.onFocusChanged as onFocusStateChanged
import designsystem.icons.AppIcons
import app.icons.filled.Clear
import app.icons.filled.Info
import app.ids.R
import app.theme.AppTheme
import designsystem.AppTypography
import designsystem.Dimens
import designsystem.theme.InputStyles
import ui.button.SwitchRowMedium
import ui.button.ButtonDefaultPrimaryLarge as primaryLargeRestart
import app.ui.compose.IconAction
import app.ui.compose.TextInput
import app.ui.compose.regular
import mask.ExpiryFormatter as CardDateVisualTransformation
import mask.CardNumberFormatter as CardNumberVisualTransformation
import kotlinx.coroutines.launch
import payment.card.state.CardField
import payment.card.state.PaymentCardViewState

/**
 * The caller owns the state: the composable only reads paymentCardViewState and reports edits,
 * focus loss, switch toggles and pay taps through the callbacks, so nothing typed shows until the
 * caller sends back a new view state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CardInputContent(
    paymentCardViewState: PaymentCardViewState,
    price: String,
    modifier: Modifier,
    onFieldUpdated: (CardField, String) -> Unit,
    onSaveCardSwitched: (Boolean) -> Unit,
    onPayClicked: () -> Unit,
    onFieldLostFocus: (CardField) -> Unit
) {
    // Used for moveFocus(Next), which follows the next links set with focusProperties on each
    // field, and for clearFocus on the CVV field.
    val focusManager = LocalFocusManager.current
    // Destructuring the factory from createRefs gives four distinct requesters, remembered so the
    // same instances live across recompositions and the next links between them stay valid.
    val (cardFocus, holderFocus, expiryFocus, cvvFocus) = remember { FocusRequester.createRefs() }

    // Keyed on Unit, so it runs once when the form enters composition and puts the cursor in the
    // card number field.
    LaunchedEffect(Unit) { cardFocus.requestFocus() }

    // Seeded from the view state only on first composition; without a key, later changes to
    // whetherToSaveCard do not reset this value.
    val saveCardChecked = remember { mutableStateOf(paymentCardViewState.whetherToSaveCard) }
    Column(Modifier.fillMaxSize().then(modifier)) {
        // Weight 9 against the button column's weight 1 gives the fields nine tenths of the height
        // and the pay button one tenth.
        Column(Modifier.weight(9f)) {
            TextInput(
                InputStyles.regular(),
                Modifier
                    .padding(start = Dimens.padding, top = Dimens.fieldTopPadding, end = Dimens.padding)
                    .onFocusStateChanged { if (!it.isFocused) onFieldLostFocus(CardField.PAN) }
                    .focusRequester(cardFocus)
                    .focusProperties { next = holderFocus },
                paymentCardViewState.cardNumberUiState.text,
                {
                    // Input longer than 19 characters is never forwarded, and because the shown
                    // text comes from the view state, the field stays at its previous value. For
                    // example, a 20th keypress gives length 20, neither branch runs, and 19
                    // characters remain.
                    if (it.length <= 19) {
                        onFieldUpdated(CardField.PAN, it)
                    }
                    // Runs after the update, so reaching exactly 19 characters sends the value and
                    // then moves focus to the holder field through the next link.
                    if (it.length == 19) {
                        focusManager.moveFocus(FocusDirection.Next)
                    }
                },
                true,
                label = stringResource(R.string.card_number_label),
                placeholder = "",
                leadingIcon = IconAction(
                    ImageVector.vectorResource(cardSystemIconRes(paymentCardViewState.paymentSystem)),
                    iconTint = Color.Unspecified,
                ),
                trailingIcon =
                    if (paymentCardViewState.cardNumberUiState.text.isEmpty()) {
                        // With no text there is nothing to clear, so the trailing icon is omitted.
                        null
                    } else {
                        // Clearing sends an empty PAN to the caller and requests focus back, so
                        // the user can retype at once after tapping the icon.
                        IconAction(
                            AppIcons.Clear,
                            onClick = {
                                onFieldUpdated(CardField.PAN, "")
                                cardFocus.requestFocus()
                            },
                            iconTint = AppTheme.colors.textSecondary,
                        )
                    },
                errorText =
                    when (paymentCardViewState.cardNumberUiState.validationStatus) {
                        // Each status maps to a message string; the valid status maps to an empty
                        // string, and isError below is true for any status other than the valid
                        // one.
                        CardNumberValidationError.Empty -> stringResource(R.string.card_number_empty)
                        NoValidationError -> ""
                        CardNumberValidationError.Invalid -> stringResource(R.string.card_number_invalid)
                    },
                isError = paymentCardViewState.cardNumberUiState.validationStatus != NoValidationError,
                visualTransformation = CardNumberVisualTransformation(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                    showKeyboardOnFocus = true,
                ),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                singleLine = true,
            )
            // The holder field sits second in the focus chain: it receives focus from the card
            // number and hands it to expiry.
            TextInput(
                InputStyles.regular(),
                Modifier
                    .padding(start = Dimens.padding, top = Dimens.fieldTopPadding, end = Dimens.padding)
                    .focusRequester(holderFocus)
                    .focusProperties { next = expiryFocus }
                    .onFocusStateChanged { if (!it.isFocused) onFieldLostFocus(CardField.CARD_HOLDER) }
                    // Backspace in an empty field moves focus to the previous field
                    .onKeyEvent { event ->
                        when {
                            // Only Backspace on an already empty field is handled here. Returning
                            // true consumes the key so the field does not handle it too, and
                            // returning false lets normal deletion go ahead.
                            event.key == Key.Backspace &&
                                paymentCardViewState.cardHolderUiState.text.isEmpty() -> {
                                cardFocus.requestFocus()
                                true
                            }
                            else -> false
                        }
                    },
                paymentCardViewState.cardHolderUiState.text,
                { onFieldUpdated(CardField.CARD_HOLDER, it.uppercase()) },
                true,
                label = stringResource(R.string.card_holder_label),
                placeholder = stringResource(R.string.card_holder_placeholder),
                errorText =
                    when (paymentCardViewState.cardHolderUiState.validationStatus) {
                        // Empty and Invalid show the same message for this field.
                        CardHolderValidationError.Empty -> stringResource(R.string.card_holder_error)
                        NoValidationError -> ""
                        CardHolderValidationError.Invalid -> stringResource(R.string.card_holder_error)
                    },
                isError = paymentCardViewState.cardHolderUiState.validationStatus != NoValidationError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                    showKeyboardOnFocus = true,
                ),
                keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                singleLine = true,
            )
            // Shared with the CVV info icon, which shows the tooltip; it lives outside the Row so
            // one instance serves the whole form.
            val tooltipState = rememberTooltipState()
            // Needed because tooltipState.show is a suspend call and the icon's onClick is not a
            // coroutine.
            val scope = rememberCoroutineScope()
            // Expiry / CVV
            Row(
                Modifier.padding(start = Dimens.padding, top = Dimens.padding, end = Dimens.padding),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                // The expiry value holds only raw digits; CardDateVisualTransformation changes
                // only how they are displayed, not the stored text.
                TextInput(
                    InputStyles.regular(),
                    Modifier
                        .weight(1f)
                        .focusRequester(expiryFocus)
                        .focusProperties { next = cvvFocus }
                        .onFocusStateChanged { if (!it.isFocused) onFieldLostFocus(CardField.DATE) }
                        .onKeyEvent { event ->
                            when {
                                // Backspace on an empty expiry field moves focus back to the
                                // holder field and consumes the key.
                                event.key == Key.Backspace &&
                                    paymentCardViewState.cardDateUiState.text.isEmpty() -> {
                                    holderFocus.requestFocus()
                                    true
                                }
                                else -> false
                            }
                        },
                    paymentCardViewState.cardDateUiState.text,
                    {
                        // Focus moves to CVV once four digits are entered. This check applies the
                        // same digit rule as the update below.
                        if (it.length == 4 && TextUtils.isDigitsOnly(it)) {
                            // For example, "1225" has four digits, so focus jumps to CVV and the
                            // same value is then sent by the update below; "12a" fails the digit
                            // check and is dropped.
                            cvvFocus.requestFocus()
                        }
                        // Any non-digit input or more than four characters is dropped, so the
                        // state keeps its last accepted value.
                        if (it.length <= 4 && TextUtils.isDigitsOnly(it))
                            onFieldUpdated(CardField.DATE, it.take(4))
                    },
                    true,
                    label = stringResource(R.string.card_date_label),
                    placeholder = stringResource(R.string.card_date_placeholder),
                    errorText =
                        when (paymentCardViewState.cardDateUiState.validationStatus) {
                            // Empty and Invalid share one message here as well.
                            ExpirationValidationError.Empty -> stringResource(R.string.card_date_error)
                            NoValidationError -> ""
                            ExpirationValidationError.Invalid -> stringResource(R.string.card_date_error)
                        },
                    isError = paymentCardViewState.cardDateUiState.validationStatus != NoValidationError,
                    visualTransformation = CardDateVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                    keyboardActions = KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Next) }),
                    singleLine = true,
                )
                // Adds this fixed width on top of the Row's 20 dp spacedBy gap between the two
                // weighted fields.
                Spacer(Modifier.width(Dimens.fieldSpacing))
                Box(Modifier.weight(1f)) {
                    // Wraps the CVV field so the plain tooltip is anchored to it; the tooltip
                    // appears only when tooltipState.show is called from the info icon.
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                        tooltip = { PlainTooltip { Text(stringResource(R.string.card_cvv_tooltip)) } },
                        state = tooltipState,
                    ) {
                        // CVV is last in the focus chain, with no next link; the Done action and a
                        // complete entry both clear focus instead of moving it.
                        TextInput(
                            InputStyles.regular(),
                            Modifier
                                .wrapContentSize()
                                .focusRequester(cvvFocus)
                                .onKeyEvent { event ->
                                    when {
                                        // Backspace on an empty CVV moves focus back to expiry and
                                        // consumes the key.
                                        event.key == Key.Backspace &&
                                            paymentCardViewState.cardCvvUiState.text.isEmpty() -> {
                                            expiryFocus.requestFocus()
                                            true
                                        }
                                        else -> false
                                    }
                                }
                                .onFocusStateChanged { if (!it.isFocused) onFieldLostFocus(CardField.CVV) },
                            paymentCardViewState.cardCvvUiState.text,
                            {
                                // At three characters, focus is cleared before the update below
                                // runs, which also triggers this field's onFieldLostFocus through
                                // onFocusStateChanged.
                                if (it.length == 3) {
                                    focusManager.clearFocus()
                                }
                                // Only values of up to three digits reach the caller;
                                // PasswordVisualTransformation masks them on screen, and the
                                // stored value keeps the real digits.
                                if (TextUtils.isDigitsOnly(it) && it.length <= 3)
                                    onFieldUpdated(CardField.CVV, it.take(3))
                            },
                            label = stringResource(R.string.card_cvv_label),
                            placeholder = stringResource(R.string.card_cvv_placeholder),
                            trailingIcon = IconAction(
                                AppIcons.Info,
                                true,
                                onClick = {
                                    scope.launch { tooltipState.show() }
                                    focusManager.clearFocus()
                                },
                                iconTint = AppTheme.colors.iconAccent,
                            ),
                            errorText =
                                when (paymentCardViewState.cardCvvUiState.validationStatus) {
                                    // CVV has only one error case, so the status maps to either
                                    // the error message or an empty string.
                                    CvvValidationError.Invalid -> stringResource(R.string.card_cvv_error)
                                    NoValidationError -> ""
                                },
                            isError = paymentCardViewState.cardCvvUiState.validationStatus != NoValidationError,
                            visualTransformation = PasswordVisualTransformation(),
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Number,
                                imeAction = ImeAction.Done,
                            ),
                            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                            singleLine = true,
                        )
                    }
                }
            }
            // The caption is static text between the fields and the switch.
            Text(
                stringResource(R.string.card_input_caption),
                Modifier.padding(start = Dimens.padding, top = Dimens.padding, end = Dimens.padding),
                color = AppTheme.colors.textSecondary,
                style = AppTypography.caption,
            )
            // The switch is shown only when the view state allows saving the card.
            if (paymentCardViewState.isAllowSavingCard) {
                SwitchRowMedium(
                    modifier = Modifier.padding(start = Dimens.padding, top = Dimens.padding, end = Dimens.padding),
                    checked = saveCardChecked,
                    onCheckedChange = {
                        onSaveCardSwitched(!paymentCardViewState.whetherToSaveCard)
                    },
                    text = AnnotatedString(stringResource(R.string.save_card)),
                )
            }
        }
        Column(Modifier.weight(1f).padding(bottom = Dimens.padding)) {
            // The price string is put into the pay_button resource, for example to show the amount
            // on the button; a tap only calls onPayClicked, with no validation done here.
            primaryLargeRestart(
                text = AnnotatedString(stringResource(R.string.pay_button, price)),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.buttonHeight)
                    .padding(start = Dimens.padding, end = Dimens.padding),
                onClick = {
                    onPayClicked()
                },
            )
        }
    }
}
