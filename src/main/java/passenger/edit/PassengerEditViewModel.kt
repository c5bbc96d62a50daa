/*
 * Holds the state of a screen that adds a passenger to the account's passenger list or edits an
 * existing one, and turns the user's edits into a profile update. On creation it loads a
 * PassengerState into LiveData, either mapped from the passenger passed in or built from the first
 * priority citizenship. Each update method then copies that state with one field changed, marks
 * the field in changedFields and revalidates, and validation also sets hasUnsavedChanges. Saving
 * or deleting rebuilds the whole passenger list from the account and sends it through the profile
 * API; on success the returned list is stored and the screen closes. Dialogs and country selection
 * come back as navigator results, and a debounced subject recomputes the allowed document types
 * from birthday and country.
 */
package passenger.edit

import account.AccountView
import account.passenger.PassengerAccountListener
import androidx.lifecycle.MutableLiveData
import citizenshipdata.GetPriorityCitizenshipsUseCase
import app.locale2.Connectivity
import app.locale2.DateUtils
import app.locale.codes.CountryCode
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import documentrules.isExpirationDateRequired
import documents.DocumentTypesProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import app.dialog2.SingleLiveEvent
import app.locale.LocaleSettingSupplier
import model.PassengerEditMode
import model.PassengerEditMode.ADDING
import model.PassengerEditMode.EDITING
import model.PassengerState
import app.navigation.AppNavigator
import app.option.None
import app.option.Option
import app.option.toOption
import app.documents.DocumentFilter
import app.documents.ProfilePassengersApi
import app.ids.R
import ru.zenvinex.api.account.model.account_get.Passenger
import ru.zenvinex.core.main.model.Country
import ru.zenvinex.core.main.model.getPassengerAgeGroup
import app.travel3.TravelApi
import ru.zenvinex.core.main.utils.toSingleSource
import suggestion.CountryRepository
import operations.AccountOperation.Action as PassengerActionType
import travel.AgeGroup.ADULT
import travel.DocumentType
import travel.Gender
import document.validation.DocumentFieldName
import document.validation.FieldError
import app.fragment.BaseViewModel
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * A null originPassenger puts the screen in ADDING mode, otherwise EDITING. requestId is only
 * handed back through router.setResult in onDoneClick.
 */
