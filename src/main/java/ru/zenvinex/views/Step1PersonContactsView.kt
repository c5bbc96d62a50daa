/*
 * Contact-details card for a booking step. It inflates the personal-info layout into itself and
 * exposes the email and phone text, their errors, a subtitle and a log-in group as properties.
 * Text and focus changes in both fields go to replaceable callbacks, which are read from their
 * fields when an event fires, so they can be set after construction. Programmatic email and phone
 * writes detach the change callback around the write. Error and subtitle properties take string
 * resource ids and resolve them with the view's context.
 */
package ru.zenvinex.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.viewbinding.AttachedViewBindingDelegate
import bookingform.CancelSeatsState
import bookingform.CategoryItem
import ru.zenvinex.core.widets.databinding.BlockBookingPersonalInfoBinding
import app.locale2.TextValidator
import app.ui.setVisible

class Step1PersonContactsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * The binding looks the child views up by id on this card, so no ui access may come before the
     * inflate in init.
     */
    private val ui: BlockBookingPersonalInfoBinding by AttachedViewBindingDelegate(BlockBindingFactory())

    private var emailErrorRes: Int? = null
    private var emailChangeListener: ((String) -> Unit)? = null
    private var emailFocusChangeListener: (Boolean) -> Unit = {}

    private var phoneChangeListener: ((String) -> Unit)? = null
    private var phoneFocusChangeListener: (Boolean) -> Unit = {}

    private var registrationReasonRes: Int? = null
    private var logInClickListener: () -> Unit = {}

    init {
        // Inflation runs first because the setup calls below reach child views through ui.
        View.inflate(context, CancelSeatsState.blockBookingPersonalInfo, this)
        setupLogInButton()
        setupEmailListeners()
        setupPhoneListeners()
    }

    /**
     * Reads the field's current text on every access; nothing is cached here.
     */
    var email: String
        get() = ui.contactInfoEmail.text
        set(value) {
            applyEmail(value)
        }
    /**
     * A string resource id, or null to clear the field's error.
     */
    var emailError: Int?
        get() = emailErrorRes
        set(value) {
            emailErrorRes = value
            applyEmailError(value)
        }
    var onEmailChangeListener: ((String) -> Unit)?
        get() = emailChangeListener
        set(value) {
            emailChangeListener = value
        }
    var onEmailFocusChangeListener: (Boolean) -> Unit
        get() = emailFocusChangeListener
        set(value) {
            emailFocusChangeListener = value
        }

    /**
     * The setter stores the normalized form, so reading back can differ from what was assigned.
     */
    var phone: String
        get() = ui.contactInfoPhone.text
        set(value) {
            applyPhone(value)
        }
    /**
     * Setting null leaves the previously shown subtitle on screen; only the stored id becomes
     * null.
     */
    var registrationReasonText: Int?
        get() = registrationReasonRes
        set(value) {
            registrationReasonRes = value
            applySubtitle(value)
        }
    var onLogInClickListener: () -> Unit
        get() = logInClickListener
        set(value) {
            logInClickListener = value
        }
    var onPhoneChangeListener: ((String) -> Unit)?
        get() = phoneChangeListener
        set(value) {
            phoneChangeListener = value
        }
    var onPhoneFocusChangeListener: (Boolean) -> Unit
        get() = phoneFocusChangeListener
        set(value) {
            phoneFocusChangeListener = value
        }
    /**
     * The setter applies on every assignment, even when the value is unchanged. true shows the
     * phone-number error string and false clears it.
     */
    var phoneNumberErrorVisible: Boolean = false
        set(value) {
            field = value
            applyPhoneError(value)
        }


    /**
     * True only for VISIBLE, so an INVISIBLE group counts as hidden.
     */
    val isLogInButtonVisible: Boolean
        get() = ui.areYouRegisteredGroup.visibility == View.VISIBLE

    fun clearFocusedFields() {
        ui.contactInfoEmail.clearFocus()
        ui.contactInfoPhone.clearFocus()
    }

    /**
     * Writes only when the requested state differs, and hiding uses GONE. Example: an INVISIBLE
     * group asked to hide already reads as hidden, so it stays INVISIBLE.
     */
    fun setLogInButtonVisible(newValue: Boolean) {
        if (newValue != isLogInButtonVisible) {
            ui.areYouRegisteredGroup.visibility = if (newValue) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Drives a separate banner view, independent of the emailError text on the field.
     */
    fun setWizzairEmailErrorBannerVisible(value: Boolean) {
        ui.contactInfoEmailError.setVisible(value)
    }

    private fun setupPhoneListeners() {
        // afterTextChanged reads phoneChangeListener at the moment it fires, so while applyPhone
        // holds it at null the event is dropped.
        ui.contactInfoPhone.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phoneChangeListener?.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Replaces any focus listener already on the edit text. The lambda calls whatever callback
        // is stored when focus changes.
        ui.contactInfoPhone.editText.setOnFocusChangeListener { _, hasFocus ->
            phoneFocusChangeListener(hasFocus)
        }
    }

    private fun setupEmailListeners() {
        ui.contactInfoEmail.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                emailChangeListener?.invoke(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        ui.contactInfoEmail.editText.setOnFocusChangeListener { _, hasFocus ->
            emailFocusChangeListener(hasFocus)
        }
    }

    private fun setupLogInButton() {
        // Clears focus from both fields the same way clearFocusedFields does, then runs the
        // callback.
        ui.logInButton.setOnClickListener {
            ui.contactInfoEmail.clearFocus()
            ui.contactInfoPhone.clearFocus()
            logInClickListener()
        }
    }

    private fun applyEmail(newValue: String) {
        // Equal text is a no-op, so assigning the current value writes nothing.
        if (newValue != email) {
            // Detach the listener so a programmatic update isn't reported as a change.
            val tmp = emailChangeListener
            emailChangeListener = null
            ui.contactInfoEmail.text = newValue
            emailChangeListener = tmp
        }
    }

    private fun applyPhone(newValue: String) {
        if (newValue != phone) {
            // Detach the listener so a programmatic update isn't reported as a change.
            val tmp = phoneChangeListener
            phoneChangeListener = null
            // A null result from normalizePhone becomes an empty field. The check above compares
            // the raw input with the stored normalized text, so input that normalization changes
            // is written again on every set.
            ui.contactInfoPhone.text = with(TextValidator) { newValue.normalizePhone() } ?: ""
            phoneChangeListener = tmp
        }
    }

    private fun applySubtitle(subtitleRes: Int?) {
        subtitleRes?.let {
            ui.subtitleText.text = context.getString(it)
        }
    }

    /**
     * A null id clears the error, and any other id is resolved to its string first.
     */
    private fun applyEmailError(errorRes: Int?) {
        if (errorRes != null) {
            ui.contactInfoEmail.setError(context.getString(errorRes))
        } else {
            ui.contactInfoEmail.setError(null)
        }
    }

    private fun applyPhoneError(isVisible: Boolean) {
        if (isVisible) {
            ui.contactInfoPhone.setError(context.getString(CategoryItem.phoneNumberError))
        } else {
            ui.contactInfoPhone.setError(null)
        }
    }
}
