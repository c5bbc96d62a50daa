/*
 * The e-mail typed on sign-in is prefilled, and the button sends the current text, together with
 * whether the flow began from a social sign-in, to resetPassword. The result stream toggles the
 * button's loading state and puts error messages on the e-mail field. The view model comes from an
 * injected Provider that parentAuthComponent fills in onPreCreate, so injection must come before
 * viewModel is first read.
 */
package account.passwordupdate

import android.os.Bundle
import android.view.View
import app.booking.di.ResetPasswordViewModel
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.ErrorUtils
import app.ui.setClickAction
import app.ui.withArguments
import binding.lazy.BinderDelegate
import javax.inject.Inject
import javax.inject.Provider
import outcome.Resource
import ru.zenvinex.auth.R
import ru.zenvinex.auth.databinding.FragmentAccountRestoreBinding

/**
 * Password recovery by e-mail: the address typed on sign-in is sent for a reset link. AuthNavigation
 * opens it as EmailCodeFragment (confirmCodeFlow, resendCodeFlow for the social case); the screen
 * component injects it as ProfileFragment.
 */
class ProfileFragment : BaseAuthFragment(R.layout.fragment_account_restore) {

    /**
     * Filled by injectLoginInteractor. In this code, get() is called only inside the factory
     * lambda, when a view model is created.
     */
    @Inject
    lateinit var loginInteractor: Provider<ResetPasswordViewModel>

    private val viewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(ResetPasswordViewModel::class.java) { loginInteractor.get() },
            ResetPasswordViewModel::class.java,
        )
    }

    private val ui by BinderDelegate { FragmentAccountRestoreBinding.bind(requireView()) }

    override val className get() = "account_restore"

    override fun onPreCreate() {
        super.onPreCreate()
        parentAuthComponent.injectProfileFragment(this)
    }

    override fun onDestroyView() {
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        ui.binding?.apply {
            // The argument is prefilled only on a fresh start, so a re-created view does not
            // overwrite what the user has typed since.
            if (savedInstanceState == null) {
                emailLayout.emailInput.text = arguments?.getString(ARG_EMAIL).orEmpty()
            }
            loadingButton.setClickAction {
                // The social flag is read at click time. When the arguments are missing, null ==
                // true gives false.
                viewModel.resetPassword(emailLayout.emailInput.text, arguments?.getBoolean(ARG_FROM_SOCIAL) == true)
            }
        }
        observeViewLifecycle(viewModel.result) { result ->
            ui.binding?.apply {
                loadingButton.loading = result is Resource.LoadingResource
                emailLayout.emailInput.setError(
                    (result as? Resource.ErrorResource)?.let { ErrorUtils.getErrorInfo(this@ProfileFragment, it.error)?.message }
                )
            }
        }
    }

    companion object {
        private const val ARG_EMAIL = "ARG_EMAIL"
        private const val ARG_FROM_SOCIAL = "ARG_FROM_SOCIAL"

        /**
         * forSignUp is stored under ARG_FROM_SOCIAL and is read back as the social flag passed to
         * resetPassword.
         */
        fun newInstance(email: String, forSignUp: Boolean): ProfileFragment =
            ProfileFragment().withArguments(ARG_EMAIL to email, ARG_FROM_SOCIAL to forSignUp)
    }
}
