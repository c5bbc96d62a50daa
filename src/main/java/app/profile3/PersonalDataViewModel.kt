/*
 * Keeps an editable personal-data form alongside a snapshot of the account profile it was loaded
 * from, and writes changes back to the account. Each setter replaces the form LiveData with a copy
 * and recomputes canSave by comparing the form with currentForm. Saving runs from savePersonalData
 * through the confirmation dialog and handleConnectivity to submitIfValid and saveProfile, which
 * calls account.updateProfile. The result arrives through the account subscription in
 * onSaveSuccess or onSaveError, which clear loading. The success path reloads the snapshot and may
 * close the screen.
 */
package app.profile3

import androidx.lifecycle.MutableLiveData
import app.citycodes.CodeFormat
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale.LocaleSettingSupplier
import app.locale2.Connectivity
import app.locale2.DateUtils
import app.locale2.PhoneValidator
import app.locale2.TextValidator
import app.navigation.AppNavigator
import app.passenger4.toPersonalData
import app.passenger4.PersonalDataModel
import phone.PhoneTemplateUseCase
import app.profile2.Profile
import app.screen.Screen
import app.ui.setIfChanged
import account.AccountView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as IoScheduler
import suggest.CityItem
import suggest.SuggestScreen as SuggestParams
import suggest.SuggestScreenAlt
import travel.Gender
import ru.zenvinex.core.error.AccountException
import java.util.Date

