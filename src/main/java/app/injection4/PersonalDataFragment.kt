/*
 * Shows an editable personal data form and sends each edit to PersonalDataViewModel, then writes
 * the view model's state back into the views. onPreCreate injects a lazily created view model
 * provider. It uses a component built from the nearest ComponentDependencies.Provider, searched
 * through the parent fragments, then the activity, then the application. onViewCreated sets up the
 * toolbar, listeners and watchers, then subscribes to the view model's streams, and installs the
 * name filters last. Going back saves the data, and it is allowed only while the view model
 * reports isActive.
 */
package app.injection4

import android.os.Bundle
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import util.ParentComponent
import app.di.component3.ComponentDependencies
import app.di.component3.InjectorComponent
import input.DigitsOnlyFilter
import javax.inject.Inject
import app.profile3.PersonalDataViewModel
import app.ids.Colors
import app.ids.LayoutRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.FragmentPersonalDataBinding
import ru.zenvinex.core.error.AccountException
import ru.zenvinex.core.main.model.getPassengerAgeGroup
import ru.zenvinex.core.main.utils.DaggerUtils
import travel.Gender
import app.locale2.TextValidator
import views.applyWithDisabledTextWatcher
import app.ui.getPassengerTypeResId
import app.ui.hideKeyboard
import app.ui.setClickAction
import app.ui.setTextIfDifferent
import app.ui.showSnackbarRes
import app.ui.showSnackbarText
import dagger.Lazy

class PersonalDataFragment : BaseFragment(LayoutRes.fragment_personal_data) {
    /**
     * Assigned in initViews, which runs before the form observer is registered. That observer
     * later hands this watcher to applyWithDisabledTextWatcher when it writes the phone into the
     * field.
     */
    private lateinit var phoneTextWatcher: TextWatcher
    private var firstNameTextWatcher: TextWatcher? = null
    private var lastNameTextWatcher: TextWatcher? = null
    override val className = "personal_data"

    /**
     * Filled in onPreCreate. The Dagger Lazy only creates the view model when the factory lambda
     * below calls get().
     */
    @Inject
    lateinit var personalDataViewModelProvider: Lazy<PersonalDataViewModel>

    private val ui by viewBinding(FragmentPersonalDataBinding::bind)

    /**
     * Built on the first read of viewModel. Reading it before onPreCreate has injected the
     * provider would hit an uninitialized lateinit property and throw.
     */
    private val presenter = lazy {
        getViewModel<PersonalDataViewModel>(ViewModelFactory(PersonalDataViewModel::class.java) { personalDataViewModelProvider.get() })
    }

    private val viewModel: PersonalDataViewModel
        get() = presenter.value

    // Walks up the parent fragments, then the activity and the application, to find the dependencies provider.
    private val dependencies by lazy {
        var parent: Fragment? = parentFragment
        val searchLog = StringBuffer()
        if (parent != null) {
            searchLog.append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
        } else {
            searchLog.append("Fragment ${this::class.simpleName} doesn't have a parent fragment.")
        }
        // Stops at the first ancestor that is a provider, or when the chain runs out, so a null
        // parent afterwards means no fragment provider was found.
        while (parent != null && parent !is ComponentDependencies.Provider) {
            parent = parent.parentFragment
            if (parent != null) {
                searchLog.append(" ${parent::class.simpleName} ")
            }
        }
        // The log still ends with the colon when no step name was added after the direct parent.
        // This happens when the direct parent is itself the provider or has no parent of its own.
        if (searchLog.endsWith(':')) {
            searchLog.append(" No steps, ${ComponentDependencies.Provider::class.simpleName} not found")
        }
        searchLog.append("\n")
        val hostActivity = activity
        val application = hostActivity?.application
        searchLog.append(
            "Fragment activity is ${if (hostActivity != null) hostActivity::class.simpleName else "not found"}" +
                " and application ${if (application != null) application::class.simpleName else "app class not found"}"
        )
        // A fragment provider wins. Otherwise the activity is tried before the application. If
        // neither is a provider, the search log goes into the exception message.
        val provider: Any = parent ?: when {
            hostActivity is ComponentDependencies.Provider -> DaggerUtils.unsafeCast<Any>(hostActivity)
            application is ComponentDependencies.Provider -> DaggerUtils.unsafeCast<Any>(application)
            else -> {
                val log = searchLog.toString()
                throw IllegalStateException(
                    "Can not find suitable dagger provider ${ComponentDependencies.Provider::class.simpleName} for $this, search log: \n $log"
                )
            }
        }
        // The provider must also be a ParentComponent, because the first cast is unchecked and
        // throws ClassCastException for any other type.
        val componentDependencies = ((provider as ParentComponent) as ComponentDependencies.Provider).provideDependencies()
        InjectorComponent.create(componentDependencies)
    }
    /**
     * Reads the lazy delegate, so the component is created once per fragment instance and reused.
     */
    private val component get() = dependencies

    override fun onPreCreate() {
        // Must run before anything touches viewModel, since the view model factory needs the
        // injected provider.
        component.inject(this)
    }

    override fun onBack() {
        viewModel.savePersonalData()
    }

    /**
     * Back navigation is allowed only while the view model reports isActive.
     */
    override fun canGoBack(): Boolean = viewModel.isActive

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment leaves the foreground, including on navigation
        // away.
        activity.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        initViews()

