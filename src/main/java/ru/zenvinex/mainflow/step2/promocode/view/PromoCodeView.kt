package ru.zenvinex.mainflow.step2.promocode.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import ru.zenvinex.core.error.ApiException
import ru.zenvinex.core.error.PromoCodeException
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.ViewPromocodeBinding

/**
 * The second step's promo code block (view_promocode). Without an applied code it shows the code
 * field with the apply button, and after a failed try the error under the field; with an applied
 * code it shows the code, its discount and the cancel button. The icon opens the promo code rules.
 */
class PromoCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = ViewPromocodeBinding.inflate(LayoutInflater.from(context), this)

    private var inputWatcher: TextWatcher? = null

    init {
        orientation = VERTICAL
        binding.titleText.setText(R.string.promo_code_title)
        render(PromoCodeState.IdleState)
    }

    fun render(state: PromoCodeState) {
        val applied = state as? PromoCodeState.AppliedState
        binding.codeInput.isVisible = applied == null
        binding.applyButton.isVisible = applied == null
        binding.cancelButton.isVisible = applied != null
        binding.footerText.isVisible = applied != null
        binding.titleText.text = applied?.promoCodeText ?: context.getString(R.string.promo_code_title)
        binding.footerText.text = applied?.discountPriceText
        val error = state as? PromoCodeState.InputState.ErrorInputState
        binding.codeInput.hasError = error != null
        binding.errorText.isVisible = error != null
        binding.errorText.text = error?.let { refusalText(it.error) ?: it.error?.message ?: context.getString(R.string.promo_code_message) }
        if (error != null && binding.codeInput.text != error.lastInputPromoCodeText) {
            binding.codeInput.text = error.lastInputPromoCodeText
        }
    }

    /**
     * The person's text for a code that the server refused: the refusal's exception names only the server's reason
     * (PromoCodeUtils), not the words to show. Null for other failures.
     */
    private fun refusalText(error: Throwable?): String? = when (error) {
        is PromoCodeException.NotSpecified -> R.string.promo_code_error_empty
        is PromoCodeException.PromoCodeIsInvalid, is PromoCodeException.PromoCodeIsNotAvailable -> R.string.promo_code_error_invalid
        is ApiException.PromocodeExpiredException -> R.string.promo_code_error_expired
        is PromoCodeException.NotApplicable -> R.string.promo_code_error_not_applicable
        is PromoCodeException.CurrencyInvalid -> R.string.promo_code_error_currency
        is ApiException.PromocodeAlreadyUsedException, is PromoCodeException.MaxUsedReached -> R.string.promo_code_error_used
        is PromoCodeException -> R.string.promo_code_error_refused
        else -> null
    }?.let(context::getString)

    fun setListeners(
        onInputChanged: (String) -> Unit,
        onApply: () -> Unit,
        onCancel: () -> Unit,
        onRules: () -> Unit,
    ) {
        release()
        inputWatcher = binding.codeInput.editText.doAfterTextChanged { onInputChanged(it?.toString().orEmpty()) }
        binding.applyButton.setOnClickListener { onApply() }
        binding.cancelButton.setOnClickListener { onCancel() }
        binding.iconView.setOnClickListener { onRules() }
    }

    /** Drops the listeners, so the view no longer reaches the screen's view model. */
    fun release() {
        inputWatcher?.let(binding.codeInput.editText::removeTextChangedListener)
        inputWatcher = null
        binding.applyButton.setOnClickListener(null)
        binding.cancelButton.setOnClickListener(null)
        binding.iconView.setOnClickListener(null)
    }
}
