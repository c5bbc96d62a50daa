/*
 * Shows a result screen whose image, title, subtitle and button texts depend on a type string and
 * an email passed in the arguments. newInstance packs both values into the arguments.
 * onViewCreated reads them to choose the content. provideViewModel reads them again to build the
 * view model through the injected factory. Injection in onPreCreate has to happen before the lazy
 * view model is first read in onViewCreated.
 */
package account.passwordupdate

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import app.ui.withArguments
import app.ui.setClickAction
import javax.inject.Inject
import ru.zenvinex.auth.R
import ru.zenvinex.auth.databinding.FragmentAccountRestoreSuccessBinding
import app.booking.di.PasswordFlowViewModel as EmailSentViewModel
import binding.lazy.BinderDelegate

class AccountRestoreSuccessFragment :
    BaseAuthFragment(R.layout.fragment_account_restore_success) {

    @Inject
    lateinit var viewModelProvider: EmailSentViewModel.Factory
    /**
     * Created lazily on its first read in onViewCreated, so viewModelProvider must already be
     * injected by then; the factory builds the instance by calling provideViewModel.
     */
    private val viewModel: EmailSentViewModel by lazy {
        getViewModel(
            this,
            ViewModelFactory(EmailSentViewModel::class.java, ::provideViewModel),
            EmailSentViewModel::class.java
        )
    }
    /**
     * The binding is made from requireView(), so it is usable only between bind in onViewCreated
     * and unbind in onDestroyView.
     */
    private val ui by BinderDelegate { FragmentAccountRestoreSuccessBinding.bind(requireView()) }
    override val className: String
        get() = "account_success"

    override fun onPreCreate() {
        super.onPreCreate()
        parentAuthComponent.injectOrderFragment(this)
    }

    override fun onDestroyView() {
        // Unbinds before the superclass tears down the view, so no binding outlives the view.
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.bind()
        // A missing type falls back to the restore content; a type matching none of the four
        // strings leaves the layout's own texts and image.
        val type = arguments?.getString(ARG_TYPE) ?: "TYPE_RESTORE"
        val email = arguments?.getString(ARG_EMAIL) ?: ""

        // The main button shows only when validity is exactly true; both null and false hide it.
        viewModel.emailValidity.observeViewLifecycleSafe { validity ->
            ui.binding?.button?.isVisible = validity == true
        }

        ui.binding?.button?.setClickAction(viewModel::onOpenMailClick)
        ui.binding?.secondaryButton?.setClickAction(viewModel::onPrimaryClick)
        when (type) {
            "TYPE_RESTORE" -> setRestoreContent(email)
            "TYPE_RESTORE_SOCIAL" -> setRestoreSocialContent(email)
            "TYPE_SIGN_UP" -> setSignUpContent(email)
            "TYPE_NEW_PASSWORD" -> setNewPasswordContent()
        }
        // Runs after the when, so the secondary label is set for every type; for TYPE_NEW_PASSWORD
        // that button is already hidden.
        if (type == "TYPE_RESTORE_SOCIAL") {
            ui.binding?.secondaryButton?.setText(getString(R.string.continue_sign_in_social))
        } else {
            ui.binding?.secondaryButton?.setText(getString(R.string.continue_sign_in))
        }
    }

    private fun setNewPasswordContent() {
        ui.binding?.secondaryButton?.isGone = true
        ui.binding?.button?.setText(getString(R.string.continue_sign_in))
        ui.binding?.actionBar?.setTitle(getString(R.string.new_password_title))
        // Passing null clears the subtitle, since this variant shows no email.
        ui.binding?.actionBar?.setSubtitle(null)
    }

    private fun setSignUpContent(email: String) {
        ui.binding?.button?.setText(getString(R.string.open_email))
        ui.binding?.actionBar?.setImageResource(R.drawable.sign_up_image)
        ui.binding?.actionBar?.setTitle(getString(R.string.sign_up_title))
        ui.binding?.actionBar?.setSubtitle(getString(R.string.sign_up_subtitle, email))
    }

    private fun setRestoreSocialContent(email: String) {
        ui.binding?.button?.setText(getString(R.string.open_email))
        ui.binding?.actionBar?.setImageResource(R.drawable.restore_image)
        ui.binding?.actionBar?.setTitle(getString(R.string.restore_title))
        ui.binding?.actionBar?.setSubtitle(getString(R.string.restore_subtitle, email))
    }

    /**
     * Restore and social restore share the same image, title and subtitle; they differ only in the
     * secondary button text set in onViewCreated.
     */
    private fun setRestoreContent(email: String) {
        setRestoreSocialContent(email)
    }

    companion object Arguments {
        private const val ARG_TYPE = "ARG_TYPE"
        private const val ARG_EMAIL = "ARG_EMAIL"

        fun newInstance(email: String, type: String): AccountRestoreSuccessFragment {
            return AccountRestoreSuccessFragment().withArguments(
                ARG_EMAIL to email,
                ARG_TYPE to type
            )
        }
    }

    private fun provideViewModel(): EmailSentViewModel {
        val factory = viewModelProvider
        // Reads the same arguments as onViewCreated; with no arguments, the factory gets
        // "TYPE_SIGN_UP", a null email and both flags false.
        val type = arguments?.getString(ARG_TYPE) ?: "TYPE_SIGN_UP"
        val isNewPassword = arguments?.getString(ARG_TYPE) == "TYPE_NEW_PASSWORD"
        val email = arguments?.getString(ARG_EMAIL)
        val isRestoreSocial = arguments?.getString(ARG_TYPE) == "TYPE_RESTORE_SOCIAL"
        return factory.create(
            type,
            isNewPassword,
            email,
            isRestoreSocial
        )
    }
}
