package app.requestsupport

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.inject.service.AdapterItemIdGenerator
import app.locale2.BufferedItemSink
import app.specialservice.SpecialServiceFormViewModel
import app.uploader.form.UploaderFormViewModel
import feature.FeatureStore
import fileuploader.FileUploader
import form.FormDataProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.zenvinex.support_form.ui.navigation.screen.RequestSupportScreen
import screen.nav.SupportFormsFacade
import support.correction.CorrectionFormViewModel
import supportmodel.Passenger2
import velvezo.FormType
import zalraria.ZalraRiaPresenter

/**
 * The request-support screen of an order: the reason picker chooses one of the order's forms, the
 * chosen form's delegate collects the request, and submit hands the request back to the screen that
 * opened the form under [requestId].
 */
internal class RequestSupportViewModel(
    private val requestId: String,
    private val args: RequestSupportScreen,
    private val facade: SupportFormsFacade,
    private val uploader: FileUploader,
    private val store: FeatureStore,
) : ViewModel() {

    /**
     * Built by the screen's graph with the fragment's arguments.
     */
    fun interface Factory {
        fun create(requestId: String, args: RequestSupportScreen): RequestSupportViewModel
    }

    private val disposables = CompositeDisposable()

    /** The forms' own subscriptions, dropped when another form is chosen. */
    private val formSubscriptions = BufferedItemSink()

    private val mutableState = MutableLiveData(RequestSupportViewState(args.availableFormTypes, null))
    val stateLiveData: LiveData<RequestSupportViewState> = mutableState

    /**
     * The passengers of the order, each under its place in the order's list.
     */
    private val passengers: List<Passenger2> by lazy {
        args.order.passengers.mapIndexed { index, passenger ->
            Passenger2(value = index.toString(), fullName = passenger.getFullName(), seat = null)
        }
    }

    /** The reason picker: lists the order's forms and shows the one picked. */
    fun onRefund() {
        val state = mutableState.value ?: return
        disposables.add(facade.observeForm(state.availableForms).subscribe(::selectForm))
    }

    /**
     * Files the chosen form; once filed, the form goes back to the order screen, which refreshes the
     * order. A request that fails leaves the form on screen to be sent again.
     */
    fun onSubmit() {
        val data = mutableState.value?.formDelegate?.getData() ?: return
        disposables.add(
            store.createTicket(args.order, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ facade.submitForm(requestId, data) }, {})
        )
    }

    /** The hint's link: back to the order's refund screen, where the order can be voided. */
    fun onAutoVoid() {
        facade.openLegacyScreen()
    }

    fun onAnimalLink() {
        facade.openPetAbroadHelp()
    }

    private fun selectForm(formType: FormType) {
        val current = mutableState.value ?: return
        if (current.formType == formType) return
        formSubscriptions.clear()
        uploader.clearAll()
        val delegate = createForm(formType)
        // The child-ticket form enables sending itself once its birthdate is not an adult's.
        mutableState.value = current.copy(
            formType = formType,
            formDelegate = delegate,
            isSendButtonEnabled = formType != FormType.CHILD_TICKET,
        )
    }

    private fun createForm(formType: FormType): FormDataProvider = when (formType) {
        FormType.CORRECTION_FORM ->
            CorrectionFormViewModel(formSubscriptions, uploader, facade, passengers, AdapterItemIdGenerator())
        FormType.CHILD_TICKET ->
            UploaderFormViewModel(uploader, args.order.bookingSegmentList.lastOrNull()?.departureDateTime) { enabled ->
                mutableState.value = mutableState.value?.copy(isSendButtonEnabled = enabled)
            }
        FormType.SPECIAL_SERVICE ->
            SpecialServiceFormViewModel(formSubscriptions, facade, passengers, AdapterItemIdGenerator())
        FormType.ANIMAL_TRANSFER ->
            ZalraRiaPresenter(formSubscriptions, facade, passengers, AdapterItemIdGenerator())
    }

    override fun onCleared() {
        disposables.clear()
        formSubscriptions.clear()
        uploader.clearAll()
    }
}