        with(viewModel) {
            observe(canSave) { isEnabled ->
                ui.save.isEnabled = isEnabled
            }

            observeViewLifecycle(form) { form ->
                with(ui) {
                    with(form) {
                        birthDateInput.date = birthDate
                        lastNameInput.editText.setTextIfDifferent(lastName)
                        firstNameInput.editText.setTextIfDifferent(firstName)

                        // A null gender leaves both radios as they were, so a previous check stays
                        // visible.
                        when (gender) {
                            Gender.MALE -> maleRadio
                            Gender.FEMALE -> femaleRadio
                            null -> null
                        }?.isChecked = true

                        emailInput.text = email
                        cityInput.text = city

                        // A blank phone in the form is not written, so the field keeps whatever
                        // the user has typed.
                        if (phone.isNotBlank()) {
                            phoneInput.editText.applyWithDisabledTextWatcher(
                                phoneTextWatcher
                            ) {
                                // Throws if normalizePhone returns null for a non-blank phone.
                                val phone = with(TextValidator) { phone.normalizePhone() }!!
                                // The cursor is moved to the end only when the field grows. For
                                // example, a 5-character field receiving a 12-character normalized
                                // phone gets its selection set to 12; a same-length or shorter
                                // write keeps the current selection.
                                if (phoneInput.editText.length() < phone.length) {
                                    phoneInput.editText.setTextKeepState(phone)
                                    phoneInput.editText.setSelection(phone.length)
                                } else phoneInput.editText.setTextKeepState(phone)
                            }
                        }
                    }
                }
            }

            // Passing null to setError clears any shown error when the state turns false.
            observeViewLifecycle(phoneErrorState) { showError ->
                with(ui.phoneInput) { setError(if (showError) getString(StringRes.error_invalid_phone) else null) }
            }
            observe(loading) { isSaving ->
                ui.progress.isVisible = isSaving
            }

            // Focuses the first name field only on a true emission; false leaves focus unchanged.
            observe(canSubmitState) {
                if (it) ui.firstNameInput.requestFocus()
            }

            observeViewLifecycle(phoneTemplateState) {
                ui.phoneTemplateText.text = getString(StringRes.phone_format_hint, it.code, it.format)
            }

            observe(errors) {
                // Throws on a null emission because of the non-null assertion.
                showError(it!!)
            }

            observe(messages) {
                showAccessDenied(it)
            }
        }

        setupInputFilters()
    }

    /**
     * Only CanNotChangePhoneNumber gets its own message; every other throwable shows the common
     * error.
     */
    private fun showError(throwable: Throwable) {
        val titleRes = when (throwable) {
            is AccountException.CanNotChangePhoneNumber -> StringRes.error_phone_change_forbidden
            else -> StringRes.error_common
        }
        view.showSnackbarRes(titleRes, Colors.snackbar_error)
    }

    private fun showAccessDenied(message: String) {
        view.showSnackbarText(text = message, backgroundColor = Colors.snackbar_error)
    }

    private fun initViews() {
        with(ui) {
            // These views are left out of the parent's saved state, so the name text after
            // recreation comes from the form stream instead.
            firstNameInput.setSaveFromParentEnabled(false)
            lastNameInput.setSaveFromParentEnabled(false)

            firstNameTextWatcher = firstNameInput.editText.doAfterTextChanged { viewModel.setFirstName(it.toString()) }
            lastNameTextWatcher = lastNameInput.editText.doAfterTextChanged { viewModel.setLastName(it.toString()) }
            // Kept in a field so the form observer can pass it along when it writes the phone into
            // the field.
            phoneTextWatcher = phoneInput.editText.doAfterTextChanged { viewModel.setPhone(it.toString()) }

            with(cityInput.editText) {
                // The field cannot take focus, so a tap triggers openCydeFen instead of opening
                // the keyboard.
                isFocusable = false
                setClickAction(viewModel::openCydeFen)
            }

            save.setClickAction(viewModel::submitIfValid)

            with(birthDateInput) {
                onDateChanged = viewModel::setBirthday

                // Maps the picked date to an age group and then to a string resource. A null at
                // any step gives no subtitle, and so does a detached fragment with a null context.
                onDialogNeedSubtitleChanged = {
                    it?.getPassengerAgeGroup()?.let { passengerAgeGroup ->
                        passengerAgeGroup.getPassengerTypeResId()?.let { resId ->
                            this@PersonalDataFragment.context?.getString(resId)
                        }
                    }
                }
            }

            // The male radio sends true and the female radio sends false.
            maleRadio.setOnClickListener {
                viewModel.setGender(true)
            }

            femaleRadio.setOnClickListener {
                viewModel.setGender(false)
            }
        }
    }

    private fun setupToolbar() {
        ui.toolbar.setupToolbar(enableArrowUp = true)
    }

    private fun setupInputFilters() {
        // Both name fields share one array that caps length at 100 and applies DigitsOnlyFilter.
        // The filters also act on text set from code after this point, including later form
        // updates.
        val filters = arrayOf(InputFilter.LengthFilter(100), DigitsOnlyFilter())
        ui.firstNameInput.editText.filters = filters
        ui.lastNameInput.editText.filters = filters
    }
}
