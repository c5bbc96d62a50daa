/*
 * A sign-up screen that forwards email and password edits to an AuthFormViewModel and renders what
 * the view model emits. onViewCreated binds the layout, subscribes to the view model's streams,
 * wires text watchers and click listeners, then starts watching the button's layout. Resource
 * states from events set or clear inline errors on the fields, invalidFields enables the submit
 * button, and errorEvents open dialogs. The debounced submitEnabled stream cross-fades the
 * agreement text and the sign-in button. The view model is built lazily from an injected Provider,
 * so injection in onPreCreate has to happen before any of this runs.
 */
package account.passwordupdate

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import app.account.edit.AccountEdit
import app.account.edit.AccountField
import app.booking.di.AuthFormViewModel
import app.dialog2.fadeIn
import app.dialog2.fadeOut
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.navigation4.R
import app.spans.LinkHandlerFacade
import app.spans.resolveTextWith
import app.ui.debounce
import app.ui.showDialogSafely
import app.ui.toErrorDialogInfo
import dialogs.CoreDialogBuilder
import outcome.Resource
import outcome.Resource.ErrorResource
import outcome.Resource.SuccessResource
import outcome.Resource.WarningResource
import javax.inject.Provider
import ru.zenvinex.auth.databinding.FragmentAccountSignupBinding
import binding.lazy.BinderDelegate
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.error.CredentialError
import ru.zenvinex.core.error.CredentialWarning

class AccountSignupFragment : BaseAuthFragment(R.layout.fragment_account_signup) {

