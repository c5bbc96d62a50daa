package account.passwordupdate

import account.auth.PasswordResetToken
import android.os.Bundle
import android.view.View
import app.auth.flow.PasswordRecoveryInteractor
import app.ui.ErrorUtils
import app.ui.setClickAction
import app.ui.withArguments
import binding.lazy.BinderDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import outcome.Resource
import ru.zenvinex.auth.R
import ru.zenvinex.auth.databinding.FragmentAccountNewPasswordBinding

/**
 * A new password set from a reset link's token. AuthNavigation opens it as PasswordChangeFragment
 * (passwordChangeFlow); the screen component injects it as BookingFragment.
 */
class BookingFragment : BaseAuthFragment(R.layout.fragment_account_new_password) {

    @Inject
    lateinit var passwordRecovery: PasswordRecoveryInteractor

    private var request: Disposable? = null

    private val ui by BinderDelegate { FragmentAccountNewPasswordBinding.bind(requireView()) }

    override val className get() = "account_new_password"

    override fun onPreCreate() {
        super.onPreCreate()
        parentAuthComponent.injectBookingFragment(this)
    }

    override fun onDestroyView() {
        request?.dispose()
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        ui.binding?.loadingButton?.setClickAction(::submit)
    }

    private fun submit() {
        val binding = ui.binding ?: return
        binding.loadingButton.loading = true
        binding.passwordLayout.passwordInput.setError(null)
        request?.dispose()
        request = passwordRecovery.recoverPassword(arguments?.getSerializable(ARG_TOKEN) as? PasswordResetToken, binding.passwordLayout.passwordInput.text)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                ui.binding?.apply {
                    loadingButton.loading = false
                    (result as? Resource.ErrorResource)?.let {
                        passwordLayout.passwordInput.setError(ErrorUtils.getErrorInfo(this@BookingFragment, it.error)?.message)
                    }
                }
            }
    }

    companion object {
        private const val ARG_TOKEN = "ARG_TOKEN"

        fun newInstance(token: PasswordResetToken): BookingFragment =
            BookingFragment().withArguments(ARG_TOKEN to token)
    }
}
