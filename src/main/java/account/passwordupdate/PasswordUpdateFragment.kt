/*
 * A screen for changing the account password: two text inputs pass each keystroke to
 * ChangePasswordViewModel, and its observed results enable the submit button, mark field errors
 * and drive the change request. Dependencies are injected in onPreCreate from a component built
 * from the nearest holder, searched among parent fragments, then the activity, then the
 * application. The binding is bound in onViewCreated and unbound in onDestroyView, and the
 * handlers that touch views reach them through ifBound. After a successful change a snackbar is
 * shown and the screen closes five seconds later.
 */
package account.passwordupdate

import app.di14.ComponentInjector as PasswordUpdateComponent
import app.di14.AppDependencies as PasswordUpdateDependencies
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import app.booking.di.ChangePasswordViewModel
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel as obtainViewModel
import app.state.observe
import text.UiText
import colors.ColorResolver.Companion.resolveColor
import app.ui.hideKeyboard
import app.ui.showSnackbarText
import app.ui.showSnackbarUiText
import app.ui.toErrorDialogInfo
import javax.inject.Inject
import javax.inject.Provider
import outcome.Resource
import ru.zenvinex.auth.R
import ru.zenvinex.auth.databinding.FragmentAccountPasswordUpdateBinding
import binding.lazy.BinderDelegate
import ru.zenvinex.core.android.binding.custom.ViewBindingWrapper
import ru.zenvinex.core.android.views.TextInputView
import ru.zenvinex.core.main.utils.DaggerUtils

internal class PasswordUpdateFragment : BaseFragment(R.layout.fragment_account_password_update) {
    @Inject
    lateinit var updatePasswordViewModelProvider: Provider<ChangePasswordViewModel>
    /**
     * Returned as className for the base fragment.
     */
    private val screenName: String =
        "account_password_update"

    /**
     * Built lazily, on its first use in onPreCreate.
     */
    private val daggerComponent: PasswordUpdateComponent by lazy { createDaggerComponent() }

    /**
     * The factory calls the injected provider, so this must not be read before onPreCreate has run
     * injection; its first read happens in observeViewModel.
     */
    private val viewModel: ChangePasswordViewModel by lazy {
        obtainViewModel(
            this,
            ViewModelFactory(ChangePasswordViewModel::class.java) { updatePasswordViewModelProvider.get() },
            ChangePasswordViewModel::class.java,
        )
    }
    /**
     * Built from requireView, so the binding can only exist while the fragment has a view.
     */
    private val ui: ViewBindingWrapper<FragmentAccountPasswordUpdateBinding> by BinderDelegate {
        FragmentAccountPasswordUpdateBinding.bind(requireView())
    }

    override val className: String get() =
        screenName

    override fun onPreCreate() {
        daggerComponent.inject(this)
    }

    override fun navigateBack() {
        // The keyboard is hidden before the base back navigation runs.
        activity?.hideKeyboard()
        super.navigateBack()
    }

