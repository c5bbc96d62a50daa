/*
 * Renders one traveller's step-one form in a card and turns the user's edits into TravellerAction
 * events tagged with the item index. bind copies an adapter item into observable properties whose
 * setters push values into the child views. Setters that write document, contact, middle-name,
 * gender or birthdate inputs wrap those writes in runSilently, so listeners cannot send the values
 * back through the dispatcher. Name-field listeners are attached once from init, and document and
 * contact text watchers once on the first bind, while click, date and gender listeners are set
 * again on every bind. setErrors clears every error display and then shows one error per concrete
 * error class.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import app.passengers.form.BirthdateItem
import app.passengers.form.CardSelection
import app.passengers.form.DocumentNumberItem
import app.passengers.form.DocumentTypeItem
import app.passengers.form.EditTravellerAction
import app.passengers.form.EmailItem
import app.passengers.form.ExpirationDateItem
import app.passengers.form.RemoveTravellerAction as FieldFocusLost
import app.passengers.form.IndexHolder
import app.passengers.form.IndexedExpirationToggle
import app.passengers.form.IndexedFirstName
import app.passengers.form.IndexedGender
import app.passengers.form.IndexedHasMiddleName
import app.passengers.form.IndexedLastName
import app.passengers.form.IndexedLoyaltyCard
import app.passengers.form.IndexedMiddleName
import app.passengers.form.IndexedValidatedField
import app.passengers.form.OpenHowToSelectDocumentInfo
import app.passengers.form.IndexedPhone as PhoneItem
import app.passengers.form.SectionTitle
import app.passengers.form.SelectTravellerAction
import app.passengers.form.Step1TravellerAdapterItem
import app.passengers.form.TravellerAction
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import delegates.ObservableDelegates
import app.passenger3.getDocumentTypeRes
import app.passenger3.getDateErrorRes
import app.passenger3.getDocumentErrorRes
import app.passenger3.getExpiryErrorRes
import app.passenger3.getFirstNameErrorRes
import app.passenger3.getLastNameErrorRes
import app.passenger3.getMiddleNameErrorRes
import document.validation.DocumentFieldName
import inputfilters.DocumentNumberInputFilter
import ru.zenvinex.mainflow.R
import ru.zenvinex.mainflow.databinding.PassengerFullNameMergeBinding
import ru.zenvinex.mainflow.databinding.ViewFillPassengerStep1Binding
import passenger.document.DocumentExpiryReason
import passenger.document.DocumentNumberError
import passenger.document.DocumentState
import passenger.document.DocumentStatusError
import passenger.document.DocumentValidationError
import passenger.document.EmptyValidationResult
import passenger.document.FirstNameErrorUi as FirstNameError
import passenger.document.LastNameErrorUi as LastNameError
import passenger.document.MiddleNameErrorUi as MiddleNameError
import passenger.document.MiddleNameViewState
import passenger.document.NoValidationError
import passenger.document.PassengerContactViewState
import ru.zenvinex.mainflow.step1.passengers.model.PhoneError
import passenger.document.ValidationError
import travel.DocumentType
import travel.Gender
import travel.MileageCard
import textinputs.TextInputDelegates
import app.common.text.asString
import text.UiText
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty as DirectBindingProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as LazyBindingProvider
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback as emptyBindingCallback
import app.ui.EnterKeyListener
import viewutils.addCharacterFilter
import app.ui.getAllCapsFilters
import app.ui.getViewDimensionPixelSize
import app.ui.hideKeyboardFromView
import app.ui.isAtLeast27
import java.util.Date
import java.util.Locale

class FillPassengerStep1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Index stamped into every indexed action. It stays 0 until bind replaces it with
     * item.id.asInt().
     */
    private var itemId = 0

    /**
     * Null before the first bind and while runSilently runs. Every handler calls it through
     * ?.invoke, so events raised while it is null are dropped rather than queued.
     */
    private var dispatcher: ((TravellerAction) -> Unit)? = null

    /**
     * addTextChangedListener adds a watcher rather than replacing one. Without this flag, every
     * rebind would stack another document and contact watcher, and each keystroke would be
     * dispatched several times.
     */
    private var areFieldListenersAttached = false

    var title: String by ObservableDelegates.observable(context.getString(R.string.passenger_title)) { _, _, newValue ->
        ui.title.text = newValue
    }

    var subTitle: String? by ObservableDelegates.observable<String?>(null) { _, _, newValue ->
        ui.subTitle.text = newValue
        // Only null hides the subtitle; an empty string keeps it visible.
        ui.subTitle.isVisible = newValue != null
    }

    /**
     * The button shown here sends IndexHolder through onNotebookButtonClick.
     */
    var isAddingFromNotebookAvailable: Boolean by ObservableDelegates.observable(false) { _, _, newValue ->
        ui.secondaryButton.isVisible = newValue
    }

    var isUkraineWarningInfoVisible: Boolean by ObservableDelegates.observable(false) { _, _, newValue ->
        ui.informationCard.isVisible = newValue
    }

    /**
     * Reads and writes go straight to the field's text through TextInputDelegates. Unlike the
     * state setters below, a write here is not wrapped in runSilently.
     */
    var firstName: String by TextInputDelegates.text("") { uiFullName.etPassengerFirstName }

    var lastName: String by TextInputDelegates.text("") { uiFullName.etPassengerLastName }

    /**
     * Written only by applyMiddleNameState; the public entry point is middleNameState.
     */
    private var middleName: String? by TextInputDelegates.text("") { uiFullName.etPassengerMiddleName }

    /**
     * Null hides and clears the middle-name field and its toggle; a value applies it. IME options
     * are updated outside runSilently because they only change the keyboard action and send no
     * event.
     */
    var middleNameState: MiddleNameViewState? by ObservableDelegates.observable<MiddleNameViewState?>(null) { _, _, newValue ->
        runSilently {
            if (newValue != null) {
                applyMiddleNameState(newValue)
            } else {
                hideMiddleName()
            }
        }
        applyImeOptions(newValue)
    }

    var gender: Gender? by ObservableDelegates.observable<Gender?>(null) { _, _, newValue ->
        if (newValue != selectedGender) {
            runSilently {
                when (newValue) {
                    // check and clearCheck fire the group's OnCheckedChangeListener; runSilently
                    // keeps onGenderChanged from sending IndexedGender for a value that came from
                    // bind.
                    Gender.MALE -> ui.passengerGender.editText.check(R.id.gender_male)
                    Gender.FEMALE -> ui.passengerGender.editText.check(R.id.gender_female)
                    else -> ui.passengerGender.editText.clearCheck()
                }
            }
        }
    }

    /**
     * Silenced so that, if setting the date invokes onDateChanged, no BirthdateItem is sent for a
     * value that came from the model.
     */
    var birthdate: Date? by ObservableDelegates.observable<Date?>(null) { _, _, newValue ->
        runSilently { ui.dateInput.date = newValue }
    }

    /**
     * Written only from applyDocumentState.
     */
    private var documentNumber: String? by TextInputDelegates.text("") { ui.passengerPassportNumber }

    /**
     * Null clears and hides the document controls through resetDocumentFields; a value drives
     * every document control through applyDocumentState.
     */
    var documentState: DocumentState? by ObservableDelegates.observable<DocumentState?>(null) { _, _, newValue ->
        runSilently {
            if (newValue != null) {
                applyDocumentState(context, newValue)
            } else {
                resetDocumentFields()
            }
        }
    }

    var isTelmeRoAvailable: Boolean by ObservableDelegates.observable(false) { _, _, newValue ->
        ui.telmeRoSelection.isVisible = newValue
    }

    /**
     * onTelmeRoClick reads this selection back from the view as the card currently chosen.
     */
    var telmeRo: MileageCard? by ObservableDelegates.observable<MileageCard?>(null) { _, _, newValue ->
        ui.telmeRoSelection.telmeRo = newValue
    }

    /**
     * Phone and email are written only by applyContactState, always as a non-null string.
     */
    private var phoneNumber: String? by TextInputDelegates.text("") { ui.passengerContact.phoneNumber }

    private var email: String? by TextInputDelegates.text("") { ui.passengerContact.email }

    /**
     * Null is passed through to applyContactState, which then hides the contact block.
     */
    var contactState: PassengerContactViewState? by ObservableDelegates.observable<PassengerContactViewState?>(null) { _, _, newValue ->
        runSilently { applyContactState(newValue) }
    }

    /**
     * Defaults to true; each write toggles every input listed in setInputsEnabled.
     */
    var isEditable: Boolean by ObservableDelegates.observable(true) { _, _, newValue ->
        setInputsEnabled(newValue)
    }

    /**
     * In layout preview the binding is made at once on this view. Otherwise it is made on first
     * access, which in init comes after View.inflate has added the children.
     */
    private val ui: ViewFillPassengerStep1Binding by if (isInEditMode) {
        DirectBindingProvider<ViewGroup, ViewFillPassengerStep1Binding>(ViewFillPassengerStep1Binding.bind(this))
    } else {
        LazyBindingProvider<ViewGroup, ViewFillPassengerStep1Binding>(emptyBindingCallback()) { container ->
            ViewFillPassengerStep1Binding.bind(container)
        }
    }

    /**
     * The full-name controls live inside the passenger_full_name child. requireViewById throws if
     * that child is missing from the inflated layout.
     */
    private val uiFullName: PassengerFullNameMergeBinding by if (isInEditMode) {
        DirectBindingProvider<ViewGroup, PassengerFullNameMergeBinding>(PassengerFullNameMergeBinding.bind(this))
    } else {
        LazyBindingProvider<ViewGroup, PassengerFullNameMergeBinding>(emptyBindingCallback()) { container ->
            PassengerFullNameMergeBinding.bind(
                ViewCompat.requireViewById<View>(container, R.id.passenger_full_name),
            )
        }
    }

    init {
        // Must run before any access to ui or uiFullName, since both bind to the children this
        // inflates.
        View.inflate(context, R.layout.view_fill_passenger_step1, this)

        with(uiFullName) {
            // Each card gives its name fields fresh ids, so several cards in one hierarchy do not
            // share the same view ids.
            etPassengerFirstName.id = View.generateViewId()
            // Requests capital letters from the keyboard; the all-caps InputFilters set in
            // setupInputs enforce the case of the text.
            etPassengerFirstName.editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            etPassengerLastName.id = View.generateViewId()
            etPassengerLastName.editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            etPassengerMiddleName.id = View.generateViewId()
            etPassengerMiddleName.editText.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }

        // Labels are set here and again in every bind.
        setLabels()
        clearPlaceholders()

        // Rounds all four corners with the card_corner_radius dimension.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCornerSizes(getViewDimensionPixelSize(R.dimen.card_corner_radius).toFloat())
            .build()

        // Set only here, unlike the listeners that setupListeners sets again on each bind.
        ui.buttonHowSelectDoc.setOnClickListener { onHowSelectDocClick(it) }

        // Attaches the name-field filters and listeners exactly once per view.
        setupInputs()
    }

    private fun clearPlaceholders() {
        uiFullName.etPassengerLastName.placeHolder = null
        uiFullName.etPassengerFirstName.placeHolder = null
        uiFullName.etPassengerMiddleName.placeHolder = null
    }

    /**
     * Called from every bind. Only the additive text watchers are guarded by the flag; the setters
     * below replace the previous listener, so repeating them does not stack handlers.
     */
    private fun setupListeners() {
        if (!areFieldListenersAttached) {
            setupDocumentListeners()
            setupContactListeners()
            areFieldListenersAttached = true
        }

        ui.secondaryButton.setOnClickListener { onNotebookButtonClick(it) }
        // Links in the subtitle text call onLinkClicked with the link name.
        ui.informationCard.setLinkedSubtitle(
            R.string.passenger_info_text,
            ::onLinkClicked,
        )

        ui.dateInput.onDateChanged = ::onBirthdateChanged

        ui.passengerGender.editText.setOnCheckedChangeListener(::onGenderChanged)

        ui.telmeRoSelection.setOnClickListener { onTelmeRoClick(it) }
    }

    /**
     * Runs only from init through setupInputs, never from bind. Each name field gets a letter-only
     * character filter that reports changes to its handler, plus a focus handler.
     */
    private fun setupNameListeners() {
        with(uiFullName.etPassengerFirstName.editText) {
            addCharacterFilter(Char::isLetter, ::onFirstNameChanged)
            setOnFocusChangeListener(::onFirstNameFocusChanged)
        }

        with(uiFullName.etPassengerLastName.editText) {
            addCharacterFilter(Char::isLetter, ::onLastNameChanged)
            setOnFocusChangeListener(::onLastNameFocusChanged)
        }

        with(uiFullName.etPassengerMiddleName.editText) {
            addCharacterFilter(Char::isLetter, ::onMiddleNameChanged)
            setOnFocusChangeListener(::onMiddleNameFocusChanged)
        }

        // The toggle means "no middle name"; onNoMiddleNameToggled inverts it.
        uiFullName.noMiddleNameToggle.setOnCheckedChangeListener(::onNoMiddleNameToggled)
    }

    /**
     * Called at most once, from the first bind, because of areFieldListenersAttached.
     */
    private fun setupDocumentListeners() {
        ui.documentTypeSelector.setOnClickListener(::onDocumentTypeClick)
        ui.countrySelector.setOnClickListener(::onCountryClick)
        ui.documentTypeSelector.onDocumentTypeChanged = ::onDocumentTypeChanged
        ui.isPassportExpiredToggle.setOnCheckedChangeListener(::onPassportExpiredToggled)
        // The watcher sends the full text after each change, using itemId as it is at that moment,
        // so a rebound view reports under its new index.
        with(ui.passengerPassportNumber.editText) {
            addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // A null Editable sends nothing here, whereas the phone and email watchers
                        // send a null value.
                        editable?.toString()?.let { text ->
                            dispatcher?.invoke(
                                DocumentNumberItem(
                                    index = itemId,
                                    documentNumber = text,
                                ),
                            )
                        }
                    }

                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit
                },
            )
            // Focus gain also clears this field's error at once; see onDocumentNumberFocusChanged.
            setOnFocusChangeListener(::onDocumentNumberFocusChanged)
        }

        // Property assignment, so a rebind replaces the previous handler.
        ui.passportExpirationSelector.onDateChanged = ::onExpirationDateChanged
    }

    /**
     * Called at most once, from the first bind, because of areFieldListenersAttached.
     */
    private fun setupContactListeners() {
        with(ui.passengerContact.phoneNumber.editText) {
            addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Sent even when the Editable is null, with phone = null.
                        dispatcher?.invoke(
                            PhoneItem(
                                index = itemId,
                                phone = editable?.toString(),
                            ),
                        )
                    }

                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit
                },
            )
            setOnFocusChangeListener(::onPhoneFocusChanged)
        }

        with(ui.passengerContact.email.editText) {
            addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // Like the phone watcher, sends even a null text as email = null.
                        dispatcher?.invoke(
                            EmailItem(
                                index = itemId,
                                email = editable?.toString(),
                            ),
                        )
                    }

                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) = Unit

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) = Unit
                },
            )
            setOnFocusChangeListener(::onEmailFocusChanged)
        }
    }

    /**
     * The three name-change handlers differ only in the action type they send.
     */
    private fun onFirstNameChanged(text: String?) {
        dispatcher?.invoke(
            IndexedFirstName(
                index = itemId,
                firstName = text,
            ),
        )
    }

    private fun onLastNameChanged(text: String?) {
        dispatcher?.invoke(
            IndexedLastName(
                index = itemId,
                lastName = text,
            ),
        )
    }

    private fun onMiddleNameChanged(text: String?) {
        dispatcher?.invoke(
            IndexedMiddleName(
                index = itemId,
                middleName = text,
            ),
        )
    }

    /**
     * Moves focus to the container first. If the container takes focus, the focused field runs its
     * focus-lost handler and sends FieldFocusLost before IndexHolder is sent.
     */
    private fun onNotebookButtonClick(view: View) {
        ui.container.requestFocus()
        this.hideKeyboardFromView()
        dispatcher?.invoke(IndexHolder(itemId))
    }

    /**
     * The only action here that carries no index.
     */
    private fun onHowSelectDocClick(view: View) {
        this.hideKeyboardFromView()
        dispatcher?.invoke(OpenHowToSelectDocumentInfo)
    }

    private fun onCountryClick(view: View) {
        this.hideKeyboardFromView()
        dispatcher?.invoke(EditTravellerAction(itemId))
    }

    /**
     * Unlike the other selectors, this one leaves the keyboard open.
     */
    private fun onDocumentTypeClick(view: View) {
        dispatcher?.invoke(
            SelectTravellerAction(itemId),
        )
    }

    /**
     * Only the link named "find" is handled. It sends a SectionTitle built from
     * passenger_find_title; any other link name does nothing.
     */
    private fun onLinkClicked(link: String) {
        if (link == "find") {
            dispatcher?.invoke(
                SectionTitle(
                    index = itemId,
                    title = UiText.fromResource(R.string.passenger_find_title),
                ),
            )
        }
    }

    /**
     * A null document type from the selector is not forwarded.
     */
    private fun onDocumentTypeChanged(documentType: DocumentType?) {
        if (documentType != null) {
            dispatcher?.invoke(
                DocumentTypeItem(
                    index = itemId,
                    documentType = documentType,
                ),
            )
        }
    }

    /**
     * The toggle is set silently from applyDocumentState and resetDocumentFields, so only user
     * taps reach this handler.
     */
    private fun onPassportExpiredToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        dispatcher?.invoke(
            IndexedExpirationToggle(
                index = itemId,
                isExpirationDateToggleChecked = isChecked,
            ),
        )
    }

    private fun onBirthdateChanged(date: Date?) {
        dispatcher?.invoke(
            BirthdateItem(
                index = itemId,
                birthdate = date,
            ),
        )
    }

    private fun onExpirationDateChanged(date: Date?) {
        dispatcher?.invoke(
            ExpirationDateItem(
                index = itemId,
                expirationDate = date,
            ),
        )
    }

    /**
     * Ignores checkedId and reads selectedGender instead, so an unknown id or a cleared group
     * sends gender = null.
     */
    private fun onGenderChanged(group: RadioGroup?, checkedId: Int) {
        val gender = selectedGender
        dispatcher?.invoke(
            IndexedGender(
                index = itemId,
                gender = gender,
            ),
        )
    }

    /**
     * CardSelection carries no index. The index is added later by onTelmeRoSelected, which reads
     * itemId when the callback runs, not when the click happened.
     */
    private fun onTelmeRoClick(view: View) {
        this.hideKeyboardFromView()
        dispatcher?.invoke(
            CardSelection(
                selectedCard = ui.telmeRoSelection.telmeRo,
                onUpdate = ::onTelmeRoSelected,
            ),
        )
    }

    private fun onTelmeRoSelected(telmeRo: MileageCard?) {
        dispatcher?.invoke(
            IndexedLoyaltyCard(
                index = itemId,
                telmeRo = telmeRo,
            ),
        )
    }

    /**
     * Each focus handler follows the same pattern. Gaining focus sends IndexedValidatedField with
     * the field's DocumentFieldName; losing focus sends FieldFocusLost with only the index.
     */
    private fun onFirstNameFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            dispatcher?.invoke(
                IndexedValidatedField(
                    itemId,
                    DocumentFieldName.FirstName,
                ),
            )
        } else {
            dispatcher?.invoke(FieldFocusLost(itemId))
        }
    }

    private fun onLastNameFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            dispatcher?.invoke(
                IndexedValidatedField(
                    itemId,
                    DocumentFieldName.LastName,
                ),
            )
        } else {
            dispatcher?.invoke(FieldFocusLost(itemId))
        }
    }

    private fun onMiddleNameFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            dispatcher?.invoke(
                IndexedValidatedField(
                    itemId,
                    DocumentFieldName.MiddleName,
                ),
            )
        } else {
            dispatcher?.invoke(FieldFocusLost(itemId))
        }
    }

    /**
     * Inverted because the toggle means "no middle name": checked = true sends hasMiddleName =
     * false.
     */
    private fun onNoMiddleNameToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        dispatcher?.invoke(
            IndexedHasMiddleName(
                index = itemId,
                hasMiddleName = !isChecked,
            ),
        )
    }

    private fun onDocumentNumberFocusChanged(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            dispatcher?.invoke(
                IndexedValidatedField(
                    itemId,
                    DocumentFieldName.DocumentNumber,
                ),
            )
            // Clears the error locally without waiting for the next setErrors; it runs after the
            // dispatch, so it is not affected by what the dispatcher does.
            showDocumentNumberError(null)
        } else {
            dispatcher?.invoke(FieldFocusLost(itemId))
        }
    }

    private fun onPhoneFocusChanged(view: View?, hasFocus: Boolean) {

        if (hasFocus) {
            dispatcher?.invoke(
                IndexedValidatedField(
                    itemId,
                    DocumentFieldName.Phone,
                ),
            )
        } else {
            dispatcher?.invoke(FieldFocusLost(itemId))
        }
    }

    private fun onEmailFocusChanged(view: View?, hasFocus: Boolean) {

        if (hasFocus) {
            dispatcher?.invoke(
                IndexedValidatedField(
                    itemId,
                    DocumentFieldName.Email,
                ),
            )
        } else {
            dispatcher?.invoke(FieldFocusLost(itemId))
        }
    }

    /**
     * Assigns the array rather than appending to it, replacing whatever filters the three name
     * fields had. The same filter array instance is shared by all three fields.
     */
    private fun applyInputFilters() {
        with(uiFullName) {
            context.getAllCapsFilters().let { filters ->
                etPassengerFirstName.editText.filters = filters
                etPassengerLastName.editText.filters = filters
                etPassengerMiddleName.editText.filters = filters
            }
        }
    }

    /**
     * When the state has a required middle name, the first-name field moves on with Next and the
     * middle-name field finishes with Done. For a null state, or one without a required middle
     * name, first name gets Done and the middle-name options are left unchanged.
     */
    private fun applyImeOptions(stateViewState: MiddleNameViewState?) {
        if (stateViewState?.hasMiddleName == true && stateViewState.isMiddleNameRequired) {
            with(uiFullName) {
                etPassengerFirstName.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
                etPassengerMiddleName.editText.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        } else {
            uiFullName.etPassengerFirstName.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }
    }

    /**
     * Each label is the field name plus the shared suffix from getLabel.
     */
    private fun setLabels() {
        uiFullName.apply {
            etPassengerLastName.label = getLabel(R.string.passenger_last_name)
            etPassengerFirstName.label = getLabel(R.string.passenger_first_name)
            etPassengerMiddleName.label = getLabel(R.string.passenger_middle_name)
        }
    }

    /**
     * Filters are applied before setupNameListeners, then the Enter-key listener is shared and the
     * document-number filters are set.
     */
    private fun setupInputs() {
        applyInputFilters()

        // One listener is shared by all name fields
        val enterKeyListener = EnterKeyListener { onLocaleChanged() }
        uiFullName.run {
            etPassengerLastName.editText.setOnKeyListener(enterKeyListener)
            etPassengerFirstName.editText.setOnKeyListener(enterKeyListener)
            etPassengerMiddleName.editText.setOnKeyListener(enterKeyListener)
        }

        // The InputFilter.AllCaps(Locale) constructor exists only from API 27, so older devices
        // fall back to default-locale upper-casing. DocumentNumberInputFilter runs after the case
        // change in both branches.
        ui.passengerPassportNumber.editText.filters = if (isAtLeast27()) {
            arrayOf<InputFilter>(
                InputFilter.AllCaps(Locale.ENGLISH),
                DocumentNumberInputFilter(),
            )
        } else {
            arrayOf<InputFilter>(
                InputFilter.AllCaps(),
                DocumentNumberInputFilter(),
            )
        }

        setupNameListeners()
    }

    /**
     * Triggered by the shared Enter-key listener; it only reassigns the all-caps name filters.
     */
    private fun onLocaleChanged() {
        applyInputFilters()
    }

    /**
     * passportExpirationSelector is not in this list; its enabled state comes from
     * DocumentState.isEditable in applyDocumentState. The birth date uses setDateEnabled instead
     * of isEnabled.
     */
    private fun setInputsEnabled(isEnabled: Boolean) {
        sequenceOf(
            ui.secondaryButton,
            ui.countrySelector,
            ui.documentTypeSelector,
            ui.passengerPassportNumber,
            ui.isPassportExpiredToggle,
            uiFullName.etPassengerLastName,
            uiFullName.etPassengerFirstName,
            uiFullName.etPassengerMiddleName,
            uiFullName.hint,
            uiFullName.noMiddleNameToggle,
            ui.passengerGender.editText,
            ui.passengerContact,
            ui.telmeRoSelection,
        )
            .forEach { view ->
                view.isEnabled = isEnabled
            }

        ui.dateInput.setDateEnabled(isEnabled)
    }

    /**
     * Every write is made inside runSilently by the documentState setter. For that reason
     * setChecked and the text write through documentNumber do not echo events back.
     */
    private fun applyDocumentState(context: Context, state: DocumentState) {
        ui.countrySelector.visibility =
            if (state.isCountrySelectorVisible) View.VISIBLE else View.GONE
        ui.countrySelector.title = state.countrySelectionLabel.asString(context)
        ui.countrySelector.country = state.countryOfOrigin
        documentNumber = state.documentNumber
        ui.passportExpirationSelector.date = state.passportExpirationDate
        ui.documentTypeSelector.documentType = state.documentType
        ui.passengerPassportNumber.label = state.documentNumberLabel.asString(context)
        ui.isPassportExpiredToggle.setChecked(state.isPassportExpiredToggle)
        ui.passportExpirationSelector.setDateEnabled(state.isEditable)
        ui.documentTypeSelector.visibility =
            if (state.isDocumentTypeSelectorVisible) View.VISIBLE else View.GONE
        // The number field is shown only when a document is required; isPassportExpiredToggle
        // follows isRequiredByDocumentType, not the expiry flag.
        ui.passengerPassportNumber.visibility = if (state.isDocumentRequired) View.VISIBLE else View.GONE
        ui.buttonHowSelectDoc.visibility =
            if (state.isRussianDocumentRequired) View.VISIBLE else View.GONE
        ui.passportExpirationSelector.visibility =
            if (state.isExpiryCheckRequired) View.VISIBLE else View.GONE
        ui.isPassportExpiredToggle.visibility =
            if (state.isRequiredByDocumentType) View.VISIBLE else View.GONE
    }

    /**
     * A null state, or isPassengerContactVisible = false, hides the contact block, shows
     * bottomSpace in its place and writes "" into both fields. Any other state does the reverse
     * and writes its phone and email, with null becoming "".
     */
    private fun applyContactState(state: PassengerContactViewState?) {
        val isPhoneVisible = state?.isPassengerContactVisible == true
        ui.passengerContact.isVisible = isPhoneVisible
        ui.bottomSpace.isVisible = !isPhoneVisible
        phoneNumber = state?.phone.orEmpty()
        email = state?.email.orEmpty()
    }

    /**
     * Clears values and hides the document controls, but leaves countrySelector's visibility and
     * title as the last state set them.
     */
    private fun resetDocumentFields() {
        ui.countrySelector.country = null
        ui.passengerPassportNumber.editText.setText(null)
        ui.passportExpirationSelector.date = null
        ui.documentTypeSelector.documentType = null
        ui.passengerPassportNumber.label = null
        ui.isPassportExpiredToggle.setChecked(false)
        ui.passportExpirationSelector.setDateEnabled(false)
        ui.documentTypeSelector.visibility = View.GONE
        ui.passengerPassportNumber.visibility = View.GONE
        ui.buttonHowSelectDoc.visibility = View.GONE
        ui.passportExpirationSelector.visibility = View.GONE
        ui.isPassportExpiredToggle.visibility = View.GONE
    }

    /**
     * Clears the text and unchecks the toggle so that stale values are not shown when a later
     * state makes the controls visible again.
     */
    private fun hideMiddleName() {
        uiFullName.etPassengerMiddleName.isVisible = false
        uiFullName.noMiddleNameToggle.isVisible = false
        uiFullName.etPassengerMiddleName.editText.setText(null)
        uiFullName.noMiddleNameToggle.setChecked(false)
    }

    /**
     * Whenever a state exists, the toggle is visible and checked exactly when hasMiddleName is
     * false; the field itself shows only when hasMiddleName is true.
     */
    private fun applyMiddleNameState(state: MiddleNameViewState) {
        uiFullName.etPassengerMiddleName.isVisible = state.hasMiddleName
        uiFullName.noMiddleNameToggle.setChecked(!state.hasMiddleName)
        uiFullName.noMiddleNameToggle.isVisible = true
        middleName = state.middleName
    }

    /**
     * Maps the checked radio id back to a Gender. No check, or any other id, gives null.
     */
    private val selectedGender: Gender?
        get() = ui.passengerGender.editText.checkedRadioButtonId.run {
            when (this) {
                R.id.gender_male -> Gender.MALE
                R.id.gender_female -> Gender.FEMALE
                else -> null
            }
        }

    private fun showBirthdateError(error: DocumentValidationError?) {
        // Each show...Error method turns a null error into an empty message and otherwise looks up
        // that error type's string resource.
        ui.dateInput.error = (error?.let { context.getString(it.getDocumentTypeRes()) }.orEmpty())
    }

    private fun showDocumentNumberError(error: DocumentNumberError?) {
        val message = error?.let { context.getString(it.getDocumentErrorRes()) }.orEmpty()
        ui.passengerPassportNumber.setError(message)
    }

    private fun showDocumentTypeError(error: DocumentStatusError?) {
        val message = error?.let { context.getString(it.getDateErrorRes()) }.orEmpty()
        ui.documentTypeSelector.setError(message)
    }

    private fun showExpirationError(error: DocumentExpiryReason?) {
        val message = error?.let { context.getString(it.getExpiryErrorRes()) }.orEmpty()
        ui.passportExpirationSelector.error = message
    }

    private fun showFirstNameError(error: FirstNameError?) {
        val message = error?.let { context.getString(it.getFirstNameErrorRes()) }.orEmpty()
        uiFullName.etPassengerFirstName.setError(message)
    }

    /**
     * For gender, only the visibility of the error text changes; its wording is never set here.
     */
    private fun setErrorTextVisible(error: EmptyValidationResult?) {
        ui.passengerGender.errorTextView.visibility =
            if (error != null) View.VISIBLE else View.GONE
    }

    private fun showLastNameError(error: LastNameError?) {
        val message = error?.let { context.getString(it.getLastNameErrorRes()) }.orEmpty()
        uiFullName.etPassengerLastName.setError(message)
    }

    private fun showMiddleNameError(error: MiddleNameError?) {
        val message = error?.let { context.getString(it.getMiddleNameErrorRes()) }.orEmpty()
        uiFullName.etPassengerMiddleName.setError(message)
    }

    /**
     * The message is the same for every PhoneError, and the same holds for email errors below.
     */
    private fun showPhoneError(error: PhoneError?) {
        val message =
            error?.let { context.getString(R.string.error_phone) }.orEmpty()
        ui.passengerContact.phoneNumber.setError(message)
    }

    private fun showEmailError(error: NoValidationError?) {
        val message =
            error?.let { context.getString(R.string.error_email) }.orEmpty()
        ui.passengerContact.email.setError(message)
    }

    /**
     * Example: a last-name label resource followed by a space and the passenger_label_suffix
     * string forms the final label.
     */
    private fun getLabel(@StringRes labelRes: Int): String {
        val suffix = " " + ui.root.context.getString(R.string.passenger_label_suffix)
        return ui.root.context.getString(labelRes) + suffix
    }

    /**
     * Each display is reset first, so an error that is absent from this collection disappears from
     * the view.
     */
    fun setErrors(validationErrors: Collection<ValidationError>) {
        showBirthdateError(null)
        showDocumentTypeError(null)
        showDocumentNumberError(null)
        showExpirationError(null)
        showFirstNameError(null)
        showLastNameError(null)
        showMiddleNameError(null)
        setErrorTextVisible(null)
        showPhoneError(null)
        showEmailError(null)

        // Only the first error of each kind is shown
        validationErrors
            .groupBy { it::class.java }
            .forEach { e ->
                (e.value.firstOrNull() ?: return@forEach).let { error ->
                    when (error) {
                        is DocumentValidationError -> showBirthdateError(error)
                        is DocumentNumberError -> showDocumentNumberError(error)
                        is DocumentStatusError -> showDocumentTypeError(error)
                        is DocumentExpiryReason -> showExpirationError(error)
                        is FirstNameError -> showFirstNameError(error)
                        is EmptyValidationResult -> setErrorTextVisible(error)
                        is LastNameError -> showLastNameError(error)
                        is MiddleNameError -> showMiddleNameError(error)
                        is NoValidationError -> showEmailError(error)
                        is PhoneError -> showPhoneError(error)
                    }
                }
            }
    }

    /** Runs [action] with the dispatcher detached, so that no events are sent meanwhile. */
    private fun runSilently(action: () -> Unit) {
        // Restores whatever dispatcher was there before, so nested calls leave the outer one
        // detached until it finishes.
        val current = dispatcher
        dispatcher = null
        action()
        dispatcher = current
    }

    /**
     * The index and dispatcher are stored first, so anything dispatched during the property writes
     * below already carries the new index.
     */
    fun bind(item: Step1TravellerAdapterItem, dispatcher: (TravellerAction) -> Unit) {
        // Later actions are sent with this index until the next bind.
        itemId = item.id.asInt()
        this.dispatcher = dispatcher

        title = item.title.asString(context)
        subTitle = item.subTitle?.asString(context)
        isAddingFromNotebookAvailable = item.isAddingFromNotebookAvailable
        isUkraineWarningInfoVisible = item.isUkraineWarningInfoVisible
        firstName = item.firstName
        lastName = item.lastName
        // The middle-name state is applied before any listener wiring; its setter is silenced
        // either way.
        middleNameState = item.middleNameState
        gender = item.gender
        birthdate = item.birthdate?.value
        // On the first bind the document and contact watchers do not exist yet, because
        // setupListeners runs after these writes.
        documentState = item.documentState
        isTelmeRoAvailable = item.isMileageCardAllowed
        telmeRo = item.mileageCard
        contactState = item.contactState

        // Runs after the values are applied, so listeners attached here never see this bind's
        // values.
        setupListeners()
        setLabels()
        // Errors are applied after the values, so the fields show this item's errors rather than
        // those of the previously bound item.
        setErrors(item.errors)
        // Placeholders are cleared again, as in init, on every bind.
        clearPlaceholders()
    }
}