    private val screenName = "account_sign_up"
    /**
     * Built on first access. The factory reads viewModelProvider, so the provider must already be
     * set when the view model is first used.
     */
    private val viewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(AuthFormViewModel::class.java) { provideViewModel() },
            AuthFormViewModel::class.java,
        )
    }

    /**
     * The binding comes from requireView(), so it is only usable while a view exists. Every use
     * goes through ui.binding?.let and does nothing when the binding is null.
     */
    private val ui by BinderDelegate { FragmentAccountSignupBinding.bind(requireView()) }

    /**
     * Because this is lateinit, reading it before it is assigned throws
     * UninitializedPropertyAccessException. It is read the first time viewModel is touched.
     */
    lateinit var viewModelProvider: Provider<AuthFormViewModel>

    override val className get() = screenName

    override fun onPreCreate() {
        super.onPreCreate()
        parentAuthComponent.injectSettingsFragment(this)
    }

    /**
     * The binding is released before the base class tears down the view.
     */
    override fun onDestroyView() {
        ui.unbind()
        super.onDestroyView()
    }

    /**
     * bind() has to come first, because every later step reads ui.binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        subscribeToViewModel()
        initViews()
        setupClickListeners()
        bindLayoutListener()
    }

    private fun bindLayoutListener() {
        // The listener runs on every layout pass of the button, for example when the screen
        // resizes. It ignores all nine coordinates and re-measures both views instead.
        ui.binding?.let { binding ->
            binding.button.addOnLayoutChangeListener { _: View,
                _: Int,
                _: Int,
                _: Int,
                _: Int,
                _: Int,
                _: Int,
                _: Int,
                _: Int,
                ->
                updateAgreementVisibility(binding)
            }
        }
    }

    // Hides the sign-in button while it overlaps the agreement text
    private fun updateAgreementVisibility(binding: FragmentAccountSignupBinding) {
        val textView = Rect()
        binding.textView.getGlobalVisibleRect(textView)

        val newButton = Rect()
        binding.button.getGlobalVisibleRect(newButton)

        // Both rectangles are in screen coordinates. For example, text spanning y 800..900 and a
        // button spanning 850..950 intersect, so the button's alpha becomes 0.
        val overlap = Rect.intersects(textView, newButton)
        if (overlap) {
            binding.button.alpha = 0f
        } else {
            binding.button.alpha = 1f
        }
        // The view model is told the overlap result on every layout pass, even when it is
        // unchanged.
        viewModel.onEvent(AccountEdit.ChangeIntersect(overlap))
    }

    /**
     * This only acts when the text's alpha is exactly 1 or exactly 0, so calls made while a fade
     * is still in progress change nothing. When submitting becomes impossible, only the text fades
     * back in; the button's alpha is not touched here.
     */
    private fun updateButtonsVisibility(canSubmit: Boolean) {
        ui.binding?.let {
            if (canSubmit && it.textView.alpha == 1f) {
                it.textView.fadeOut()
                it.button.fadeIn()
            } else if (!canSubmit && it.textView.alpha == 0f) {
                it.textView.fadeIn()
            }
        }
    }

    /**
     * Inline field errors arrive through events, while dialogs come separately through
     * errorEvents.
     */
    private fun subscribeToViewModel() {
        viewModel.events.observeView { signUpStateHandler(it) }
        viewModel.invalidFields.observeView { setSignUpButtonEnable(it) }
        viewModel.emptyEmailEvent.observeViewSafe { clearEmailError(it) }
        viewModel.emptyPasswordEvent.observeViewSafe { clearPasswordError(it) }
        viewModel.errorEvents.observeView { showErrorAlertDialog(it) }
    }

    /**
     * The Unit argument only signals that an event happened and carries no data.
     */
    private fun clearEmailError(any: Unit) {
        ui.binding?.let {
            it.emailLayout.emailInput.setError(null)
        }
    }

    private fun clearPasswordError(any: Unit) {
        ui.binding?.let {
            it.passwordLayout.passwordInput.setError(null)
        }
    }

    /**
     * An email-format error goes to the email field, using the dialog-info message or an empty
     * string when there is none. A CredentialError's message goes to the password field. Any other
     * error leaves the fields unchanged.
     */
    private fun handleCredentialState(state: ErrorResource) {
        ui.binding?.let { binding ->
            val error = state.error
            when (error) {
                is AccountException.InvalidEmailFormatException -> {
                    val emailError = toErrorDialogInfo(state.error)
                    binding.emailLayout.emailInput.setError(emailError?.message ?: "")
                }
                is CredentialError -> {
                    binding.passwordLayout.passwordInput.setError(state.error.message)
                }
            }
        }
    }

    /**
     * The check uses reference equality against the two AccountField values. The matching field
     * loses both its error and its hint; any other value does nothing.
     */
    private fun handleFieldFocus(state: SuccessResource<*>) {
        ui.binding?.let {
            if (state.value === AccountField.LOGIN) {
                it.emailLayout.emailInput.setError(null)
                it.emailLayout.emailInput.hintText = ""
            } else if (state.value === AccountField.PASSWORD) {
                it.passwordLayout.passwordInput.setError(null)
                it.passwordLayout.passwordInput.hintText = ""
            }
        }
    }

    /**
     * Only CredentialWarning is shown, and only on the password field. Any other warning type is
     * ignored.
     */
    private fun handleCredentialWarning(state: WarningResource) {
        if (state.warning is CredentialWarning) {
            ui.binding?.let {
                it.passwordLayout.passwordInput.setError(state.warning.message)
            }
        }
    }

    private fun provideViewModel(): AuthFormViewModel = viewModelProvider.get()

    /**
     * An empty set of invalid fields enables the button. For example, {PASSWORD} disables it and
     * {} enables it.
     */
    private fun setSignUpButtonEnable(signUpFields: Set<AccountField>) {
        val canPlayButtonClicked = signUpFields.isEmpty()
        ui.binding?.let {
            it.loadingButton.isEnabled = canPlayButtonClicked
        }
    }

    /**
     * loadingButton submits the sign-up, while button opens sign-in with whatever email is
     * currently typed.
     */
    private fun setupClickListeners() {
        ui.binding?.let { binding ->
            binding.loadingButton.setOnClickListener { onSignUpClick(binding) }
            binding.button.setOnClickListener { onEmailSubmitClick(binding) }
        }
    }

    /**
     * The raw field texts are passed through without checking them here.
     */
    private fun onSignUpClick(binding: FragmentAccountSignupBinding) {
        val login = binding.emailLayout.emailInput.text
        val password = binding.passwordLayout.passwordInput.text
        viewModel.signUp(login, password)
    }

    private fun onEmailSubmitClick(binding: FragmentAccountSignupBinding) {
        viewModel.openSignIn(binding.emailLayout.emailInput.text)
    }

    /**
     * The dialog has a resource title, the given message and a single OK button.
     */
    private fun showMessageDialog(titleResId: Int, message: String) {
        val dialogBuilder = CoreDialogBuilder(requireContext())
            .setMessage(message, getString(titleResId))
            .setPrimaryButtonRes(android.R.string.ok)
        showDialogSafely(dialogBuilder.create())
    }

    /**
     * An email-format error shows a fixed resource message and ignores errorInfo. A password error
     * shows errorInfo's message, or an empty string if there is none. Any other error, including
     * null, shows no dialog.
     */
    private fun showErrorAlertDialog(error: Throwable?) {
        val errorInfo = toErrorDialogInfo(error)
        val loginErrorMessage = errorInfo?.message.orEmpty()
        when (error) {
            is AccountException.InvalidEmailFormatException -> {
                showMessageDialog(
                    R.string.error_email_title,
                    getString(R.string.error_email_message),
                )
            }
            is AccountException.InvalidPasswordException -> {
                showMessageDialog(R.string.error_password_title, loginErrorMessage)
            }
        }
    }

    /**
     * Any other Resource subtype leaves the UI unchanged.
     */
    private fun signUpStateHandler(viewState: Resource<*>) {
        when (viewState) {
            is SuccessResource<*> -> {
                handleFieldFocus(viewState)
            }
            is ErrorResource -> {
                handleCredentialState(viewState)
            }
            is WarningResource -> {
                handleCredentialWarning(viewState)
            }
            else -> Unit
        }
    }

    private fun initViews() {
        // NoChange is sent before the watchers are attached and before the email is prefilled.
        viewModel.onEvent(AccountEdit.NoChange)
        ui.binding?.let { binding ->
            binding.emailLayout.emailInput.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(AccountEdit.ChangeLogin(s.toString()))
                }
            })
            // This mirrors the email watcher, sending a ChangePassword event with the full text on
            // each edit.
            binding.passwordLayout.passwordInput.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    viewModel.onEvent(AccountEdit.ChangePassword(s.toString()))
                }
            })

            // The email is prefilled only when the argument exists and is non-empty. A missing
            // argument or missing bundle is skipped.
            arguments?.getString(ARG_EMAIL)?.let {
                if (it.isNotEmpty()) {
                    binding.emailLayout.emailInput.text = it
                }
            }
            val textView = binding.textView

            // LinkMovementMethod makes the link spans clickable. Each tapped link's value is
            // passed to openSignUpAgreement.
            textView.movementMethod = LinkMovementMethod()
            textView.text = requireContext().resolveTextWith(
                R.string.sign_up_agreement,
                LinkHandlerFacade.create {
                    viewModel.openSignUpAgreement(it)
                },
            )

            // debounce(300) is applied so that rapid changes of submitEnabled settle before the
            // cross-fade runs.
            viewModel.submitEnabled.debounce(300).observeView {
                updateButtonsVisibility(it)
            }
        }
    }

    companion object {

        private const val ARG_EMAIL = "ARG_EMAIL"

        /**
         * Arguments are only attached when email is non-null. With null, arguments stay unset, and
         * initViews handles that through its safe call.
         */
        fun newInstance(email: String?) = AccountSignupFragment().apply {
            email?.let {
                val bundle = Bundle()
                bundle.putString(ARG_EMAIL, it)
                arguments = bundle
            }
        }
    }
}
