/*
 * Opens support and booking bottom sheets through a screen router and turns each sheet's single
 * result into an RxJava Maybe or Completable. Form submission, closing and back navigation are
 * passed to a second callback object. Each observe or submit method builds a screen and wraps a
 * MaybeOnSubscribe source that registers a result listener under the screen's key. The screen
 * opens when the stream is subscribed, and the source maps the raw result to a value or an empty
 * completion. The listener's handle is tied to the emitter, so disposal or termination unregisters
 * it; nothing happens until a caller subscribes, and each subscription opens its own screen.
 */
package screen.nav

import supportmodel.CorrectionField
import supportmodel.Passenger2
import supportmodel.ServiceKind
import ticketform.TicketForm
import environment.AppEnvironmentRepository
import velvezo.FormType
import com.github.terrakok.cicerone.ResultListener
import language.Language
import app.locale.LocaleSettingSupplier
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeEmitter
import io.reactivex.rxjava3.core.MaybeOnSubscribe
import ru.zenvinex.core.main.model.AppBrand
import app.booking.sheet.ExtraInfoArgs
import app.booking.sheet.FallbackSheetFactory
import app.booking.sheet.FormSheetFactory
import app.booking.sheet.FormSheetFactory.FormResultMapper
import app.booking.sheet.LinkScreen
import app.booking.sheet.PassengerSheetFactory
import app.booking.sheet.PassengerSheetFactory.PassengerResultMapper
import app.booking.sheet.PickerSheetFactory
import app.booking.sheet.PickerSheetFactory.PickerResultMapper
import app.booking.sheet.RetryChatSheetFactory
import app.booking.sheet.RetryChatSheetFactory.RetryAction
import app.booking.sheet.RetryChatSheetFactory.RetryChatResultMapper
import app.booking.sheet.ServiceSheetFactory
import app.booking.sheet.ServiceSheetFactory.ServiceResultMapper
import io.reactivex.rxjava3.functions.Cancellable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.github.terrakok.cicerone.ResultListenerHandler

/**
 * Holds no mutable state of its own. router carries sheet navigation and result delivery, while
 * oldRouter receives submit, close and back calls; the two remaining dependencies are read only by
 * openPetAbroadHelp.
 */