    override fun onDestroyView() {
        // Unbinding comes before super so the binding is released while the view still exists.
        ui.unbind()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binding happens before the observers are registered, so handlers calling ifBound can
        // find the views.
        ui.bind()
        observeViewModel()

        // Without a binding no listeners or click handler are attached.
        val binding = ui.ifBound() ?: return

        with(binding) {
            passwordInput.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // Every keystroke in this field sends its new text together with the other
                    // field's current text, so the pair is rechecked whichever field changes.
                    viewModel.onPasswordsChanged(
                        currentPassText = s,
                        newPassText = confirmPasswordInput.text,
                    )
                    // The result of this check comes back through authResult and is shown on this
                    // same field by applyRepeatPasswordState.
                    viewModel.verifyCredentials(
                        password = s.toString(),
                    )
                }
            })

            confirmPasswordInput.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    viewModel.onPasswordsChanged(
                        currentPassText = passwordInput.text,
                        newPassText = s,
                    )
                    // The result comes back through validationResult and is shown on
                    // confirmPasswordInput by applyNewPasswordState.
                    viewModel.validatePassword(
                        password = s.toString(),
                    )
                }
            })

            loadingButton.setOnClickListener { onSubmitClicked(this) }
            // Submit starts disabled until an observed result enables it.
            loadingButton.isEnabled = false
        }
    }

    // Looks for the dependencies holder in the parent fragments, then in the activity and the application.
    private fun createDaggerComponent(): PasswordUpdateComponent {
        var currentFragment: Fragment? = parentFragment
        var holder: Any? = currentFragment
        val searchLog = StringBuffer()
        if (holder != null) {
            searchLog.append("Searching suitable parent fragment from " + holder::class.simpleName + " with steps:")
        } else {
            searchLog.append("Fragment " + this::class.simpleName + " doesn't have a parent fragment.")
        }
        // Climbs the parent chain one fragment per step, stopping at the first holder or when the
        // chain ends with null.
        while (holder != null && holder !is PasswordUpdateDependencies.Holder) {
            currentFragment = currentFragment?.parentFragment
            holder = currentFragment
            if (holder != null) {
                searchLog.append(" " + holder::class.simpleName + " ")
            }
        }
        // A log still ending in the colon means the loop logged no further fragment.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, " + PasswordUpdateDependencies.Holder::class.simpleName + " not found")
        }
        searchLog.append("\n")
        val hostActivity: Activity? = activity
        val application: Application? = hostActivity?.application
        searchLog.append(
            "Fragment activity is " +
                (if (hostActivity != null) hostActivity::class.simpleName else "not found") +
                " and application " +
                (if (application != null) application::class.simpleName else "app class not found"),
        )
        // Only when no parent fragment holds the dependencies is the activity tried, then the
        // application; if neither is a holder, the exception carries the search log.
        if (holder == null) {
            holder = if (hostActivity is PasswordUpdateDependencies.Holder) {
                DaggerUtils.resolveHolder(hostActivity)
            } else {
                if (application !is PasswordUpdateDependencies.Holder) {
                    throw IllegalStateException(
                        "Can not find suitable dagger provider " + PasswordUpdateDependencies.Holder::class.simpleName +
                            " for " + this + ", search log: \n " + searchLog.toString(),
                    )
                }
                DaggerUtils.resolveHolder(application)
            }
        }
        // The found holder's dependencies create the component used for injection.
        return PasswordUpdateComponent.create((holder as PasswordUpdateDependencies.Holder).provideDependencies())
    }

    private fun closeScreen() {
        // Does nothing once the fragment is detached from its activity.
        activity?.let {
            it.hideKeyboard()
            it.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Wiring: passwordsValid drives the button, validationResult the confirm field, authResult
        // the first field, and changeResult the loading and success state.
        viewModel.passwordsValid.observeViewLifecycle(observer = this::setSubmitEnabled)
        viewModel.validationResult.observeViewLifecycleSafe(observer = this::applyNewPasswordState)
        viewModel.authResult.observeViewLifecycleSafe(observer = this::applyRepeatPasswordState)
        viewModel.changeResult.observeViewLifecycleSafe(observer = this::applyFormState)
        observeViewLifecycle(viewModel.errorMessage, this::showMessage)
    }

    private fun showMessage(error: String) {
        view.showSnackbarText(error, R.color.snackbar_background)
    }


    /**
     * On success the confirm field gets the secondary-colour tip as its hint and submit is
     * enabled; on failure, including a null result, the error message from the exception is shown
     * and submit is disabled.
     */
    private fun applyNewPasswordState(result: Resource<Unit>?) {
        val binding = ui.ifBound() ?: return
        val field: TextInputView =
            binding.confirmPasswordInput

        if (Resource.isSuccess(result)) {
            field.inputHintTextColor =
                resolveColor(R.color.text_secondary)
            field.setHint(
                getString(
                    R.string.add_traveller_enter_password_tip
                ))
            binding.loadingButton.isEnabled = true
        } else {
            // For a null result toErrorDialogInfo receives null rather than calling
            // exceptionOrNull.
            field.setError(toErrorDialogInfo(if (result != null) Resource.exceptionOrNull(result) else null)
                ?.message)
            binding.loadingButton.isEnabled = false
        }
    }

    private fun applyRepeatPasswordState(result: Resource<Unit>?) {
        val binding = ui.ifBound() ?: return

        if (Resource.isSuccess(result)) {
            // An empty hint clears the earlier message on the first field.
            binding.passwordInput.setHint("")
        } else {
            binding.passwordInput.setError(
                toErrorDialogInfo(if (result != null) Resource.exceptionOrNull(result) else null)
                    ?.message)
        }
    }

    private fun applyFormState(result: Resource<Unit>?) {
        // Loading state is applied before the binding check, and setLoading does its own check.
        result.observe(block = this::setLoading)

        val binding = ui.ifBound() ?: return
        val field: View =
            binding.confirmPasswordInput

        if (Resource.isSuccess(result)) {
            binding.root.showSnackbarUiText(
                UiText.fromRes(R.string.account_manage_change_password_success_message),
            )
            // The delay, 5000 ms, gives the success snackbar time to be seen before closeScreen
            // runs.
            field.postDelayed({ closeScreen() }, 5_000L)
        } else {
            // Runs after setLoading, so submit stays disabled even though setLoading may have just
            // re-enabled it.
            binding.loadingButton.isEnabled = false
        }
    }

    private fun setSubmitEnabled(isEnabled: Boolean) {
        ui.ifBound()?.loadingButton?.isEnabled = isEnabled
    }

    /**
     * While loading both inputs and the button are disabled, so the request cannot be resent or
     * its inputs edited.
     */
    private fun setLoading(isLoading: Boolean) {
        val binding = ui.ifBound() ?: return

        with(binding) {
            loadingButton.loading = isLoading
            loadingButton.isEnabled = !isLoading
            passwordInput.isEnabled = !isLoading
            confirmPasswordInput.isEnabled = !isLoading
        }
    }

    private fun onSubmitClicked(binding: FragmentAccountPasswordUpdateBinding) {
        activity?.hideKeyboard()

        with(binding) {
            viewModel.changePassword(
                oldPassword = passwordInput.text.trim().toString(),
                newPassword = confirmPasswordInput.text.trim().toString(),
            )
        }
    }

    internal companion object {
        /**
         * Creates the fragment with no arguments.
         */
        internal fun newInstance(): PasswordUpdateFragment =
            PasswordUpdateFragment()
    }
}
