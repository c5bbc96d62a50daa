/*
 * Hosts a form for adding or editing a passenger (names, gender, birth date, citizenship, document
 * type, number and expiry) and keeps it in sync with a PassengerEditViewModel. The fragment gets a
 * LoginComponent from the nearest parent fragment, activity or application and injects itself in
 * onPreCreate. It then builds the view model lazily from the arguments that createFragment stored.
 * Each field listener forwards edits to the view model, and the view model's LiveData drive the
 * fields back, with guards that skip writing a value the field already shows. Validation errors
 * are bound by FennoNixErrorBinder, and saving, deleting and closing are delegated to the view
 * model.
 */
package fennonix

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.fragment.BaseFragment
import app.fragment.FragmentOptions
import app.fragment.ViewModelFactory
import app.fragment.getViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.passenger3.getPassengerNameLabelRes as getNameHintRes
import app.passenger3.getPassportNumberLabelRes as getNumberLabelRes
import app.passenger3.isExpirationDateToggleVisible as isExpirationOptional
import app.ui.EnterKeyListener
import app.ui.addCharacterFilter
import app.ui.withArguments as buildFragment
import app.ui.getPassengerTypeResId as getPassengerNameLabelRes
import app.ui.hideKeyboard
import extensions.intArgument
import extensions.isRestrictedNameSymbol
import app.ui.getAllCapsFilters as nameInputFilters
import extensions.observeState
import extensions.observeValue
import app.ui.showToast
import app.ui.hideKeyboardAndRun as withKeyboardHidden
import inputfilters.DocumentNumberInputFilter
import java.io.Serializable
import java.util.Date
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import app.navigation.BackHandler
import app.navigation.AppNavigator
import model.PassengerEditMode as ProfileMode
import model.PassengerState as ProfilePassenger
import app.login.di.LoginComponent
import app.login.di.LoginComponentDeps
import passenger.edit.MiddleNameInput as MiddleName
import passenger.edit.PassengerEditViewModel
import app.ids.R
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.app.databinding.FragmentFennoNixBinding
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.model.getPassengerAgeGroup
import ru.zenvinex.core.main.utils.DaggerUtils
import ru.zenvinex.mainflow.databinding.PassengerFullNameMergeBinding
import ru.zenvinex.mainflow.databinding.ViewPassengerGenderBinding
import ru.zenvinex.views.SegmentedControl
import travel.DocumentType
import travel.Gender

class FennoNixFragment : BaseFragment(R.layout.fragment_passenger_profile), View.OnClickListener, BackHandler {

    companion object {
        private const val ARG_REQUEST_ID = "ARG_REQUEST_ID"
        private const val ARG_PROFILE_PASSENGER = "ARG_PROFILE_PASSENGER"

        /**
         * An ActionRequest stores both its id and its payload, so viewModelOf can read a request
         * id. Any other value, null included, is stored as the passenger with no request id. The
         * payload must be a Passenger or null, because the passenger getter casts it.
         */
        fun createFragment(data: Any?): FennoNixFragment {
            return when (data) {
                is AppNavigator.ActionRequest ->
                    FennoNixFragment().buildFragment(
                        ARG_REQUEST_ID to data.id,
                        ARG_PROFILE_PASSENGER to data.data,
                    )

                else -> FennoNixFragment().buildFragment(
                    ARG_PROFILE_PASSENGER to data,
                )
            }
        }
    }

    /**
     * Passes false to FragmentOptions; its meaning is defined in the base fragment.
     */
    override val stateHolder: FragmentOptions = FragmentOptions(false)

    @Inject
    lateinit var profilePassengerViewModelFactory: PassengerEditViewModel.Factory

    /**
     * Lazy, so the factory is read only on first use. The lateinit factory must be injected in
     * onPreCreate before any code touches viewModel.
     */
    private val viewModel: PassengerEditViewModel by lazy {
        getViewModel(
            ViewModelFactory(PassengerEditViewModel::class.java) { viewModelOf() },
            PassengerEditViewModel::class.java,
        )
    }

