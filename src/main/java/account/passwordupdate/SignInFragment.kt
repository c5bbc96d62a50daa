/*
 * Drives an email and password sign-in screen with an optional row of social network buttons.
 * Dependencies are injected in onPreCreate, and onViewCreated binds the layout, subscribes to the
 * view model's streams, starts social network loading and wires the inputs. Typed text flows into
 * the view model through text watchers, and its state flows back to enable, disable or refill the
 * views. Errors are routed either to a dialog that offers recovery or to an inline message on one
 * of the two fields.
 */
package account.passwordupdate

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.navigation4.AuthLayout
import app.search.util.SignInViewModel
import app.ui.ErrorUtils
import app.ui.withArguments
import app.ui.delegates.ItemAdapter
import app.ui.delegates.ItemViewHolder
import javax.inject.Inject
import javax.inject.Provider
import ru.zenvinex.auth.databinding.FragmentAccountSigninBinding
import binding.lazy.BinderDelegate
import ru.zenvinex.core.android.binding.custom.ViewBindingWrapper
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.SocialNetworkEnum

class SignInFragment : BaseAuthFragment(AuthLayout.fragment_account_signin) {

    /**
     * Reported through className.
     */
    private val screenName = "account_sign_in"

    @Inject
    lateinit var viewModelFactory: Provider<SignInViewModel>

