/*
 * Runs a four-field card form (number, expiry, holder name, CVV) and keeps each field formatted,
 * checked and reported as the user types. Every text change goes through a process method that
 * cleans or formats the text via CardValidator, clears that field's error once the value passes,
 * and then notifies fieldChangeListener and onCardInfoChanged. Errors are raised only when a field
 * loses focus or a warning message is set, so typing can clear an error but never show one. The
 * number field also asks cardViewDelegate for a payment-system icon and a bank label and colour.
 * Two flags, sideOneEnabled and cvvEnabled, decide which fields count toward isFormValid and how
 * the number is formatted and checked.
 */
package ru.zenvinex.credit_card.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import app.payment.card.CardBrandPattern
import app.color.resolveLabel
import app.color.colorInt
import input.DigitsOnlyFilter
import filter.UppercaseLatinFilter
import ru.zenvinex.credit_card.R
import ru.zenvinex.credit_card.databinding.CreditCardViewCardBinding
import app.ui.moveFocusToNext
import app.ui.setNextFocusOnDone
import app.ui.setOnFocusLostAction
import app.ui.showKeyboard
import app.ui.viewActivity
import app.payment.CardValidator

class CreditCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated with this view as its parent, so every child view referenced below
     * exists before init runs.
     */
    private val binding = CreditCardViewCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Captured from the layout's initial label at the end of init, or "" if there is none; it is
     * restored whenever a number warning is cleared.
     */
    private val defaultNumberLabel: String

    /**
     * Defaults to the 16-character rule in isFullCardNumber; it is consulted on every number
     * change through isCardNumberValid.
     */
    private var cardNumberValidator: ((String) -> Boolean) = ::isFullCardNumber

    /**
     * Called after any field changes, with the current values of all four fields.
     */
    var onCardInfoChanged: ((
        number: String, expireDate: String, holderName: String, cvv: String
    ) -> Unit)? = null
    /**
     * Receives one validity result per field after each change to that field.
     */
    var fieldChangeListener: FieldChangeListener? = null
    /**
     * The default delegate returns null for both lookups, so no bank label is shown and
     * getPaymentIcon receives null.
     */
    var cardViewDelegate: CardViewDelegate = CardViewDelegate.getDefault()

    /**
     * Its inverse is passed to CardValidator both when formatting and when checking the number,
     * and when false isFormValid ignores number, expiry and holder name.
     */
    private var sideOneEnabled: Boolean = true

    /**
     * When false, the CVV is hidden and is skipped by isFormValid and hasErrors.
     */
    private var cvvEnabled: Boolean = true

    /**
     * Re-runs number processing on any non-blank number so its formatting, icon and validity
     * reflect the new flag straight away.
     */
    fun setSideOneEnabled(value: Boolean) {
        sideOneEnabled = value
        binding.editCardNumber.isEnabled = sideOneEnabled
        binding.expiryInput.isEnabled = sideOneEnabled
        binding.holderNameInput.isEnabled = sideOneEnabled

        val number = binding.editCardNumber.editText.editableText
        if (number != null && !number.isBlank()) {
            processNumberInput(number)
        }
    }

    /**
     * With CVV off, the holder name becomes the last field: its IME action turns to Done and its
     * forward focus is cleared, so focus does not move to the hidden CVV.
     */
    fun setCvvEnabled(value: Boolean) {
        cvvEnabled = value
        binding.editCardCvv.isEnabled = cvvEnabled
        binding.editCardCvv.visibility = if (cvvEnabled) View.VISIBLE else View.GONE
        if (cvvEnabled) {
            binding.holderNameInput.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
            binding.holderNameInput.editText.nextFocusForwardId = R.id.cvvInput
        } else {
            binding.holderNameInput.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            binding.holderNameInput.editText.nextFocusForwardId = View.NO_ID
        }
    }

    /**
     * Replaces the default 16-character rule; it takes effect on the next number change or
     * validity check.
     */
    fun setCardNumberValidator(validator: (String) -> Boolean) {
        cardNumberValidator = validator
    }

    /**
     * Only whitespace is stripped, so "4111 1111" reads as "41111111" and any '*' is kept.
     */
    var cardNumber: String
        get() = binding.editCardNumber.text.replace("\\s+".toRegex(), "")
        set(value) {
            binding.editCardNumber.text = value
        }

    var cvv: String
        get() = binding.editCardCvv.text
        set(value) {
            binding.editCardCvv.text = value
        }

    var expirationDate: String
        get() = binding.expiryInput.text
        set(value) {
            binding.expiryInput.text = value
        }

    var holderName: String
        get() = binding.holderNameInput.text
        set(value) {
            binding.holderNameInput.text = value
        }

    /**
     * Combines the current validator with the inverted sideOneEnabled flag, so a change to either
     * alters the result.
     */
    private fun isCardNumberValid(cardNumber: String) =
        CardValidator.checkCardNumber(cardNumber, cardNumberValidator, !sideOneEnabled)

    /**
     * Sets up filters on the holder name, routes each field's text changes to its process method,
     * runs validation on focus loss, and chains the Done action from number to expiry to holder
     * name to CVV.
     */
    init {
        binding.holderNameInput.editText.filters = arrayOf(
            DigitsOnlyFilter(),
            InputFilter.AllCaps(),
            UppercaseLatinFilter()
        )

        binding.editCardNumber.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onNumberTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.expiryInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onExpireTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.holderNameInput.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onHolderTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editCardCvv.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onCvvTextChanged(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.editCardNumber.editText.setOnFocusLostAction { editText ->
            validateNumber(editText)
        }
        binding.expiryInput.editText.setOnFocusLostAction { editText ->
            validateExpireDate(editText)
        }
        binding.holderNameInput.editText.setOnFocusLostAction { editText ->
            validateHolderName(editText)
        }
        binding.editCardCvv.editText.setOnFocusLostAction { editText ->
            validateCvv(editText)
        }

        binding.editCardNumber.editText.setNextFocusOnDone(binding.expiryInput.editText)
        binding.expiryInput.editText.setNextFocusOnDone(binding.holderNameInput.editText)
        binding.holderNameInput.editText.setNextFocusOnDone(binding.editCardCvv.editText)
        // Read last, after the binding has applied the layout, so this holds the label the layout
        // defines.
        defaultNumberLabel = binding.editCardNumber.label ?: ""
    }

    /**
     * Сфокусируюсь на поле ввода cvv
     */
    fun focusCvv() {
        focusAndShowKeyboard(binding.editCardCvv.editText)
    }

    /**
     * Сфокусируюсь на поле ввода номера карты
     */
    fun focusCardNumber() {
        focusAndShowKeyboard(binding.editCardNumber.editText)
    }

    /**
     * Does nothing when the view is null or already focused, and any Exception from requesting
     * focus or showing the keyboard is caught and ignored.
     */
    private fun focusAndShowKeyboard(view: EditText?) {
        try {
            if (view != null) {
                if (!view.hasFocus()) {
                    view.requestFocus()
                    viewActivity()?.let { it.showKeyboard(view) }
                }
            }
        } catch (ignore: Exception) {
        }
    }

    private fun clearBankInfo() {
        // Colour 0 is fully transparent in Android, so both the title and the divider disappear.
        setBankInfo("", 0)
    }

    private fun showBankInfo(bank: CardBrandPattern) {
        setBankInfo(bank.resolveLabel(context), bank.colorInt)
    }

    /**
     * The title text colour and the divider background share one colour.
     */
    private fun setBankInfo(name: String, color: Int) {
        binding.title.text = name
        binding.title.setTextColor(color)
        binding.divider.setBackgroundColor(color)
    }

    /**
     * A non-null message replaces the label and marks the number as an error. Null restores the
     * default label but leaves the error flag as it is, which setNumberError(false) would clear.
     */
    fun setNumberWarningMessage(message: String?) {
        binding.editCardNumber.label = message ?: defaultNumberLabel
        if (message != null) {
            setNumberError(true)
        }
    }

    /**
     * Only the views are disabled; sideOneEnabled and cvvEnabled stay unchanged, so the validity
     * checks still count these fields.
     */
    fun disableFields() {
        binding.editCardNumber.isEnabled = false
        binding.expiryInput.isEnabled = false
        binding.holderNameInput.isEnabled = false
        binding.editCardCvv.isEnabled = false
    }

    /**
     * True only when every field shows an error; a disabled CVV counts as satisfied here, whereas
     * hasErrors skips it.
     */
    fun hasAllErrors() =
        binding.editCardNumber.hasError &&
            binding.expiryInput.hasError &&
            binding.holderNameInput.hasError &&
            (!cvvEnabled || binding.editCardCvv.hasError)

    /**
     * Any enabled field shows an error.
     */
    fun hasErrors() =
        binding.editCardNumber.hasError ||
            binding.expiryInput.hasError ||
            binding.holderNameInput.hasError ||
            (cvvEnabled && binding.editCardCvv.hasError)

    /**
     * These read the current field text, so they can disagree with the error flags, which change
     * only on focus loss or on a passing value.
     */
    fun isNumberValid() = isCardNumberValid(cardNumber)

    fun isCvvValid() = CardValidator.checkCvv(cvv)

    fun isExpireDateValid() = CardValidator.checkExpireDate(expirationDate)

    fun isHolderNameValid() = CardValidator.checkHolderName(holderName)

    /**
     * For example, with sideOneEnabled false and cvvEnabled true, only the CVV decides the result;
     * with both false, the form is always valid.
     */
    fun isFormValid(): Boolean {
        return ((!sideOneEnabled) ||
            (isNumberValid() && isExpireDateValid() && isHolderNameValid())) &&
            ((!cvvEnabled) || isCvvValid())
    }

    /**
     * On focus loss the check can set or clear the error, unlike typing, which only clears it.
     */
    private fun validateNumber(view: EditText) {
        setNumberError(!isNumberValid())
    }

    private fun validateExpireDate(view: EditText) {
        setExpireDateError(!isExpireDateValid())
    }

    private fun validateHolderName(view: EditText) {
        setHolderNameError(!isHolderNameValid())
    }

    private fun validateCvv(view: EditText) {
        setCvvError(!isCvvValid())
    }

    private fun onNumberTextChanged(editable: Editable?) {
        processNumberInput(editable)
    }

    private fun onCvvTextChanged(editable: Editable?) {
        processCvvInput(editable)
    }

    private fun onExpireTextChanged(editable: Editable?) {
        processExpireInput(editable)
    }

    private fun onHolderTextChanged(editable: Editable?) {
        processHolderInput(editable)
    }

    /**
     * Counts characters after filtering, so a '*' counts too: "4111********1111" is 16 long and
     * passes.
     */
    private fun isFullCardNumber(cardNumber: String) = cardNumber.length >= 16

    /**
     * Keeps only digits and '*', so "4111 11a1" becomes "4111111". The cleaned number is formatted
     * back into the field, then looked up for an icon and bank, validated and reported.
     */
    private fun processNumberInput(editable: Editable?) {
        if (editable == null) return
        val number = StringBuilder()
        for (i in editable.indices) {
            val ch = editable[i]
            if (ch.isDigit() || ch == '*') {
                number.append(ch)
            }
        }

        val cardNumber = number.toString()
        // The second argument is true when side one is disabled, which changes how the number is
        // formatted.
        CardValidator.updateText(editable, CardValidator.formatCardNumber(cardNumber, !sideOneEnabled))

        val numberType = cardViewDelegate.getPaymentSystem(cardNumber)
        binding.cardIcon.setImageResource(CardValidator.getPaymentIcon(numberType))

        val bankInfo = cardViewDelegate.getBankInfo(cardNumber)
        if (bankInfo != null) {
            showBankInfo(bankInfo)
        } else {
            clearBankInfo()
        }

        val isValid = isCardNumberValid(cardNumber)
        if (isValid) {
            setNumberError(false)
        }
        fieldChangeListener?.onFieldValidated(FieldChangeListener.CardField.PAN, isValid)
        // Passes the cleaned number, not the formatted field text.
        onCardInfoChanged?.invoke(cardNumber, expirationDate, holderName, cvv)
    }

    /**
     * The CVV is validated as typed, with no reformatting.
     */
    private fun processCvvInput(editable: Editable?) {
        if (editable == null) return
        val cvv = editable.toString()
        val isValid = CardValidator.checkCvv(cvv)
        if (isValid) {
            setCvvError(false)
        }
        fieldChangeListener?.onFieldValidated(FieldChangeListener.CardField.CVV, isValid)
        onCardInfoChanged?.invoke(cardNumber, expirationDate, holderName, cvv)
    }

    private fun processExpireInput(editable: Editable?) {
        if (editable == null) return
        // The formatted date is written back into the field before it is validated.
        val date = CardValidator.formatExpireDate(editable.toString())
        CardValidator.updateText(editable, date)
        val isValid = CardValidator.checkExpireDate(date)

        if (isValid) {
            setExpireDateError(false)
            // A complete, valid date moves focus on to the next field automatically.
            binding.expiryInput.editText.moveFocusToNext(this)
        }
        fieldChangeListener?.onFieldValidated(FieldChangeListener.CardField.EXPIRE, isValid)
        // Passes the freshly formatted date rather than reading it back from the field.
        onCardInfoChanged?.invoke(cardNumber, date, holderName, cvv)
    }

    private fun processHolderInput(editable: Editable?) {
        if (editable == null) return
        val holderName = editable.toString()
        val isValid = CardValidator.checkHolderName(holderName)
        if (isValid) {
            setHolderNameError(false)
        }
        fieldChangeListener?.onFieldValidated(FieldChangeListener.CardField.CARD_HOLDER, isValid)
        onCardInfoChanged?.invoke(cardNumber, expirationDate, holderName, cvv)
    }

    private fun setCvvError(isError: Boolean) {
        binding.editCardCvv.hasError = isError
    }

    private fun setExpireDateError(isError: Boolean) {
        binding.expiryInput.hasError = isError
    }

    private fun setHolderNameError(isError: Boolean) {
        binding.holderNameInput.hasError = isError
    }

    /**
     * Clearing the error also drops any warning message by restoring the default label; setting
     * the error keeps the current label.
     */
    private fun setNumberError(isError: Boolean) {
        binding.editCardNumber.hasError = isError
        if (!isError && binding.editCardNumber.label != defaultNumberLabel) {
            binding.editCardNumber.label = defaultNumberLabel
        }
    }
}
