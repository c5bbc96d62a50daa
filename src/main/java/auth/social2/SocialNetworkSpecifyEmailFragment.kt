/*
 * Email-confirmation screen for social sign-in, with two modes chosen by arguments. With
 * ARG_NOTIFY_PASSWORD_SENT it shows that email read-only and turns submit into a back-to-login
 * button. Otherwise the field is editable, each edit goes to setEmail, and emailField is observed
 * back to keep the text and the submit button in step. Submit passes the typed email together with
 * ARG_RECEIVED_EMAIL to confirmEmailForSocial. Errors from errorEvent appear inline, and the
 * observer is removed in onDestroyView.
 */
package auth.social2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import account.passwordupdate.BaseAuthFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.navigation4.R
import app.search.util.SignInViewModel
import app.ui.getNullableStringArgument
import app.ui.setClickAction as onClick
import app.ui.removeObserverIfPresent
import app.ui.ErrorUtils.getErrorInfo as resolveError
import app.ui.withArguments as withArgument
import app.ui.withArguments as withNullableArgument
import ru.zenvinex.auth.databinding.FragmentSocialNetworkSpecifyEmailBinding
import binding.lazy.BinderDelegate
import ru.zenvinex.core.android.binding.custom.ViewBindingWrapper
import ru.zenvinex.core.main.utils.isNotNullOrEmpty

class SocialNetworkSpecifyEmailFragment : BaseAuthFragment(R.layout.fragment_social_network_specify_email) {

    private var errorObserver: Observer<Throwable>? = null

    override val className: String = "social_network_specify_email"

    private val viewModel: SignInViewModel by lazy {
        getViewModel(this, ViewModelFactory(SignInViewModel::class.java) {
            parentAuthComponent.router
        }, SignInViewModel::class.java)
    }

    private val ui: ViewBindingWrapper<FragmentSocialNetworkSpecifyEmailBinding> by BinderDelegate {
        FragmentSocialNetworkSpecifyEmailBinding.bind(requireView())
    }

    override fun onPreCreate() {
        super.onPreCreate()
        parentAuthComponent.injectResultsFragment(this)
    }

    override fun onDestroyView() {
        ui.unbind()
        viewModel.errorEvent.removeObserverIfPresent(errorObserver)
        errorObserver = null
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
            // The view model's email is filled in first, and the sent-mode argument below
            // overrides it when present.
            val receivedEmail = viewModel.emailField.value
            if (receivedEmail.isNotNullOrEmpty()) {
                accountEmail.emailInput.text = receivedEmail.orEmpty()
            }
            val notifiedEmail = getNullableStringArgument(ARG_NOTIFY_PASSWORD_SENT)
            if (notifiedEmail != null) {
                accountEmail.emailInput.text = notifiedEmail
                accountEmail.emailInput.isEnabled = false
                submitButton.text = getString(R.string.auth_social_networks_specify_email_back_to_login)
                // In sent mode only this listener is set, so firstButton, secondButton and the
                // text watcher stay unwired.
                submitButton.setOnClickListener(::onBackClick)
            } else {
                // Captured once here and passed unchanged to every submit, so it does not follow
                // later edits to the field.
                val receivedEmailArgument = getNullableStringArgument(ARG_RECEIVED_EMAIL)
                // Each edit flows to setEmail, then emailField, then onEmailUpdated; the text
                // comparison there stops the round trip from rewriting the field.
                accountEmail.emailInput.editText.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel.setEmail(s.toString())
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                })
                submitButton.setOnClickListener {
                    onSubmitClick(this, receivedEmailArgument, it)
                }
                firstButton.onClick(viewModel::navigateBack)
                secondButton.onClick {
                    onSignUpClick()
                }
            }
        }
    }

    private fun observeViewModel() {
        errorObserver = viewModel.errorEvent.observeViewLifecycleSafe(::onError)
        // The title is replaced only when a credential is selected and it yields a social network;
        // otherwise the layout titles remain.
        viewModel.selectedCredential.value?.getSocialNetwork()?.let { socialNetwork ->
            ui.binding?.apply {
                actionBar.setTitle(getString(
                    R.string.auth_social_networks_specify_email_title,
                    context?.getSocialNetworkName(socialNetwork)
                ))
                titleText.text = getString(R.string.auth_social_networks_specify_email_header)
            }
        }
        // Only the editable mode observes emailField, so in sent mode the shown email is not
        // overwritten by view model updates.
        if (getNullableStringArgument(ARG_NOTIFY_PASSWORD_SENT) == null) {
            viewModel.emailField.observeViewLifecycle(::onEmailUpdated)
        }
    }

    private fun onSubmitClick(binding: FragmentSocialNetworkSpecifyEmailBinding, receivedEmail: String?,view:View) {
        val email = binding.accountEmail.emailInput.text
        viewModel.confirmEmailForSocial(email,receivedEmail)
    }

    private fun onSignUpClick() {
        viewModel.openSignUp()
    }

    private fun onBackClick(view: View) {
        viewModel.onBackPressed()
    }

    /**
     * updateButtonState clears the old error first, and the resolved message is then applied, or
     * none if resolveError returns null.
     */
    private fun onError(e: Throwable?) {
        updateButtonState()
        ui.binding?.apply {
            accountEmail.emailInput.setError(resolveError(this@SocialNetworkSpecifyEmailFragment, e)?.message)
        }
    }

    private fun onEmailUpdated(email: String?) {
        ui.binding?.apply {
            // The text is written only when it differs, so echoing the value the watcher just sent
            // does not set it again.
            if (email != accountEmail.emailInput.text) {
                accountEmail.emailInput.text = email.orEmpty()
            }
        }
        updateButtonState()
    }

    private fun updateButtonState() {
        ui.binding?.apply {
            accountEmail.emailInput.setError(null)
            // The submit button is enabled exactly when the field is non-empty; for example,
            // clearing the text disables it.
            submitButton.isEnabled = accountEmail.emailInput.text.isNotEmpty()
        }
    }

    companion object {
        private const val ARG_RECEIVED_EMAIL = "ARG_RECEIVED_EMAIL"
        private const val ARG_NOTIFY_PASSWORD_SENT = "ARG_NOTIFY_PASSWORD_SENT"

        fun newInstanceSent(email: String) = SocialNetworkSpecifyEmailFragment().withArgument(
            ARG_NOTIFY_PASSWORD_SENT to email
        )

        /**
         * The email may be null, in which case ARG_RECEIVED_EMAIL reads back as null and
         * confirmEmailForSocial receives null.
         */
        fun newInstanceReceived(email: String?) = SocialNetworkSpecifyEmailFragment().withNullableArgument(
            ARG_RECEIVED_EMAIL to email
        )
    }
}