class PersonalDataViewModel(
    private val account: AccountView,
    private val connectivityMonitor: Connectivity,
    private val router: AppNavigator,
    private val getPhoneTemplateUseCase: PhoneTemplateUseCase,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) : BaseViewModel() {
    /**
     * Set once the user confirms saving while online; after that, a successful profile update also
     * closes the screen.
     */
    private var connectedOnce = false
    val isActive get() = active
    /**
     * Form as last loaded from the account profile; the form LiveData is compared with it to
     * detect unsaved edits.
     */
    private var currentForm: PersonalDataModel
    private var active = true

    /**
     * True only when the form differs from currentForm and has every required field filled.
     */
    val canSave = MutableLiveData<Boolean>()
    val form = MutableLiveData<PersonalDataModel?>()
    /**
     * Computed once in init, when form and currentForm hold the same model, so it is true only if
     * the loaded profile lacks a required field.
     */
    val canSubmitState = MutableLiveData<Boolean>()
    val phoneTemplateState = MutableLiveData<CodeFormat?>()
    /**
     * Set to true by saveProfile when the phone is rejected, and reset to false by setPhone once
     * an acceptable phone is entered.
     */
    val phoneErrorState = MutableLiveData<Boolean?>()
    val loading = MutableLiveData<Boolean>()
    val errors = MutableLiveData<Throwable>()
    val messages = SingleLiveEvent<String>()

    init {
        currentForm = PersonalDataModel()
        with(phoneTemplateState) {
            setValue(getPhoneTemplateUseCase.invoke())
        }
        applyProfile(account.profile)
        with(canSubmitState) {
            // Must follow applyProfile so that form is already populated.
            setValue(isIncomplete(currentForm) && isIncomplete(form.value))
        }
        // Subscribed last, after the form exists, so save results always find a form to reload.
        subscribeProfile()
    }

    private fun applyProfile(profile: Profile?) {
        // A missing profile yields an empty model.
        currentForm = profile?.let {
            it.toPersonalData(getPhoneTemplate())
        } ?: PersonalDataModel()
        with(form) {
            setValue(currentForm)
        }
        updateCanSave()
    }

    // A result of 0 from the save dialog means the user chose to save
    private fun handleConnectivity(result: Int?) {
        // Any answer other than 0, including a dismissed dialog, leaves without saving.
        if (result == null || result != 0) {
            close()
        } else if (connectivityMonitor.isConnected) {
            connectedOnce = true
            // If a save is already in flight, the screen closes, and submitIfValid then does
            // nothing because loading is true.
            if (loading.value == true) {
                close()
            }
            submitIfValid()
        } else {
            with(router) {
                navigateToAsync<Any>("DIALOG_INTERNET_REQUIRED")
            }
        }
    }

    private fun createPlaceSuggestion(requestCode: Int): SuggestScreenAlt =
        SuggestScreenAlt(requestCode, analyticsParams = SuggestParams.AnalyticsParams(Screen.PROFILE))

    private fun onPlaceSelected(cityItem: CityItem) {
        val city = cityItem.city
        val names = city.translation
        // A language missing from the translations gives null, which is stored as an empty city
        // and makes the form incomplete.
        val name = names[getLocalizationCode()]
        if (name != form.value?.city) {
            with(form) {
                setValue(form.value?.copy(city = name.orEmpty()))
            }
            updateCanSave()
        }
    }

    private fun getPhoneTemplate(): String = with(TextValidator) {
        getPhoneTemplateUseCase.invoke().template.removeNonDigits()
    }

    private fun getLocalizationCode(): String = getLocalizationStateUseCase.invoke().language.code

    private fun handleError(throwable: Throwable) {
        if (throwable is AccountException.AccessDeniedException) {
            messages.setValue(throwable.message)
        } else {
            errors.setValue(throwable)
        }
    }

    private fun updateCanSave() {
        // Compared with ==, so editing a field and then restoring its old value makes canSave
        // false again.
        val noChanges = currentForm == form.value
        // A null form gives null from let, which is not false, so canSave is false.
        canSave.setValue(!noChanges && (form.value?.let(this::isIncomplete) == false))
    }

    /**
     * Phone is not a required field; null, blank names or city, or a missing birth date or gender
     * count as incomplete.
     */
    private fun isIncomplete(form: PersonalDataModel?) =
        form == null || form.firstName.isBlank() ||
            form.lastName.isBlank() ||
            form.city.isBlank() ||
            form.birthDate == null ||
            form.gender == null

    // An empty phone or the bare template is allowed as well as a valid number
    private fun isPhoneAcceptable(phone: String?) = with(PhoneValidator) { phone.isValidPhone() }
        || phone == null || phone.isBlank()
        || phone == getPhoneTemplate()

    private fun close() {
        // isActive reports false from here on.
        active = false
        with(router) {
            popBackStack()
        }
    }

    private fun subscribeProfile() {
        val subscription = account.subscribe(
            onProfileUpdateError = { throwable, profile -> onSaveError(throwable, profile) },
            onProfileUpdateSuccess = { onSaveSuccess(it) }
        )
        add(subscription)
    }

    private fun onSaveError(throwable: Throwable, profile: Profile?) {
        loading.setValue(false)
        handleError(throwable)
    }

    private fun onSaveSuccess(profile: Profile?) {
        loading.setValue(false)
        // Reloading from the account makes currentForm equal the saved data, so canSave turns
        // false.
        applyProfile(account.profile)
        if (connectedOnce) {
            close()
        }
    }

    private fun saveProfile(newProfile: Profile) {
        if (isPhoneAcceptable(form.value?.phone)) {
            loading.setValue(true)
            account.updateProfile(newProfile)
        } else {
            phoneErrorState.setValue(true)
        }
    }

    fun savePersonalData() {
        // With no edits, the screen closes without showing the dialog.
        if (currentForm != form.value) {
            val subscription = router.actionAsync<Int>("DIALOG_SAVE_PERSONAL_DATA")
                .subscribe(::handleConnectivity)
            add(subscription)
        } else {
            close()
        }
    }

    fun setBirthday(newBirthday: Date?) {
        with(form) {
            setValue(form.value?.copy(birthDate = newBirthday))
        }
        updateCanSave()
    }

    fun openCydeFen() {
        // Opens the place suggestion screen built by createPlaceSuggestion and hands the chosen
        // city to onPlaceSelected on the main thread.
        val subscription = router.actionWithParams<CityItem>(
            "SUGGEST_PLACE_SCREEN",
            this::createPlaceSuggestion
        ).observeOn(IoScheduler.mainThread())
            .subscribe(::onPlaceSelected)
        add(subscription)
    }

    fun setFirstName(firstName: String?) {
        if (firstName != form.value?.firstName) {
            with(form) {
                setValue(form.value?.copy(firstName = firstName.orEmpty()))
            }
            updateCanSave()
        }
    }

    fun setGender(isMale: Boolean) {
        with(form) {
            setValue(form.value?.copy(gender = if (isMale) Gender.MALE else Gender.FEMALE))
        }
        updateCanSave()
    }

    fun setLastName(lastName: String?) {
        if (lastName != form.value?.lastName) {
            with(form) {
                setValue(form.value?.copy(lastName = lastName.orEmpty()))
            }
            updateCanSave()
        }
    }

    fun setPhone(phoneFromInput: String?) {
        // Whitespace is removed before removeNonDigits, so "912 345" becomes "912345" at that
        // point.
        val phone = with(TextValidator) { phoneFromInput?.replace("\\s".toRegex(), "").orEmpty().removeNonDigits() }
        if (phone != form.value?.phone) {
            // Only clears the error; an unacceptable phone is flagged later, when saving.
            if (isPhoneAcceptable(phone)) {
                phoneErrorState.setIfChanged(false)
            }
            with(form) {
                setValue(form.value?.copy(phone = phone))
            }
            updateCanSave()
        }
    }

    fun submitIfValid() {
        // A save already in flight, or an unchanged or incomplete form, makes this a no-op.
        if (canSave.value == true && loading.value != true) {
            val model = form.value ?: return
            // Without a loaded account profile, nothing is saved.
            val profile = account.profile ?: return
            val trimmedFirstName = model.firstName.trim()
            val trimmedLastName = model.lastName.trim()
            val trimmedCity = model.city.trim()
            val birthdate = model.birthDate?.let(DateUtils::formatIsoDate)
            val gender = model.gender
            val newProfile = with(profile) {
                copy(
                    phoneNumber = if (model.phone == getPhoneTemplate()) "" else model.phone,
                    firstName = trimmedFirstName,
                    lastName = trimmedLastName,
                    city = trimmedCity,
                    gender = gender,
                    birthDate = birthdate
                )
            }
            saveProfile(newProfile)
        }
    }
}