class SupportFormsFacade(
    private val router: ScreenRouter,
    private val oldRouter: FormSubmitCallbacks,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) {
    /**
     * Passes the request id and form straight to oldRouter without opening any screen, and returns
     * whatever onFormSubmitted returns.
     */
    fun submitForm(requestId: String, formData: TicketForm) =
        oldRouter.onFormSubmitted(requestId, formData)

    /**
     * Chooses between two fixed help articles and opens the chosen one in a link screen.
     */
    fun openPetAbroadHelp() {
        val brand = appEnvironmentRepository.appBrand
        // Reads the locale on every call, so a language change applies to the next call without
        // recreating the facade.
        val isRussian = getLocalizationStateUseCase().language == Language.RUSSIAN
        // The first article needs both the brand check and Russian language to hold; any other
        // brand, or that brand with any other language, gets the second article.
        val url = if (brand == AppBrand.ZENVINEX && isRussian) {
            "https://help.brand-ru.example/hc/ru/articles/" +
                "%D0%BF%D1%80%D0%BE%D0%B2%D0%BE%D0%B7-%D0%B6%D0%B8%D0%B2%D0%BE%D1%82%D0%BD%D0%BE%D0%B3%D0%BE-%D0%BF%D0%BE-%D1%80%D0%BE%D1%81%D1%81%D0%B8%D0%B8-%D0%B2-%D1%81%D0%B0%D0%BC%D0%BE%D0%BB%D1%91%D1%82%D0%B5/"
        } else {
            "https://help.brand-intl.example/en/articles/" + "taking-your-pet-abroad/"
        }
        router.openScreen(LinkScreen(url))
    }

    /**
     * Delegates to oldRouter.onClose and opens nothing itself.
     */
    fun clearLegacyRouter() = oldRouter.onClose()

    /**
     * Emits the form type picked from availableForms, or completes empty when the mapper rejects
     * the sheet's result.
     */
    fun observeForm(
        availableForms: List<FormType>,
    ): Maybe<FormType> {
        // This one instance supplies both the key the listener is registered under and the screen
        // that is opened, so both sides of the exchange share one key.
        val screen = FormSheetFactory(availableForms)
        // FormSheetFactory is passed as a value, which in Kotlin means its companion object,
        // acting here as the FormResultMapper. subscribeOn moves the create block's listener
        // registration to the main thread, doOnSubscribe runs on the subscribing thread as the
        // subscription is set up, and observeOn delivers the result on the main thread.
        return Maybe
            .create(FormTypeSource<FormType>(router, screen.screenKey, FormSheetFactory))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { router.openScreen(screen) }
    }

    // Listens for the screen's result: emits the mapped value, or completes empty when the mapper yields null.
    private class FormTypeSource<T>(
        private val router: ScreenRouter,
        private val screenKey: String,
        private val resultMapper: FormResultMapper,
    ) : MaybeOnSubscribe<FormType> {

        /**
         * Runs once per subscriber, so each subscription gets its own listener and its own handle.
         */
        override fun subscribe(emitter: MaybeEmitter<FormType>) {
            val subscription = router.requestForm(
                resultKey = screenKey,
                onResultListener = FormTypeResultListener(
                    emitter = emitter,
                    resultMapper = resultMapper
                ),
            )
            // RxJava calls this cancellable when the emitter is disposed and also right after it
            // emits success or completion, so the listener is unregistered and later results for
            // the same key do not reach a finished stream.
            emitter.setCancellable(FormTypeDisposable(subscription))
        }

        /**
         * Bridges the router's untyped callback to the typed emitter; the result arrives as Any
         * and only the mapper interprets it.
         */
        private class FormTypeResultListener(
            private val emitter: MaybeEmitter<FormType>,
            private val resultMapper: FormResultMapper,
        ) : ResultListener {
            override fun onResult(it: Any) {
                val formType = resultMapper.toFormType(it)
                // The emitter ends on the first call either way, so any later onResult calls on
                // this listener are ignored by RxJava.
                if (formType != null) emitter.onSuccess(formType) else emitter.onComplete()
            }
        }

        /**
         * Adapts the router's ResultListenerHandler to RxJava's Cancellable; cancel only disposes
         * the handle.
         */
        private class FormTypeDisposable(
            private val subscription: ResultListenerHandler,
        ) : Cancellable {
            override fun cancel() = subscription.dispose()
        }
    }

    /**
     * Calls oldRouter.onBack; the facade's own router is not used.
     */
    fun openLegacyScreen() = oldRouter.onBack()

    /**
     * Same pattern as observeForm, using the argument-free retry-chat sheet. It emits the
     * RetryAction that RetryChatSheetFactory's companion maps from the result, or completes empty
     * when toAction returns null.
     */
    fun observeRefundForm(): Maybe<RetryAction> {
        val screen = RetryChatSheetFactory()
        return Maybe
            .create(SecondaryFormSource<RetryAction>(router, screen.screenKey, RetryChatSheetFactory))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { router.openScreen(screen) }
    }

    /**
     * Same shape as FormTypeSource, differing only in the mapper type and the toAction call. A
     * change to the registration or disposal steps must be repeated here and in every other
     * source.
     */
    private class SecondaryFormSource<T>(
        private val router: ScreenRouter,
        private val screenKey: String,
        private val resultMapper: RetryChatResultMapper,
    ) : MaybeOnSubscribe<RetryAction> {

        override fun subscribe(emitter: MaybeEmitter<RetryAction>) {
            val subscription = router.requestForm(
                resultKey = screenKey,
                onResultListener = SecondaryFormResultListener(
                    emitter = emitter,
                    resultMapper = resultMapper
                ),
            )
            emitter.setCancellable(SecondaryFormDisposable(subscription))
        }

        private class SecondaryFormResultListener(
            private val emitter: MaybeEmitter<RetryAction>,
            private val resultMapper: RetryChatResultMapper,
        ) : ResultListener {
            override fun onResult(it: Any) {
                val retryAction = resultMapper.toAction(it)
                // As in the other listeners, only the first result reaches subscribers, since the
                // emitter ignores calls after it terminates.
                if (retryAction != null) emitter.onSuccess(retryAction) else emitter.onComplete()
            }
        }

        private class SecondaryFormDisposable(
            private val subscription: ResultListenerHandler,
        ) : Cancellable {
            override fun cancel() = subscription.dispose()
        }
    }

    /**
     * Opens the picker sheet and emits the chosen CorrectionField, mapped by PickerSheetFactory's
     * companion through toPickerItem, or completes empty on null.
     */
    fun observeServiceForm(): Maybe<CorrectionField> {
        val screen = PickerSheetFactory()
        return Maybe
            .create(ServiceFormSource<CorrectionField>(router, screen.screenKey, PickerSheetFactory))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { router.openScreen(screen) }
    }

    /**
     * Same flow as the other sources, typed for CorrectionField with PickerResultMapper.
     */
    private class ServiceFormSource<T>(
        private val router: ScreenRouter,
        private val screenKey: String,
        private val resultMapper: PickerResultMapper,
    ) : MaybeOnSubscribe<CorrectionField> {

        override fun subscribe(emitter: MaybeEmitter<CorrectionField>) {
            val subscription = router.requestForm(
                resultKey = screenKey,
                onResultListener = ServiceFormResultListener(
                    emitter = emitter,
                    resultMapper = resultMapper
                ),
            )
            emitter.setCancellable(ServiceFormDisposable(subscription))
        }

        private class ServiceFormResultListener(
            private val emitter: MaybeEmitter<CorrectionField>,
            private val resultMapper: PickerResultMapper,
        ) : ResultListener {
            override fun onResult(it: Any) {
                val pickerItem = resultMapper.toPickerItem(it)
                if (pickerItem != null) emitter.onSuccess(pickerItem) else emitter.onComplete()
            }
        }

        private class ServiceFormDisposable(
            private val subscription: ResultListenerHandler,
        ) : Cancellable {
            override fun cancel() = subscription.dispose()
        }
    }

    /**
     * Hands the passenger list to the sheet and emits the selected Passenger2, or completes empty
     * when toPassenger gives null. An empty list still opens the sheet, since nothing here checks
     * it.
     */
    fun observePassengerForm(passengers: List<Passenger2>): Maybe<Passenger2> {
        val screen = PassengerSheetFactory(passengers)
        return Maybe
            .create(PassengerFormSource<Passenger2>(router, screen.screenKey, PassengerSheetFactory))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { router.openScreen(screen) }
    }

    /**
     * Same flow, typed for Passenger2 with PassengerResultMapper.
     */
    private class PassengerFormSource<T>(
        private val router: ScreenRouter,
        private val screenKey: String,
        private val resultMapper: PassengerResultMapper,
    ) : MaybeOnSubscribe<Passenger2> {

        override fun subscribe(emitter: MaybeEmitter<Passenger2>) {
            val subscription = router.requestForm(
                resultKey = screenKey,
                onResultListener = PassengerFormResultListener(
                    emitter = emitter,
                    resultMapper = resultMapper
                ),
            )
            emitter.setCancellable(PassengerFormDisposable(subscription))
        }

        private class PassengerFormResultListener(
            private val emitter: MaybeEmitter<Passenger2>,
            private val resultMapper: PassengerResultMapper,
        ) : ResultListener {
            override fun onResult(it: Any) {
                val passenger = resultMapper.toPassenger(it)
                if (passenger != null) emitter.onSuccess(passenger) else emitter.onComplete()
            }
        }

        private class PassengerFormDisposable(
            private val subscription: ResultListenerHandler,
        ) : Cancellable {
            override fun cancel() = subscription.dispose()
        }
    }

    /**
     * Opens the service sheet and emits the ServiceKind that toServiceType maps from its result,
     * or completes empty on null.
     */
    fun observeContactForm(): Maybe<ServiceKind> {
        val screen = ServiceSheetFactory()
        return Maybe
            .create(ContactFormSource<ServiceKind>(router, screen.screenKey, ServiceSheetFactory))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { router.openScreen(screen) }
    }

    /**
     * Same flow, typed for ServiceKind with ServiceResultMapper.
     */
    private class ContactFormSource<T>(
        private val router: ScreenRouter,
        private val screenKey: String,
        private val resultMapper: ServiceResultMapper,
    ) : MaybeOnSubscribe<ServiceKind> {

        override fun subscribe(emitter: MaybeEmitter<ServiceKind>) {
            val subscription = router.requestForm(
                resultKey = screenKey,
                onResultListener = ContactFormResultListener(
                    emitter = emitter,
                    resultMapper = resultMapper
                ),
            )
            emitter.setCancellable(ContactFormDisposable(subscription))
        }

        private class ContactFormResultListener(
            private val emitter: MaybeEmitter<ServiceKind>,
            private val resultMapper: ServiceResultMapper,
        ) : ResultListener {
            override fun onResult(it: Any) {
                val serviceKind = resultMapper.toServiceType(it)
                if (serviceKind != null) emitter.onSuccess(serviceKind) else emitter.onComplete()
            }
        }

        private class ContactFormDisposable(
            private val subscription: ResultListenerHandler,
        ) : Cancellable {
            override fun cancel() = subscription.dispose()
        }
    }

    /**
     * Opens the extra-info sheet and completes once it returns any result, discarding the result
     * itself. formType may be null and is passed to the screen unchanged.
     */
    fun submitFormAndWait(
        formType: FormType?,
        email: String,
        timeDescription: String,
    ): Completable {
        // ExtraInfoArgs serves both as the screen that is opened and as the source of the result
        // key, like the factories in the methods above.
        val screen = ExtraInfoArgs(formType, email, timeDescription)
        // No mapper is given, since any result counts as done. ignoreElement then turns the Unit
        // success into completion of the returned Completable.
        return Maybe
            .create(FormSubmitSource<Unit>(router, screen.screenKey))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { router.openScreen(screen) }
            .ignoreElement()
    }

    /**
     * Unlike the mapped sources, this one never completes empty, so the Completable completes only
     * after a result arrives.
     */
    private class FormSubmitSource<T>(
        private val router: ScreenRouter,
        private val screenKey: String,
    ) : MaybeOnSubscribe<Unit> {

        override fun subscribe(emitter: MaybeEmitter<Unit>) {
            val subscription = router.requestForm(
                resultKey = screenKey,
                onResultListener = FormSubmitResultListener(
                    emitter = emitter,
                ),
            )
            emitter.setCancellable(FormSubmitDisposable(subscription))
        }

        private class FormSubmitResultListener(
            private val emitter: MaybeEmitter<Unit>,
        ) : ResultListener {
            /**
             * The incoming value is ignored: any result, whatever it holds, ends the wait.
             */
            override fun onResult(it: Any) {
                emitter.onSuccess(Unit)
            }
        }

        /**
         * Unregisters the listener on disposal or right after the success above.
         */
        private class FormSubmitDisposable(
            private val subscription: ResultListenerHandler,
        ) : Cancellable {
            override fun cancel() = subscription.dispose()
        }
    }

    /**
     * Works like submitFormAndWait but opens the argument-free fallback sheet, and completes once
     * that sheet sends any result.
     */
    fun submitEmptyForm(): Completable {
        val screen = FallbackSheetFactory()
        return Maybe
            .create(EmptyFormSubmitSource<Unit>(router, screen.screenKey))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { router.openScreen(screen) }
            .ignoreElement()
    }

    /**
     * Same structure as FormSubmitSource, keyed to the fallback sheet's screenKey.
     */
    private class EmptyFormSubmitSource<T>(
        private val router: ScreenRouter,
        private val screenKey: String,
    ) : MaybeOnSubscribe<Unit> {

        override fun subscribe(emitter: MaybeEmitter<Unit>) {
            val subscription = router.requestForm(
                resultKey = screenKey,
                onResultListener = EmptyFormSubmitResultListener(
                    emitter = emitter,
                ),
            )
            emitter.setCancellable(EmptyFormSubmitDisposable(subscription))
        }

        private class EmptyFormSubmitResultListener(
            private val emitter: MaybeEmitter<Unit>,
        ) : ResultListener {
            /**
             * Like FormSubmitResultListener, treats any result as completion.
             */
            override fun onResult(it: Any) {
                emitter.onSuccess(Unit)
            }
        }

        private class EmptyFormSubmitDisposable(
            private val subscription: ResultListenerHandler,
        ) : Cancellable {
            override fun cancel() = subscription.dispose()
        }
    }
}
