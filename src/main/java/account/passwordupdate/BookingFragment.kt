/*
 * The token from a reset link arrives in the fragment's arguments and is handed to the view model
 * when that is first created. The button sends the typed password through viewModel.signIn, and
 * passwordResult drives the button's loading state and the input's error text. Injection in
 * onPreCreate has to happen before viewModel is first read, because the view model's factory is
 * the injected field.
 */
package account.passwordupdate

import account.auth.PasswordResetToken
import android.os.Bundle
import android.view.View
import app.booking.di.PasswordSignInViewModel
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.ErrorUtils
import app.ui.setClickAction
import app.ui.withArguments
import binding.lazy.BinderDelegate
import javax.inject.Inject
import outcome.Resource
import ru.zenvinex.auth.R
import ru.zenvinex.auth.databinding.FragmentAccountNewPasswordBinding

/**
 * A new password set from a reset link's token. AuthNavigation opens it as PasswordChangeFragment
 * (passwordChangeFlow); the screen component injects it as BookingFragment.
 */
class BookingFragment : BaseAuthFragment(R.layout.fragment_account_new_password) {

    /**
     * Assigned by injectPreviousViewModelFactory through parentAuthComponent; reading viewModel
     * before that throws, since the field is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: PasswordSignInViewModel.Factory

    private val viewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(PasswordSignInViewModel::class.java) {
                // A missing argument, or one that is not a PasswordResetToken, reaches create as
                // null.
                viewModelFactory.create(arguments?.getSerializable(ARG_TOKEN) as? PasswordResetToken)
            },
            PasswordSignInViewModel::class.java,
        )
    }

    private val ui by BinderDelegate { FragmentAccountNewPasswordBinding.bind(requireView()) }

    override val className get() = "account_new_password"

    override fun onPreCreate() {
        super.onPreCreate()
        parentAuthComponent.injectBookingFragment(this)
    }

    override fun onDestroyView() {
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        ui.binding?.loadingButton?.setClickAction {
            viewModel.signIn(ui.binding?.passwordLayout?.passwordInput?.text)
        }
        // Only a loading result keeps the button busy. Any result other than an error passes null
        // to setError, and an error is shown through the message that ErrorUtils derives from it.
        observeViewLifecycle(viewModel.passwordResult) { result ->
            ui.binding?.apply {
                loadingButton.loading = result is Resource.LoadingResource
                passwordLayout.passwordInput.setError(
                    (result as? Resource.ErrorResource)?.let { ErrorUtils.getErrorInfo(this@BookingFragment, it.error)?.message }
                )
            }
        }
    }

    companion object {
        private const val ARG_TOKEN = "ARG_TOKEN"

        /**
         * The token goes into the arguments so that Android restores it when the fragment is
         * re-created.
         */
        fun newInstance(token: PasswordResetToken): BookingFragment =
            BookingFragment().withArguments(ARG_TOKEN to token)
    }
}
