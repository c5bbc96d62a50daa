/*
 * Password-entry screen for social sign-in that works on the shared SignInViewModel. On view
 * creation it binds the layout, raises the keyboard on the password field and wires the buttons.
 * It also subscribes to the view model's errorEvent and formValid streams, storing both observers
 * so onDestroyView can remove them after unbinding. Submitting sends the typed password to
 * signInWithPassword, and restore, exhausted attempts and an expired password all lead to
 * openRecovery(true). Two AccountException kinds open dialogs, while any other error is shown
 * inline on the password input.
 */
package auth.social2

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import account.passwordupdate.BaseAuthFragment
import account.passwordupdate.showConfirmDialog
import account.passwordupdate.showInfoDialog
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.navigation4.R
import app.search.util.SignInViewModel
import app.ui.booleanArgumentLazy
import app.ui.setClickAction as onClick
import androidx.core.os.bundleOf as pairs
import app.ui.removeObserverIfPresent
import app.ui.ErrorUtils.getErrorInfo as resolveError
import app.ui.showKeyboard
import app.ui.withArguments
import ru.zenvinex.auth.databinding.FragmentSocialNetworkEnterPasswordBinding
import binding.lazy.BinderDelegate
import ru.zenvinex.core.android.binding.custom.ViewBindingWrapper
import ru.zenvinex.core.error.AccountException

class SocialNetworkEnterPasswordFragment : BaseAuthFragment(R.layout.fragment_social_network_enter_password) {

    /**
     * Read from the fragment arguments with a default of false, so a fragment built without the
     * key keeps the restore button visible.
     */
    private val isFinalArg by booleanArgumentLazy(ARG_SOCIAL_ENTER_PASSWORD_IS_FINAL, false)

    private var errorObserver: Observer<Throwable>? = null
    private var loadingObserver: Observer<Boolean>? = null

    override val className: String = "social_network_enter_password"
    override val isStatusBarEnabled: Boolean = false

    /**
     * Created on first use; the factory hands the view model the router taken from
     * parentAuthComponent.
     */
    private val viewModel: SignInViewModel by lazy {
        getViewModel(this, ViewModelFactory(SignInViewModel::class.java) {
            parentAuthComponent.router
        }, SignInViewModel::class.java)
    }

    /**
     * Bound in onViewCreated and unbound in onDestroyView; every later access goes through
     * ui.binding?, so work arriving without a binding is skipped.
     */
    private val ui: ViewBindingWrapper<FragmentSocialNetworkEnterPasswordBinding> by BinderDelegate {
        FragmentSocialNetworkEnterPasswordBinding.bind(requireView())
    }

    override fun onPreCreate() {
        super.onPreCreate()
        parentAuthComponent.injectSearchFragment(this)
    }

    /**
     * Observers are removed and nulled before super, so a recreated view registers a fresh pair
     * instead of stacking duplicates.
     */
    override fun onDestroyView() {
        ui.unbind()
        viewModel.errorEvent.removeObserverIfPresent(errorObserver)
        viewModel.formValid.removeObserverIfPresent(loadingObserver)
        errorObserver = null
        loadingObserver = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        initViews()
        observeViewModel()
    }

    private fun initViews() {
        ui.binding?.apply {
            // Fragment.activity is nullable, so showKeyboard is called here on a possibly null
            // receiver.
            activity.showKeyboard(accountPassword.passwordInput.editText)
            // In the final step the restore button is hidden, leaving only submit.
            firstButton.isVisible = !isFinalArg
            firstButton.onClick { onRestoreClick() }
            submitButton.onClick {
                onLoginClick(this)
            }
        }
    }

    private fun observeViewModel() {
        errorObserver = viewModel.errorEvent.observeViewLifecycleSafe(::handleError)
        loadingObserver = viewModel.formValid.observeViewLifecycleSafe {
            setLoadingState(it)
        }
        // The email hint is taken once from the current value and not observed; when the value is
        // null the title keeps its layout text.
        viewModel.emailField.value?.let(::showEmailHint)
    }

    private fun onLoginClick(binding: FragmentSocialNetworkEnterPasswordBinding) {
        viewModel.signInWithPassword(binding.accountPassword.passwordInput.text)
    }

    private fun onRestoreClick() {
        viewModel.openRecovery(true)
    }

    private fun onSignInAttemptsEnded() {
        viewModel.openRecovery(true)
    }

    private fun onPasswordExpired() {
        viewModel.openRecovery(true)
    }

    /**
     * The inline error is cleared first, so the dialog branches leave no stale message on the
     * field.
     */
    private fun handleError(e: Throwable) {
        ui.binding?.apply {
            accountPassword.passwordInput.setError(null)
        }
        when (e) {
            is AccountException.SignInAttemptsEndedException -> activity?.showConfirmDialog {
                onSignInAttemptsEnded()
            }
            is AccountException.ExpiredPasswordException -> activity?.showInfoDialog {
                onPasswordExpired()
            }
            else -> ui.binding?.apply {
                // If resolveError yields null, the message is null and the field ends up with no
                // error.
                accountPassword.passwordInput.setError(resolveError(this@SocialNetworkEnterPasswordFragment, e)?.message)
            }
        }
    }

    /**
     * A value of true counts as processing: the button shows loading and is disabled, while false
     * or null re-enables it.
     */
    private fun setLoadingState(isValid: Boolean?) {
        val isProcessing = isValid == true
        ui.binding?.apply {
            submitButton.loading = isProcessing
            submitButton.isEnabled = !isProcessing
        }
    }

    private fun showEmailHint(email: String) {
        val textString = getString(R.string.auth_social_networks_enter_password_hint, email)
        val textSpannable = SpannableString.valueOf(textString)
        // The bold span covers the first occurrence of the email. For example, an email of length
        // 5 found at index 10 is bolded over the range 10 to 15.
        val start = textString.indexOf(email)
        textSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + email.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ui.binding?.apply {
            titleText.text = textSpannable
        }
    }

    companion object {
        private const val ARG_SOCIAL_ENTER_PASSWORD_IS_FINAL = "ARG_SOCIAL_ENTER_PASSWORD_IS_FINAL"
        /**
         * When isFinal is null, the let block yields null instead of a bundle.
         */
        fun newInstance(isFinal: Boolean?) = SocialNetworkEnterPasswordFragment().withArguments {
            isFinal?.let {
                pairs(ARG_SOCIAL_ENTER_PASSWORD_IS_FINAL to isFinal)
            }
        }
    }

}
