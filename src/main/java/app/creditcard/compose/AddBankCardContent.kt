/*
 * Renders the add-card form: card number, card holder and expiry inputs, a hint and an add button,
 * inside a Scaffold with a back-arrow top bar and a snackbar host. The caller owns all field
 * state. Each field reads its text and validation status from its UI state object, sends edits out
 * through onFieldChanged tagged with a CardField, and reports focus loss through onFieldLostFocus.
 * The caller does the validation and hands the updated state back. Focus moves forward from card
 * number to holder to date through shared focus requesters and Next actions, and moves back on
 * Backspace in an empty field. A non-null errorDialogInfo appears as a short snackbar.
 */
package app.creditcard.compose

import android.text.TextUtils
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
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
import java.util.Locale
import app.creditcard.R
import payment.card.state.CardDateUiState
import payment.card.state.CardField
import payment.card.state.CardHolderUiState
import payment.card.state.CardNumberUiState
import validation.ExpirationValidationError as CardDateValidationError
import validation.CardHolderValidationError
import validation.CardNumberValidationError
import validation.ValidationResult
import app.creditcard.compose.cardSystemIconRes as brandIcon
import buttons.PrimaryButton
import app.ui.compose.IconAction
import app.ui.compose.TextInput as InputField
import androidx.compose.ui.focus.onFocusChanged as onFocusStateChanged
import errors.ErrorDialogInfo
import style.inputStyle
import app.theme.AppTheme
import app.theme.Placeholder
import designsystem.AppTextStyles
import designsystem.Dimens
import mask.CardNumberFormatter as CardNumberVisualTransformation
import mask.ExpiryFormatter as ExpirationDateVisualTransformation
import app.icons.IconsOutlined
import app.icons.ArrowBack
import app.icons.Close
import app.payment.card.PaymentSystem

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3; paymentSystem
 * defaults to null, so callers that do not know the card brand can leave it out.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddBankCardScreen(
    paymentSystem: PaymentSystem? = null,
    cardNumberUiState: CardNumberUiState,
    cardHolderUiState: CardHolderUiState,
    cardDateUiState: CardDateUiState,
    onAddCardClicked: () -> Unit,
    onBackPressed: () -> Unit,
    errorDialogInfo: ErrorDialogInfo?,
    onFieldChanged: (CardField, String) -> Unit,
    onFieldLostFocus: (CardField) -> Unit
) {

    // Remembered so the same host, and any snackbar it is showing, survives recompositions instead
    // of being recreated on each pass.
    val snackbarHostState = remember {
        SnackbarHostState()
    }

    Scaffold(
        topBar = {
            Column {
                // The title is left empty, so the bar holds only the back arrow, which forwards to
                // onBackPressed.
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { onBackPressed() }) {
                            // The arrow has a null contentDescription, so accessibility services
                            // give it no spoken label.
                            Icon(
                                imageVector = IconsOutlined.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { paddingValues ->
        val focusManager = LocalFocusManager.current
        // createRefs supports destructuring into several requesters, and remember keeps the same
        // three instances across recompositions; the focusProperties and key handlers below refer
        // to them by identity.
        val (panFocusRequester, cardHolderFocusRequester, expDateFocusRequester) =
            remember { FocusRequester.createRefs() }
        // Keyed on Unit, so it runs once when the content enters composition. Effects run after
        // the modifiers are attached, so the card number field can take focus as soon as the
        // screen opens.
        LaunchedEffect(Unit) {
            panFocusRequester.requestFocus()
        }
        // Keyed on errorDialogInfo, so a new value cancels the previous run and starts a new one.
        // A value equal to the current key does not relaunch. showSnackbar suspends until the
        // snackbar is dismissed or its short duration ends.
        LaunchedEffect(errorDialogInfo) {
            if (errorDialogInfo != null) {
                snackbarHostState
                    .showSnackbar(
                        message = errorDialogInfo.message,
                        actionLabel = "",
                        withDismissAction = false,
                        duration = SnackbarDuration.Short
                    )
            }
        }
        // Applies the Scaffold's padding so the form starts below the top bar rather than
        // underneath it.
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {

            // Both sections are weighted, so the height is split 9:1. For example, 700dp of
            // available height gives 630dp to the form and 70dp to the button area.
            Column(
                modifier = Modifier.weight(9f),
            ) {

                // Maps the caller's validation status to display text: a specific message for an
                // empty number, another for an invalid one, and no text when the status is
                // ValidationResult.
                val cardNumberError = when (cardNumberUiState.validationStatus) {
                    CardNumberValidationError.Empty -> stringResource(id = R.string.card_number_empty_error)
                    ValidationResult -> ""
                    CardNumberValidationError.Invalid -> stringResource(id = R.string.card_number_invalid_error)
                }

                InputField(
                    style = inputStyle(Placeholder),
                    modifier = Modifier
                        .padding(
                            start = Dimens.spacingMedium,
                            top = Dimens.spacingLarge,
                            end = Dimens.spacingMedium
                        )
                        .focusRequester(focusRequester = panFocusRequester)
                        .focusProperties {
                            // Makes moveFocus(Next) from this field land on the holder field,
                            // whatever the layout order.
                            next = cardHolderFocusRequester
                        }
                        .onFocusStateChanged { focusState ->
                            if (!focusState.isFocused) {
                                // Fires whenever this field is not focused, which lets the caller
                                // validate the number once the user leaves it.
                                onFieldLostFocus(CardField.PAN)
                            }
                        },
                    value = cardNumberUiState.cardNumber,
                    onValueChange = { input ->
                        if (input.length <= 19) onFieldChanged(CardField.PAN, input)
                        if (input.length == 19) focusManager.moveFocus(FocusDirection.Next)
                    },
                    enabled = true,
                    label = stringResource(id = R.string.card_number_label),
                    placeholder = "",
                    leadingIcon = IconAction(
                        icon = ImageVector.vectorResource(id = brandIcon(paymentSystem = paymentSystem)),
                        iconTint = Color.Unspecified
                    ),
                    // Clear button is shown only while something has been typed
                    trailingIcon = if (cardNumberUiState.cardNumber.isEmpty()) {
                        null
                    } else {
                        // Clearing sends an empty value and requests focus again, so the user
                        // keeps typing in the number field after tapping the cross.
                        IconAction(
                            icon = IconsOutlined.Close,
                            onClick = {
                                onFieldChanged(CardField.PAN, "")
                                panFocusRequester.requestFocus()
                            },
                            iconTint = AppTheme.colors.secondary
                        )
                    },
                    errorText = cardNumberError,
                    isError = cardNumberUiState.validationStatus != ValidationResult,
                    visualTransformation = CardNumberVisualTransformation(),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                        showKeyboardOnFocus = true
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    singleLine = true
                )

                // Empty and Invalid both map to the same holder error string.
                val cardHolderError = when (cardHolderUiState.validationStatus) {
                    CardHolderValidationError.Empty -> stringResource(id = R.string.card_holder_error)
                    ValidationResult -> ""
                    CardHolderValidationError.Invalid -> stringResource(id = R.string.card_holder_error)
                }

                InputField(
                    style = inputStyle(Placeholder),
                    modifier = Modifier
                        .padding(
                            start = Dimens.spacingMedium,
                            top = Dimens.spacingLarge,
                            end = Dimens.spacingMedium
                        )
                        .focusRequester(focusRequester = cardHolderFocusRequester)
                        .onFocusStateChanged { focusState ->
                            if (!focusState.isFocused) {
                                // Reports focus loss so the caller can validate the holder name
                                // after the user leaves the field.
                                onFieldLostFocus(CardField.CARD_HOLDER)
                            }
                        }
                        .focusProperties {
                            // Moving Next from the holder lands on the expiry field.
                            next = expDateFocusRequester
                        }
                        // Backspace in an empty field returns focus to the card number
                        .onKeyEvent { keyEvent ->
                            if (keyEvent.key == Key.Backspace && cardHolderUiState.cardHolder.isEmpty()) {
                                panFocusRequester.requestFocus()
                                // Returning true consumes the key, so the Backspace is not also
                                // handled by the empty text field.
                                true
                            } else {
                                false
                            }
                        },
                    value = cardHolderUiState.cardHolder,
                    onValueChange = { input ->
                        onFieldChanged(CardField.CARD_HOLDER, input.uppercase(Locale.ROOT))
                    },
                    enabled = true,
                    label = stringResource(id = R.string.card_holder_label),
                    placeholder = stringResource(id = R.string.card_holder_placeholder),
                    errorText = cardHolderError,
                    isError = cardHolderUiState.validationStatus != ValidationResult,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next,
                        showKeyboardOnFocus = true
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Next) }
                    ),
                    singleLine = true
                )

                // Both error kinds map to one date error string, and a valid status shows none.
                val cardDateError = when (cardDateUiState.validationStatus) {
                    CardDateValidationError.Empty -> stringResource(id = R.string.card_date_error)
                    ValidationResult -> ""
                    CardDateValidationError.Invalid -> stringResource(id = R.string.card_date_error)
                }

                InputField(
                    style = inputStyle(Placeholder),
                    modifier = Modifier
                        .padding(
                            start = Dimens.spacingMedium,
                            top = Dimens.spacingMedium,
                            end = Dimens.spacingMedium
                        )
                        .onFocusStateChanged { focusState ->
                            if (!focusState.isFocused) {
                                // Reports focus loss so the date can be validated when the user
                                // leaves the field, including when focus is cleared below.
                                onFieldLostFocus(CardField.DATE)
                            }
                        }
                        .focusRequester(focusRequester = expDateFocusRequester)
                        // Backspace in an empty field returns focus to the card holder
                        .onKeyEvent { keyEvent ->
                            if (keyEvent.key == Key.Backspace && cardDateUiState.expirationDate.isEmpty()) {
                                // Sends focus back to the holder field, mirroring the holder
                                // field's own Backspace handling.
                                cardHolderFocusRequester.requestFocus()
                                true
                            } else {
                                false
                            }
                        },
                    value = cardDateUiState.expirationDate,
                    onValueChange = { input ->
                        if (input.length <= 4 && TextUtils.isDigitsOnly(input)) {
                            // Only digit-only input of up to four characters is forwarded, so
                            // letters or a fifth character leave the stored date unchanged.
                            onFieldChanged(CardField.DATE, input.take(4))
                        }
                        if (input.length == 4) {
                            // A four-character input triggers validation at once and clears focus,
                            // ending entry without an IME action. For example, typing the fourth
                            // digit of "1225" forwards it, asks for validation and dismisses
                            // focus.
                            onFieldLostFocus(CardField.DATE)
                            focusManager.clearFocus()
                        }
                    },
                    enabled = true,
                    label = stringResource(id = R.string.card_date_label),
                    placeholder = stringResource(id = R.string.card_date_placeholder),
                    errorText = cardDateError,
                    isError = cardDateUiState.validationStatus != ValidationResult,
                    visualTransformation = ExpirationDateVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            onFieldLostFocus(CardField.DATE)
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true
                )

                // Static hint shown below the inputs in the theme's secondary color.
                Text(
                    text = stringResource(R.string.add_card_hint),
                    modifier = Modifier.padding(
                        start = Dimens.spacingMedium,
                        top = Dimens.spacingMedium,
                        end = Dimens.spacingMedium
                    ),
                    color = AppTheme.colors.secondary,
                    style = AppTextStyles.defaultFlags
                )
            }
            // Bottom section holding the button, padded so the button does not touch the screen
            // edge.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(bottom = Dimens.spacingMedium)
            ) {
                // The button has no enabled state and is not tied to validation here. Each tap is
                // forwarded to onAddCardClicked, and the caller decides what to do with the
                // current field states.
                PrimaryButton(
                    text = AnnotatedString(stringResource(id = R.string.add_card_button)),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(Dimens.buttonHeight)
                        .padding(start = Dimens.spacingMedium, end = Dimens.spacingMedium),
                    onClick = { onAddCardClicked() }
                )
            }
        }
    }

}