    // Reads the passenger from the fragment arguments; writing stores the value by its runtime type
    private val passenger: Passenger? by object : ReadWriteProperty<Fragment, Passenger?> {
        // Throws if the fragment has no arguments bundle, for example when it was created without
        // createFragment.
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Passenger? {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            return arguments.get(ARG_PROFILE_PASSENGER) as Passenger?
        }

        // Branch order matters: a null value matches `is String?` first and is stored with
        // putString. Non-null values go to the first matching typed put, and a value matching no
        // branch raises an error.
        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Passenger?) {
            val arguments = thisRef.arguments ?: throw RuntimeException("No arguments passed")
            val key = ARG_PROFILE_PASSENGER
            when (val argument: Any? = value) {
                is Int -> arguments.putInt(key, argument)
                is Float -> arguments.putFloat(key, argument)
                is Double -> arguments.putDouble(key, argument)
                is String? -> arguments.putString(key, argument)
                is Serializable? -> arguments.putSerializable(key, argument)
                is Parcelable? -> arguments.putParcelable(key, argument)
                else -> error("\u041d\u0435\u0438\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u0442\u0438\u043f \u0434\u043b\u044f \u0441\u0435\u0440\u0438\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438 \u0430\u0440\u0433\u0443\u043c\u0435\u043d\u0442\u043e\u0432")
            }
        }
    }
    private val ui by viewBinding(FragmentFennoNixBinding::bind)
    private val uiGender by viewBinding(ViewPassengerGenderBinding::bind, R.id.passengerForm)
    private val uiFullName by viewBinding(PassengerFullNameMergeBinding::bind, R.id.passengerForm)
    /**
     * Each of these four properties pushes a new value into its field only when the text differs.
     * This way a value that came from the field's own watcher is not written back, which would
     * reset the text and fire the watcher again. Setting one touches the view binding, so it must
     * happen only while the view exists.
     */
    private var firstName by Delegates.observable("") { _, _, new: String ->
        if (new != uiFullName.firstNameInput.editText.text.toString())
            uiFullName.firstNameInput.editText.setText(new)
    }
    private var lastName by Delegates.observable("") { _, _, new: String ->
        if (new != uiFullName.lastNameInput.editText.text.toString())
            uiFullName.lastNameInput.editText.setText(new)
    }
    private var middleName by Delegates.observable("") { _, _, new: String ->
        if (new != uiFullName.etPassengerMiddleName.editText.text.toString())
            uiFullName.etPassengerMiddleName.editText.setText(new)
    }
    private var passportNumber by Delegates.observable("") { _, _, new: String ->
        if (new != ui.documentNumberInput.text)
            ui.documentNumberInput.text = new
    }
    /**
     * Lazy because it needs the view bindings, which are valid only after the view is created.
     */
    private val formHelper by lazy { FennoNixErrorBinder(this, viewModel, ui, uiFullName) }
    private val daggerProvider by lazy { resolveDaggerProvider() }

    /**
     * Only the done item is consumed; returning false lets other menu items fall through to
     * default handling.
     */
    private val menuItemListener = Toolbar.OnMenuItemClickListener { item ->
        when (item.itemId) {
            R.id.actionDone -> {
                viewModel.onSaveClick()
                true
            }

            else -> false
        }
    }

    /**
     * Must run before the view model is first used, since viewModelOf reads the injected factory.
     */
    override fun onPreCreate() {
        daggerProvider.inject(this)
    }

    override fun onBack() {
        activity?.hideKeyboard()
        viewModel.onCloseClick()
    }

    /**
     * True only when the unsaved-changes value is exactly true; null or false both give false.
     */
    override fun canGoBack(): Boolean = viewModel.getHasUnsavedChanges().value == true

    override fun onClick(v: View) {
        activity?.hideKeyboard()

        when (v.id) {
            R.id.buttonDone -> viewModel.onDoneClick()
            R.id.buttonDelete -> viewModel.onDeleteClick()
        }
    }

    /**
     * Listeners and observers are attached before setupNameFields and applyNameInputFilters, which
     * change field ids, input types and filters on views that are already wired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupListeners()
        setupNameInputs()
        setupFieldWatchers()
        observeViewModel()
        setupClickListeners()
        setupNameFields()
        applyNameInputFilters()
    }

    private fun applyNameInputFilters() {
        // Replaces the whole filter array of the document number field: letters become upper case,
        // then DocumentNumberInputFilter runs.
        ui.documentNumberInput.editText.filters = arrayOf(InputFilter.AllCaps(), DocumentNumberInputFilter())
    }

    private fun setupFieldWatchers() {
        with(ui) {
            countrySelector.setOnClickListener { viewModel.onSelectCountryClick() }
            documentTypeSelector.onDocumentTypeChanged = { onDocumentTypeChanged(it) }
            documentTypeSelector.setOnClickListener { onDocumentClicked(it) }

            documentNumberInput.editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    // Every text change, including one made by the passportNumber setter, is sent
                    // to the view model as the current number.
                    editable?.toString()?.let { viewModel.updatePassportNumber(it) }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            isPassportExpiredToggle.setOnCheckedChangeListener { _, isChecked ->
                val enable = !isChecked
                passportExpirationSelector.setDateEnabled(enable)
                if (!enable) {
                    passportExpirationSelector.date = null
                }
                viewModel.updatePassportExpireDateFlag(enable)
            }

            passportExpirationSelector.onDateChanged =
                { viewModel.updatePassportExpiryDate(it) }
        }
    }

    /**
     * Runs after setupNameInputs, so the key listener and filters set here are added on top of the
     * character filters and toggle listener set there.
     */
    private fun setupNameFields() {
        with(uiFullName) {
            firstNameInput.id = View.generateViewId()
            lastNameInput.id = View.generateViewId()
            etPassengerMiddleName.id = View.generateViewId()
            firstNameInput.editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            lastNameInput.editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            etPassengerMiddleName.editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS

            applyNameFilters()

            // One EnterKeyListener instance is shared by all three name fields, and its action
            // applies the name filters again.
            EnterKeyListener {
                applyNameFilters()
            }.also {
                lastNameInput.editText.setOnKeyListener(it)
                firstNameInput.editText.setOnKeyListener(it)
                etPassengerMiddleName.editText.setOnKeyListener(it)
            }

            // Drop the initial focus from the last name field once it is laid out
            lastNameInput.post { lastNameInput.clearFocus() }
        }

    }

    private fun applyNameFilters() {
        with(uiFullName) {
            // If the fragment has no context, or nameInputFilters returns null, the fields keep
            // their current filters. Otherwise all three fields share the same filter array,
            // replacing any filters they had.
            context?.nameInputFilters()?.let { filters ->
                firstNameInput.editText.filters = filters
                lastNameInput.editText.filters = filters
                etPassengerMiddleName.editText.filters = filters
            }
        }
    }

    private fun setupClickListeners() {
        with(ui) {
            buttonDelete.setOnClickListener(this@FennoNixFragment)
            buttonDone.setOnClickListener(this@FennoNixFragment)
        }
    }

    private fun setupListeners() {
        ui.birthdateSelector.onDateChanged = ::onBirthDateChanged
        ui.birthdateSelector.onDialogNeedSubtitleChanged = ::getAgeLabel
        // Fires on any change in the segmented control and sends the derived gender, which may be
        // null when neither option is checked.
        uiGender.passengerGenderSelector.setOnCheckedChangeListener { _, _ ->
            viewModel.updateGender(
                getSelectedGender(uiGender.passengerGenderSelector)
            )
        }
    }

    private fun setupNameInputs() {
        with(uiFullName) {

            // Each name field filters restricted symbols through isRestrictedNameSymbol and then
            // reports the text to the view model. A null middle name text is sent as an empty
            // MiddleName.
            firstNameInput.editText.addCharacterFilter(
                needFilter = ::isRestrictedNameSymbol,
                doAfter = viewModel::updateFirstName,
            )

            lastNameInput.editText.addCharacterFilter(
                needFilter = ::isRestrictedNameSymbol,
                doAfter = viewModel::updateLastName,
            )

            etPassengerMiddleName.editText.addCharacterFilter(
                needFilter = ::isRestrictedNameSymbol,
                doAfter = { viewModel.updateMiddleName(MiddleName.of(it ?: "")) },
            )

            // A checked toggle marks the middle name as absent and hides its field. Unchecking
            // sends whatever text the hidden field still holds, or an empty string.
            toggle.setOnCheckedChangeListener { _, checked ->
                updateMiddleNameVisibility()
                viewModel.updateMiddleName(
                    if (checked) MiddleName.absent()
                    else MiddleName.of(etPassengerMiddleName.editText.editableText?.toString().orEmpty())
                )
            }
        }
    }

    private fun updateMiddleNameVisibility() {
        uiFullName.etPassengerMiddleName.isVisible = !uiFullName.toggle.isChecked
    }

    private fun setupToolbar() {
        ui.tbProfilePassenger.setupToolbar(
            titleRes = R.string.profile_passenger_title,
            enableArrowUp = true
        )
        ui.tbProfilePassenger.inflateMenu(R.menu.profile_passenger)
        ui.tbProfilePassenger.setOnMenuItemClickListener(menuItemListener)
    }

    private fun setHintAnimations(isEnable: Boolean) {
        uiFullName.firstNameInput.hintAnimationEnabled = isEnable
        uiFullName.lastNameInput.hintAnimationEnabled = isEnable
        uiFullName.etPassengerMiddleName.hintAnimationEnabled = isEnable
        ui.countrySelector.setHintAnimationEnabled(isEnable)
        ui.birthdateSelector.setHintAnimationEnabled(isEnable)
        ui.passportExpirationSelector.setHintAnimationEnabled(isEnable)
        ui.documentNumberInput.hintAnimationEnabled = isEnable
        ui.documentTypeSelector.setHintAnimationEnabled(isEnable)
    }

    /**
     * getSaving is observed twice: once to show progress and once, as state, to enable the delete
     * button. Document types are observed with observe, unlike the other streams.
     */
    private fun observeViewModel() = with(viewModel) {
        getMode().observeValue(this@FennoNixFragment, ::handleEditMode)
        getSaving().observeValue(this@FennoNixFragment, ::handleLoadingState)
        getPassengerState().observeValue(this@FennoNixFragment, ::handlePassengerLoaded)
        getResultCode().observeValue(this@FennoNixFragment, ::showMessage)
        isPassportDocument().observeValue(this@FennoNixFragment, ::updateMiddleNameHelper)
        getSaving().observeState(this@FennoNixFragment, ::updateDeleteEnabled)
        formHelper.observeValidationErrors()
        observe(getDocumentTypes(), ::showSelectDocumentTypeBottomSheet)
    }

    private fun showSelectDocumentTypeBottomSheet(documents: List<DocumentType>) {
        ui.documentTypeSelector.showDocumentPicker(documents)
    }

    private fun onDocumentTypeChanged(docType: DocumentType?) {
        viewModel.updateDocumentType(docType)
    }

    /**
     * The click does not open the picker itself. It sends the current birth date and country to
     * the view model, which is expected to answer through getDocumentTypes and reach
     * showSelectDocumentTypeBottomSheet.
     */
    private fun onDocumentClicked(v: View) {
        with(ui) {
            viewModel.emitBirthdayAndCountry(
                birthday = birthdateSelector.date,
                country = countrySelector.country
            )
        }
    }

    /**
     * The `!!` means the passenger state stream must never emit null. Hint animations are off
     * while the fields are filled programmatically and are turned back on afterwards. Gender is
     * applied only when the state has one, so a null gender leaves the selector as it was.
     */
    private fun handlePassengerLoaded(profilePassenger: ProfilePassenger?) {
        setHintAnimations(false)
        bindPassenger(profilePassenger!!)
        updateMiddleNameVisibility()
        profilePassenger.gender?.let { setGender(it == Gender.MALE) }
        setHintAnimations(true)
    }

    private fun bindPassenger(profilePassenger: ProfilePassenger) {
        firstName = profilePassenger.firstName
        lastName = profilePassenger.lastName
        middleName = profilePassenger.middleName
        passportNumber = profilePassenger.documentNumber
        // If this changes the checked state, the toggle listener from setupNameInputs also runs
        // and reports the middle name to the view model.
        uiFullName.toggle.isChecked = !profilePassenger.hasMiddleName
        ui.documentTypeSelector.documentType = profilePassenger.selectedDocument
        ui.birthdateSelector.date = profilePassenger.birthDate
        ui.countrySelector.country = profilePassenger.citizenship
        ui.passportExpirationSelector.date = profilePassenger.passportExpirationDate
        ui.documentNumberInput.label = getString(profilePassenger.documentType.getNumberLabelRes())
        // The toggle is shown only for document types with an optional expiry, and it can be
        // checked only for those. A type where the expiry is not optional always gets an unchecked
        // toggle, even when passportExpires is false.
        ui.isPassportExpiredToggle.isVisible = profilePassenger.documentType.isExpirationOptional()
        ui.isPassportExpiredToggle.isChecked =
            !profilePassenger.passportExpires && profilePassenger.documentType.isExpirationOptional()
        ui.passportExpirationSelector.isVisible = profilePassenger.documentType.hasExpireDate
        // Reads the toggle state set just above, so these two steps must keep their order. The
        // date picker is enabled only when the type has an expiry date and the "does not expire"
        // toggle is unchecked.
        ui.passportExpirationSelector.setDateEnabled(
            profilePassenger.documentType.hasExpireDate && !ui.isPassportExpiredToggle.isChecked)
        // Types without an expiry date have their date cleared, so a value left over from a
        // previous document type is not kept.
        if (!profilePassenger.documentType.hasExpireDate) {
            ui.passportExpirationSelector.date = null
        }
        updateNameLabels(profilePassenger)
    }

    private fun updateNameLabels(profilePassenger: ProfilePassenger) {
        uiFullName.firstNameInput.label = getNameLabel(R.string.passenger_first_name, profilePassenger)
        uiFullName.lastNameInput.label = getNameLabel(R.string.passenger_last_name, profilePassenger)
        uiFullName.etPassengerMiddleName.label = getNameLabel(R.string.passenger_middle_name, profilePassenger)
    }

    /**
     * Builds the label as the base text plus an optional hint. For example, with a type whose
     * getNameHintRes returns a resource, the result is "<label> <hint>". For PASSPORT with a
     * selected country other than Ukraine, the hint is dropped and only "<label>" is returned.
     */
    private fun getNameLabel(labelRes: Int, profilePassenger: ProfilePassenger): String {
        var hintRes: Int? = profilePassenger.documentType.getNameHintRes()
        // The passport hint is shown only for Ukraine
        if (profilePassenger.documentType == DocumentType.PASSPORT && !Country.isUkraine(viewModel.selectedCountry)) {
            hintRes = null
        }
        val suffix = hintRes?.let { " " + ui.root.context.getString(it) } ?: ""
        return ui.root.context.getString(labelRes) + suffix
    }

    private fun setGender(isMan: Boolean) {
        uiGender.genderMale.isChecked = isMan
        uiGender.genderFemale.isChecked = !isMan
    }

    /**
     * ADDING and EDITING differ in the done button and initial focus; a null or any other mode
     * changes nothing.
     */
    private fun handleEditMode(mode: ProfileMode?) {
        when (mode) {
            ProfileMode.ADDING -> showDoneButton()
            ProfileMode.EDITING -> hideDoneButton()
            else -> {}
        }
    }

    private fun handleLoadingState(loading: Boolean) {
        // Does nothing when the fragment is not attached to an activity; otherwise the progress
        // view follows the saving flag via withKeyboardHidden.
        activity?.withKeyboardHidden { ui.progress.isVisible = loading }
    }

    private fun hideDoneButton() {
        with(ui) {
            buttonDone.isGone = true
            tbProfilePassenger.menu.findItem(R.id.actionDone).isVisible = true
        }
    }

    private fun showDoneButton() {
        with(ui) {
            buttonDone.isVisible = false
            tbProfilePassenger.menu.findItem(R.id.actionDone).isVisible = true
            // When adding a passenger, focus starts in the last name field.
            uiFullName.lastNameInput.requestFocus()
        }
    }

    private fun onBirthDateChanged(date: Date?) {
        viewModel.updateBirthday(date)
    }

    private fun showMessage(messageId: Int?) {
        // The result code stream must not emit null, because the `!!` throws on it.
        activity?.showToast(messageId!!, 1, false)
    }

    /**
     * Used as the birth date dialog subtitle: the date maps to an age group, then to a label
     * resource. A null date or any null step gives no subtitle.
     */
    private fun getAgeLabel(date: Date?): String? {
        return date?.getPassengerAgeGroup()?.getPassengerNameLabelRes()?.let { getString(it) }
    }

    private fun getSelectedGender(genderControl: SegmentedControl): Gender? {
        // Any checked id other than the two gender buttons, including none checked, gives null.
        return when (genderControl.checkedRadioButtonId) {
            R.id.gender_male -> Gender.MALE
            R.id.gender_female -> Gender.FEMALE
            else -> null
        }
    }

    private fun updateMiddleNameHelper(visible: Boolean) {
        uiFullName.middleNameHelper.isVisible = visible
    }

    private fun updateDeleteEnabled(enable: Boolean?) {
        // Delete is enabled only when the saving state is exactly false; true or null disables it.
        ui.buttonDelete.isEnabled = enable == false
    }

    private fun viewModelOf(): PassengerEditViewModel {
        // The request id comes from ARG_REQUEST_ID, which createFragment sets only for an
        // ActionRequest.
        val requestId = intArgument(ARG_REQUEST_ID)
        return profilePassengerViewModelFactory.create(requestId, passenger)
    }

    /**
     * Search order: parent fragments from nearest to farthest, then the activity, then the
     * application. The first one implementing LoginComponentDeps.Source supplies the dependencies.
     * A log of the walk is built so that the exception raised when nothing matches shows where the
     * search went.
     */
    private fun resolveDaggerProvider(): LoginComponent {
        val parentFragments = StringBuffer()
        var fragment = parentFragment
        parentFragments.append(
            if (fragment != null)
                "Searching suitable parent fragment from ${fragment::class.simpleName} with steps:"
            else
                "Fragment ${this::class.simpleName} doesn't have a parent fragment."
        )
        // Stops at the first ancestor implementing Source or when the chain ends, so a non-null
        // fragment after the loop is always a Source. For example, parent A that is not a Source
        // with grandparent B that is gives the log "...from A with steps: B " and leaves fragment
        // = B.
        while (fragment != null && fragment !is LoginComponentDeps.Source) {
            fragment = fragment.parentFragment
            if (fragment != null) {
                parentFragments.append(" ${fragment::class.simpleName} ")
            }
        }
        // The header ends in ':' only when a parent existed and the loop appended no step, and
        // then the not-found note is added.
        if (parentFragments[parentFragments.length - 1] == ':') {
            parentFragments.append(" No steps, ${LoginComponentDeps.Source::class.simpleName} not found")
        }

        parentFragments.append("\n")
        val activity = activity
        val application = activity?.application
        parentFragments.append(
            "Fragment activity is ${if (activity != null) activity::class.simpleName else "not found"}" +
                " and application ${if (application != null) application::class.simpleName else "app class not found"}"
        )

        //в первую очередь ищем зависимый фрагмент с подходящим dagger provider
        val daggerContainer: Any? = fragment ?: run {
            //если не нашли - ищем в активити
            if (activity is LoginComponentDeps.Source)
                return@run DaggerUtils.get<LoginComponentDeps.Source>(activity)
            if (application is LoginComponentDeps.Source)
                return@run DaggerUtils.get<LoginComponentDeps.Source>(application)

            val errorLog = parentFragments.toString()
            throw IllegalStateException(
                "Can not find suitable dagger provider ${LoginComponentDeps.Source::class.simpleName} for ${this}, search log: \n $errorLog"
            )
        }

        // The cast is valid on every path, since each non-throwing branch yields a Source. Its
        // dependencies then create the LoginComponent.
        return LoginComponent.create((daggerContainer as LoginComponentDeps.Source).get())
    }

}