class PassengerEditViewModel @AssistedInject constructor(
    private val account: AccountView,
    private val accountAnalytics: PassengerAccountListener,
    private val router: AppNavigator,
    private val interactor: ProfilePassengersApi,
    private val connectivityMonitor: Connectivity,
    private val passengersSessionComponent: TravelApi,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val getPriorityCitizenshipsUseCase: GetPriorityCitizenshipsUseCase,
    private val getCountryByCodeUseCase: CountryRepository,
    private val filterProfileDocumentTypesUseCase: DocumentFilter,
    @Assisted private val requestId: Int?,
    @Assisted private val originPassenger: Passenger?
) : BaseViewModel() {

    /**
     * Dagger assisted factory: callers supply the two per-screen values, and the rest come from
     * injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(requestId: Int?, originPassenger: Passenger?): PassengerEditViewModel
    }

    /**
     * Written only by onCountrySelected, and can be null when the selection screen returns null;
     * this class itself never reads it back.
     */
    var selectedCountry: Country? = null
        private set

    /**
     * The country code is the selected country's alpha-2 code, or the locale setting's country
     * code when no country is given. For example, with a null country and a null birthday, the
     * types depend only on the locale's country and whatever age group a null date yields.
     */
    private fun getAllowedDocumentTypes(birthday: Date?, selectedCountry: Country?): List<DocumentType> {
        return DocumentTypesProvider().getDocumentTypes(
            birthday.getPassengerAgeGroup(),
            selectedCountry?.countryISOAlpha2 ?: getLocalizationStateUseCase().countryCode
        )
    }

    private val passengerMapper = PassengerMapper()
    /**
     * True while a profile update request is running; it is reset to false only on the error path,
     * because success closes the screen.
     */
    private val saving = MutableLiveData<Boolean>()
    private val mode = MutableLiveData<PassengerEditMode>()
    private val passengerState = MutableLiveData<PassengerState>()
    private val hasUnsavedChanges = MutableLiveData<Boolean>(false)
    private val resultCode = MutableLiveData<Int>()
    private val validationErrors = MutableLiveData<Set<FieldError>>()
    /**
     * Starts empty for a new passenger; init fills it with every field name when editing, so all
     * fields count as touched from the start.
     */
    private val changedFields = MutableLiveData<Set<DocumentFieldName>>(
        emptySet<DocumentFieldName>()
    )
    private val isPassportDocument = MutableLiveData<Boolean>(false)
    /**
     * A single-shot event, so each computed list of document types reaches an observer once.
     */
    private val documentTypes = SingleLiveEvent<List<DocumentType>>()
    /**
     * Set to false once the screen is closing or has handed its result back.
     */
    var active: Boolean = true
        private set
    /**
     * Records which request is in flight; errorUpdatePassengers checks it so that a failed delete
     * does not mark the form as unsaved.
     */
    private var pendingAction = PassengerActionType.EDIT
    /**
     * Subscribed in init before any emitter can reach it, so no pair is dropped for lack of a
     * subscriber.
     */
    private val birthdayAndCountry = PublishSubject.create<Pair<Date?, Country?>>()

    init {
        // Mode is set first because resolveDocumentType and the save paths branch on it.
        mode.value = if (originPassenger != null) EDITING else ADDING
        if (mode.value == EDITING) {
            changedFields.setValue(DocumentFieldName.values().toSet())
        }
        setupBirthdayStream()

        // Loading runs on the io scheduler, and the result is applied on the main thread because
        // onLoadedState uses setValue.
        add(
            loadPassengerWithValidity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { onLoadedState(it) }
        )
    }

    /**
     * Picks the edited passenger's state when one exists, or otherwise the default state, and
     * pairs it with the international-passport flag.
     */
    private fun loadPassengerWithValidity(): Single<Pair<Boolean, PassengerState>> =
        (originPassenger
            ?.let(::loadPassengerState)
            ?: getDefaultPassengerState())
            .map { pairWithDocumentValidity(it) }

    private fun getDefaultPassengerState(): Single<PassengerState> {
        // first() throws if the priority list is empty, and this happens while the Single is being
        // built, that is synchronously in init.
        val countryCitizenship = getPriorityCitizenshipsUseCase().first()
        // singleOrError fails the Single if the lookup yields no country or more than one.
        return getCountryByCodeUseCase.getCountry(
            countryCitizenship.code
        ).toObservable().toSingleSource().singleOrError().map { defaultCitizenshipCountry ->
            val state = passengerState.value
            // The first allowed document type becomes the default; an empty list makes first()
            // throw inside the stream.
            PassengerState(
                docType = getAllowedDocumentTypes(state?.birthday, defaultCitizenshipCountry).first(),
                hasExpireDate = true,
                selectedCountry = defaultCitizenshipCountry,
                middleNameUsed = true
            )
        }
    }

    /**
     * Zips the passenger with an Option of its country, so a passenger without a country code
     * still maps, with a null country.
     */
    private fun loadPassengerState(origin: Passenger?): Single<PassengerState> =
        Single.zip(
            Single.just(origin),
            origin?.country
                ?.let { country -> getCountryByCodeUseCase.getCountry(country).toObservable().toSingleSource().singleOrError().map { it.toOption() } }
                ?: Single.just<Option<Country>>(None)
        ) { passenger, country ->
            passengerMapper.map {
                // The non-null assertion holds because the only caller reaches this method through
                // let on a non-null originPassenger.
                toPassengerState(passenger!!, country.orNull())
            }
        }

    private fun pairWithDocumentValidity(state: PassengerState): Pair<Boolean, PassengerState> {
        // The flag is true only for PASSPORT_RU_INTERNATIONAL.
        return isInternationalRussianPassport(state.docType) to state
    }

    /**
     * These getters expose the mutable LiveData itself, so observers could also write to it.
     */
    fun getPassengerState(): MutableLiveData<PassengerState> = passengerState
    fun getChangedFields(): MutableLiveData<Set<DocumentFieldName>> = changedFields
    fun getValidationErrors(): MutableLiveData<Set<FieldError>> = validationErrors
    fun getMode(): MutableLiveData<PassengerEditMode> = mode
    fun getResultCode(): MutableLiveData<Int> = resultCode
    fun getDocumentTypes(): SingleLiveEvent<List<DocumentType>> = documentTypes
    fun getSaving(): MutableLiveData<Boolean> = saving
    fun getHasUnsavedChanges(): MutableLiveData<Boolean> = hasUnsavedChanges
    fun isPassportDocument(): MutableLiveData<Boolean> = isPassportDocument

    private fun onLoadedState(pair: Pair<Boolean, PassengerState>) {
        val state = pair.second
        // The flag is set before the state, so observers reacting to the state already see the
        // matching flag.
        isPassportDocument.setValue(pair.first)
        passengerState.setValue(state)
    }

    fun onSelectCountryClick() {
        // The navigator result arrives later and is routed to onCountrySelected; the subscription
        // is registered through add.
        add(
            router.navigateToAsync<Country>("SELECT_COUNTRY")
                .subscribe { country -> onCountrySelected(country) }
        )
    }

    private fun onCountrySelected(country: Country?) {
        selectedCountry = country
        updateCountryState(country)
    }

    /**
     * In ADDING mode a new country resets the type: Russia gives PASSPORT_RU_INTERNATIONAL, and
     * any other country gives PASSPORT. In EDITING mode, or while mode is null, the current type
     * is kept.
     */
    private fun resolveDocumentType(profilePassenger: PassengerState, country: Country): DocumentType {
        return when (mode.value) {
            ADDING -> if (Country.isRussia(country)) {
                DocumentType.PASSPORT_RU_INTERNATIONAL
            } else {
                DocumentType.PASSPORT
            }
            else -> profilePassenger.docType
        }
    }

    private fun updateCountryState(country: Country?) {
        // Before the state has loaded this returns early, so a country picked then is kept only in
        // selectedCountry.
        val currentState = passengerState.value ?: return

        // A null country leaves the state unchanged, but both fields are still marked changed and
        // the form is revalidated.
        if (country != null) {
            val selectedDocType = resolveDocumentType(currentState, country)
            passengerState.value = currentState.copy(
                selectedCountry = country,
                docType = selectedDocType
            )
            isPassportDocument.value = isInternationalRussianPassport(selectedDocType)
        }

        changedFields.value = changedFields.value
            ?.plus(DocumentFieldName.DocumentType)
            ?.plus(DocumentFieldName.CountryOfOrigin)
        validateField(null)
    }

    fun emitBirthdayAndCountry(birthday: Date?, country: Country?) {
        birthdayAndCountry.onNext(Pair(birthday, country))
    }

    private fun setupBirthdayStream() {
        // Bursts of birthday and country input collapse into one lookup: only a pair followed by
        // 500 ms with no newer pair is used. A failed lookup is printed and skipped, so later
        // emitted pairs still produce new document types.
        add(birthdayAndCountry
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(Schedulers.computation())
            .flatMapMaybe { date ->
                loadDocumentTypesFor(date).toMaybe()
                    .doOnError { it.printStackTrace() }
                    .onErrorComplete()
            }.subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { documentTypes.postValue(it) }
            ))
    }

    private fun loadDocumentTypesFor(countryOfBirth: Pair<Date?, Country?>): Single<List<DocumentType>> {
        return loadDocumentTypes(countryOfBirth.first, countryOfBirth.second)
    }

    private fun closeScreen() {
        active = false
        // Cleared before the pop, as the editor's back handler asks to save again while it is set.
        hasUnsavedChanges.value = false
        router.popBackStack()
    }

    /**
     * The allowed types for this age group and country are filtered again by DocumentFilter
     * against today's date and the birthday.
     */
    private fun loadDocumentTypes(birthday: Date?, selectedCountry: Country?): Single<List<DocumentType>> {
        return filterProfileDocumentTypesUseCase.invoke(
            filterDate = DateUtils.now(),
            birthday = birthday,
            availableDocuments = getAllowedDocumentTypes(birthday, selectedCountry)
        )
    }

    /**
     * With unsaved changes the user is asked first; otherwise the screen closes at once.
     */
    fun onCloseClick() {
        if (hasUnsavedChanges.value == true) {
            add(
                router.navigateToAsync<Int>("DIALOG_SAVE_CHANGES")
                    .subscribe { choice -> onSaveChangesChoice(choice) }
            )
        } else {
            closeScreen()
        }
    }

    private fun onSaveChangesChoice(choice: Int?) {
        // Choice 0 saves and 1 discards and closes; any other value, null included, leaves the
        // screen open.
        when (choice) {
            0 -> onSaveClick()
            1 -> closeScreen()
        }
    }

    /**
     * Connectivity is checked first, and validation must pass; validation also sets
     * hasUnsavedChanges.
     */
    fun onSaveClick() {
        if (!checkInternet()) return

        if (validateField(null)) {
            // Cleared before the request starts, so closing during the save does not prompt again;
            // errorUpdatePassengers sets it back if the request fails.
            hasUnsavedChanges.value = false
            val currentPassenger = passengerMapper.map { mapCurrentPassenger() }
            pendingAction = if (mode.value == EDITING) PassengerActionType.EDIT else PassengerActionType.ADD
            if (mode.value == EDITING) replacePassenger(currentPassenger) else addPassenger(currentPassenger)
            // Completion is reported here when the request starts, and finishedUpdatePassengers
            // reports it again on success.
            accountAnalytics.onActionCompleted(
                if (mode.value == EDITING) PassengerActionType.EDIT else PassengerActionType.ADD,
                passenger = currentPassenger,
                account.profile?.email,
                account.accountId,
                checkboxInfo = getCheckboxInfo()
            )
        }
    }

    fun onDeleteClick() {
        // The start of the delete is reported before the confirmation dialog, so it is also
        // reported when the user cancels.
        accountAnalytics.onActionStarted(
            action = PassengerActionType.DELETE,
            passenger = originPassenger,
            email = account.profile?.email,
            accountId = account.accountId,
            checkboxInfo = getCheckboxInfo()
        )
        add(
            router.navigateToAsync<Int>("DIALOG_DELETE_PASSENGER")
                .subscribe { choice -> onDeleteConfirmed(choice) }
        )
    }

    private fun onDeleteConfirmed(choice: Int?) {
        // Only choice 1 deletes; connectivity is checked after the confirmation, not before the
        // dialog.
        if (choice == 1) {
            if (!checkInternet()) return
            hasUnsavedChanges.value = false
            pendingAction = PassengerActionType.DELETE
            removePassenger(originPassenger)
        }
    }

    /**
     * Hands the passenger back to the caller through setResult instead of sending it to the
     * profile.
     */
    fun onDoneClick() {
        if (!checkInternet()) return

        if (validateField(null)) {
            val dateOfExpire = passengerState.value?.expirationDate
            // An expiration date before now shows an error dialog with the names and keeps the
            // screen open. For example, a date set to yesterday blocks the result, while a null
            // date passes.
            if (dateOfExpire != null && DateUtils.isBeforeOrNull(dateOfExpire, Date()) == true) {
                val reportParams = mapOf(
                    "PARAM_FIRST_NAME" to (passengerState.value?.firstName ?: ""),
                    "PARAM_LAST_NAME" to (passengerState.value?.lastName ?: "")
                )
                router.navigateToWithData("DIALOG_DOCUMENT_EXPIRATION_DATE_ERROR", reportParams)
                return
            }
            active = false
            router.setResult(requestId, passengerMapper.map { mapPassengerForReport() })
        }
    }

    /**
     * Appends to a copy of the account's list. With a null passenger or a null token nothing is
     * sent, and the screen stays open.
     */
    private fun addPassenger(passenger: Passenger?) {
        passenger?.let {
            val passengers = ArrayList(account.passengers).apply {
                add(it)
            }
            account.token?.let { updatePassengers(it, passengers) }
        }
    }

    private fun replacePassenger(newPassenger: Passenger?) {
        findAndUpdatePassenger(newPassenger) { index, passengerList, passenger ->
            passengerList[index] = passenger
        }
    }

    /**
     * Matches by id on a copy of the account's list, so account.passengers changes only after the
     * server responds. If no entry has that id, the action does not run and nothing is sent.
     */
    private fun findAndUpdatePassenger(
        newPassenger: Passenger?,
        action: (Int, ArrayList<Passenger>, Passenger) -> Unit
    ) {
        newPassenger?.let {
            val passengers = ArrayList(account.passengers)
            val index = passengers.indexOfFirst { it.id == newPassenger.id }
            if (index != -1) {
                action(index, passengers, newPassenger)
                account.token?.let { updatePassengers(it, passengers) }
            }
        }
    }

    private fun removePassenger(newPassenger: Passenger?) {
        // The edited state carries the same id, so this removes the entry being edited.
        findAndUpdatePassenger(newPassenger) { index, passengerList, _ ->
            passengerList.removeAt(index)
            // This analytics call gets the passenger mapped from the current form state, not the
            // entry just removed.
            accountAnalytics.confirmPassenger(
                passengerMapper.map { mapPassengerForSave() },
                account.profile?.email,
                account.accountId,
                getCheckboxInfo()
            )
        }
    }

    private fun updatePassengers(accessToken: String, passengers: List<Passenger>) {
        // Set before subscribing; the request runs on io and results are handled on the main
        // thread.
        saving.value = true
        add(interactor.updateProfilePassengers(accessToken, passengers)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::finishedUpdatePassengers, ::errorUpdatePassengers))
    }

    private fun errorUpdatePassengers(throwable: Throwable) {
        accountAnalytics.onActionFailed(PassengerActionType.EDIT, passengerMapper.map { mapCurrentPassenger() }, account.profile?.email, account.accountId, getCheckboxInfo(), throwable)
        router.navigateToWithData("DIALOG_ERROR", throwable)
        // After a failed add or edit, closing prompts to save again; a failed delete leaves the
        // flag false.
        if (pendingAction != PassengerActionType.DELETE) hasUnsavedChanges.value = true
        saving.value = false
    }

    private fun checkInternet(): Boolean {
        // Read once per call; when offline the dialog is shown and callers stop.
        return connectivityMonitor.isConnected.also {
            if (!it) router.action("DIALOG_INTERNET_REQUIRED")
        }
    }

    // The expiration-date flag is not reported for document types that always require the date.
    private fun getCheckboxInfo(): PassengerAccountListener.CheckboxInfo {
        val hasExpireDate = passengerState.value?.hasExpireDate == true
        // For example, a type that requires the date gives null; any other type gives whether a
        // date is set.
        val expirationDateFilled = if (passengerState.value?.docType?.isExpirationDateRequired() != true) {
            passengerState.value?.expirationDate != null
        } else {
            null
        }
        return PassengerAccountListener.CheckboxInfo(hasExpireDate, expirationDateFilled)
    }

    /**
     * All three mappers convert the current state and yield null while no state is loaded.
     */
    private fun PassengerMapper.mapPassengerForSave(): Passenger? {
        return passengerState.value?.let { toPassenger(it) }
    }

    private fun PassengerMapper.mapPassengerForReport(): Passenger? {
        return passengerState.value?.let { toPassenger(it) }
    }

    private fun PassengerMapper.mapCurrentPassenger(): Passenger? {
        return passengerState.value?.let { toPassenger(it) }
    }

    private fun finishedUpdatePassengers(savingPassengers: List<Passenger>) {
        accountAnalytics.onActionCompleted(
            if (mode.value == EDITING) PassengerActionType.EDIT else PassengerActionType.ADD,
            passengerMapper.map { mapPassengerForSave() },
            account.profile?.email,
            account.accountId,
            getCheckboxInfo()
        )
        // The list returned by the server replaces the account's list before the screen closes.
        account.passengers = savingPassengers
        // The result code is a string resource id for the saved message.
        resultCode.value = R.string.passenger_saved
        closeScreen()
    }

    /**
     * All callers here pass null as the field, and it goes straight to the validator. The result
     * is both returned and written to hasUnsavedChanges, so it controls saving, the done action
     * and the close prompt.
     */
    private fun validateField(fieldForValidate: DocumentFieldName?): Boolean {
        val state = passengerState.value ?: return false

        var isPassportDoc = false

        // A birthday that yields no age group is validated as ADULT.
        val ageGroup = state.birthday.getPassengerAgeGroup() ?: ADULT
        val validatorFactory = passengersSessionComponent.router.createNotebookFieldsValidator(
            ageGroup,
            fieldForValidate = fieldForValidate
        )
        validationErrors.value = validatorFactory(state)

        // With no errors: when editing, the result comes from hasMiddleName against the original
        // passenger; when adding, it is true.
        if (validationErrors.value.isNullOrEmpty()) {
            isPassportDoc = when (mode.value) {
                EDITING -> state.hasMiddleName(originPassenger)
                else -> true
            }
        } else if (validationErrors.value?.size == 1 && passengerState.value?.hasExpireDate != true) {
            isPassportDoc = (validationErrors.value?.firstOrNull()?.fieldName == DocumentFieldName.MiddleName)
        }
        hasUnsavedChanges.setValue(isPassportDoc)
        return isPassportDoc
    }

    /**
     * Like the other update methods, this does nothing before the state loads. A null value keeps
     * the old field but still marks it changed and revalidates.
     */
    fun updateBirthday(date: Date?) {
        val currentState = passengerState.value ?: return

        date?.let {
            passengerState.value = currentState.copy(birthday = it)
        }
        changedFields.value = changedFields.value?.plus(DocumentFieldName.Birthdate)
        validateField(null)
    }

    fun updateDocumentType(documentType: DocumentType?) {
        val currentState = passengerState.value ?: return

        documentType?.let {
            // Switching to a type without an expiry date clears any stored date first.
            if (!it.hasExpireDate && currentState.expirationDate != null) {
                updatePassportExpiryDate(null)
            }
            // The state is re-read because updatePassportExpiryDate has just replaced it; copying
            // from currentState would bring back the cleared date.
            passengerState.value = (passengerState.value ?: currentState).copy(docType = it)
            isPassportDocument.value = isInternationalRussianPassport(it)
        }
        changedFields.value = changedFields.value
            ?.plus(DocumentFieldName.DocumentType)
            ?.plus(DocumentFieldName.CountryOfOrigin)
        validateField(null)
    }
    private fun isInternationalRussianPassport(passengerDocumentType: DocumentType) =
        passengerDocumentType == DocumentType.PASSPORT_RU_INTERNATIONAL

    /**
     * The number is stored as given and then checked by the full validation.
     */
    fun updatePassportNumber(passportNumber: String?) {
        val currentState = passengerState.value ?: return

        passportNumber?.let {
            passengerState.value = currentState.copy(documentNumber = it)
        }
        changedFields.value = changedFields.value?.plus(DocumentFieldName.DocumentNumber)
        validateField(null)
    }

    fun updateMiddleName(middleName: MiddleNameInput) {
        val currentState = passengerState.value ?: return

        // Empty keeps any stored middle name text but marks it unused; Value stores the text and
        // marks it used.
        passengerState.value = when (middleName) {
            MiddleNameInput.Empty -> currentState.copy(
                middleNameUsed = false
            )

            is MiddleNameInput.Value -> currentState.copy(
                middleName = middleName.value,
                middleNameUsed = true
            )
        }
        changedFields.value = changedFields.value?.plus(DocumentFieldName.MiddleName)
        validateField(null)
    }

    /**
     * A null name keeps the old one, but the field still counts as changed.
     */
    fun updateFirstName(firstName: String?) {
        val currentState = passengerState.value ?: return

        firstName?.let {
            passengerState.value = currentState.copy(firstName = it)
        }
        changedFields.value = changedFields.value?.plus(DocumentFieldName.FirstName)
        validateField(null)
    }

    fun updateLastName(lastName: String?) {
        val currentState = passengerState.value ?: return

        lastName?.let {
            passengerState.value = currentState.copy(lastName = it)
        }
        changedFields.value = changedFields.value?.plus(DocumentFieldName.LastName)
        validateField(null)
    }

    /**
     * Turning the flag off drops the stored date, and turning it on keeps it. Neither marks a
     * field as changed.
     */
    fun updatePassportExpireDateFlag(hasPassportExpireDate: Boolean) {
        val currentState = passengerState.value ?: return

        passengerState.value = currentState.copy(
            hasExpireDate = hasPassportExpireDate,
            expirationDate = if (hasPassportExpireDate) currentState.expirationDate else null
        )
        validateField(null)
    }

    /**
     * A null date clears the expiration date and still marks the field changed.
     */
    fun updatePassportExpiryDate(date: Date?) {
        val currentState = passengerState.value ?: return

        passengerState.value = currentState.copy(
            expirationDate = date
        )
        changedFields.value = changedFields.value?.plus(DocumentFieldName.ExpirationDate)
        validateField(null)
    }

    /**
     * Gender is not added to changedFields; only validation runs.
     */
    fun updateGender(gender: Gender?) {
        val currentState = passengerState.value ?: return

        gender?.let {
            passengerState.value = currentState.copy(gender = it)
        }
        validateField(null)
    }
}