    /**
     * Created on first access by calling viewModelFactory.get(), so nothing may touch viewModel
     * before onPreCreate has injected the lateinit factory, or the access throws.
     */
    private val viewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(SignInViewModel::class.java) { viewModelFactory.get() },
            SignInViewModel::class.java,
        )
    }

    /**
     * Built from requireView(), so the binding is only usable between bind() in onViewCreated and
     * unbind() in onDestroyView.
     */
    private val ui: ViewBindingWrapper<FragmentAccountSigninBinding> by BinderDelegate { FragmentAccountSigninBinding.bind(requireView()) }

    override val className get() = screenName

    override fun onPreCreate() {
        super.onPreCreate()
        // Fills viewModelFactory.
        parentAuthComponent.injectHomeFragment(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A pending social sign-in request gets the result first; when there is none or it returns
        // false, the result falls through to the superclass.
        val socialProvider = viewModel.currentRequest
        if (socialProvider?.onActivityResult(requestCode, resultCode, data) != true)
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        // Released before super so no observer or listener keeps using views that are being
        // destroyed.
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound first so that the observers and listeners set up below find ui.binding.
        ui.bind()
        observeViewModel()
        viewModel.observeSocialNetworks()
        initViews()
    }

    private fun observeViewModel() {
        // Clears any stored error before subscribing, so a recreated view starts without an
        // earlier failure; the first emission is null, and showError then clears both fields.
        viewModel.errorEvent.value = null

        observeViewLifecycleSafe(viewModel.socialNetworks, ::showSocialNetworks)

        // Each true emission of signedIn saves the credentials through the host activity.
        observeViewLifecycle(viewModel.signedIn) { if (it) viewModel.saveCredentials(activity) }

        ui.binding?.apply {
            observeViewLifecycleSafe(viewModel.errorEvent) { this@SignInFragment.showError(it) }

            // While formValid is true, the button shows its loading state and both inputs are
            // locked.
            observeViewLifecycle(viewModel.formValid) {
                loadingButton.loading = it
                emailLayout.emailInput.isEnabled = !it
                passwordLayout.passwordInput.isEnabled = !it
            }

            observeViewLifecycle(viewModel.signInEnabled) { loadingButton.isEnabled = it }

            // Writes only when the text differs, so a value that matches what the field already
            // holds is not set again.
            observeViewLifecycle(viewModel.emailField) { newEmail ->
                if (newEmail != emailLayout.emailInput.text) {
                    emailLayout.emailInput.text = newEmail
                }
            }

            // Unlike the email, a null password is ignored and leaves the field as it is.
            observeViewLifecycle(viewModel.passwordField) { newPasswd ->
                if (newPasswd != null && newPasswd != passwordLayout.passwordInput.text) {
                    passwordLayout.passwordInput.text = newPasswd
                }
            }
        }
    }

    /**
     * A null error clears both inline errors; every non-null error sets or clears exactly one
     * field below.
     */
    private fun showError(error: Throwable?) {
        if (error == null) {
            ui.binding?.apply {
                emailLayout.emailInput.setError(null)
                passwordLayout.passwordInput.setError(null)
            }
            return
        }

        // The two account exceptions get a dialog whose primary button opens recovery and no
        // inline text. Any other error uses ErrorUtils' message, which may also be null.
        val errorForView = if (error is AccountException.SignInAttemptsEndedException) {
            activity?.showConfirmDialog { viewModel.openRecovery() }
            null
        } else if (error is AccountException.ExpiredPasswordException) {
            activity?.showInfoDialog { viewModel.openRecovery() }
            null
        } else {
            ErrorUtils.getErrorInfo(this, error)?.message
        }

        // Focus moves only when there is inline text to show.
        focusInvalidField(errorForView, error)

        // Only an invalid email format targets the email field. Everything else, including the
        // dialog cases with their null text, goes to the password field; for example, an expired
        // password clears any password error.
        if (error is AccountException.InvalidEmailFormatException) {
            ui.binding?.emailLayout?.emailInput?.setError(errorForView)
        } else {
            ui.binding?.passwordLayout?.passwordInput?.setError(errorForView)
        }
    }

    private fun focusInvalidField(errorForView: String?, error: Throwable?) {
        errorForView?.let {
            ui.binding?.apply {
                (if (error is AccountException.InvalidEmailFormatException) emailLayout.emailInput else passwordLayout.passwordInput).editText.requestFocus()
            }
        }
    }

    /**
     * A null or empty list hides the list; every non-empty emission installs a fresh adapter.
     */
    private fun showSocialNetworks(socialNetworks: List<SocialNetworkEnum>?) {
        ui.binding?.apply {
            if (socialNetworks.isNullOrEmpty()) {
                recyclerView.visibility = View.GONE
            } else {
                recyclerView.visibility = View.VISIBLE
                recyclerView.adapter = createAdapter(socialNetworks)
            }
        }
    }

    private fun createAdapter(socialNetworks: List<SocialNetworkEnum>): ItemAdapter<SocialNetworkEnum> {
        return object : ItemAdapter<SocialNetworkEnum>(socialNetworks) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                type: Int,
            ): ItemViewHolder<SocialNetworkEnum> {
                // Every holder reports clicks back to this fragment.
                return SocialNetworkViewHolder(parent, this@SignInFragment::onSocialNetworkItemClicked)
            }
        }
    }

    private fun onSocialNetworkItemClicked(socialNetwork: SocialNetworkEnum) {
        // Drops a leftover password error before starting a social sign-in.
        ui.binding?.passwordLayout?.passwordInput?.setError(null)
        viewModel.onSocialNetworkClicked(this, socialNetwork)
    }

    private fun initViews() {
        ui.binding?.apply {
            // Excluded from the parent's saved view state, so restored text comes from the view
            // model observers instead.
            emailLayout.emailInput.setSaveFromParentEnabled(false)
            emailLayout.emailInput.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit is pushed to the view model and clears the password field's
                    // error.
                    viewModel.setEmail(s.toString())
                    passwordLayout.passwordInput.setError(null)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}
            })

            passwordLayout.passwordInput.setSaveFromParentEnabled(false)
            passwordLayout.passwordInput.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Same as the email watcher, but feeds the password.
                    viewModel.setPassword(s.toString())
                    passwordLayout.passwordInput.setError(null)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {}
            })

            // Prefills the email when newInstance received a non-null username.
            arguments?.getString(ARG_USERNAME)?.let { emailLayout.emailInput.text = it }

            secondaryButton.setOnClickListener { viewModel.openSignUp() }

            button.setOnClickListener { viewModel.openRecovery() }

            // Starts disabled until signInEnabled emits true.
            loadingButton.isEnabled = false
            loadingButton.setOnClickListener { viewModel.signInWithEmail() }
        }

        // Hide the explanation block while the callback reports the background state
        addCallback { isBackground ->
            ui.binding?.layout?.visibility =
                if (isBackground) View.GONE else View.VISIBLE
        }
    }

    companion object Factory {

        private const val ARG_USERNAME = "username"
        private const val ARG_SOURCE = "source"

        /**
         * Stores both values in the fragment arguments, and either may be null; only the username
         * is read back in this class.
         */
        fun newInstance(unchangeableUsername: String?, source: String?): SignInFragment {
            return withArguments(
                SignInFragment(),
                ARG_USERNAME to unchangeableUsername,
                ARG_SOURCE to source
            )
        }
    }
}
