package app.startup2

import analytics3.setSplitScreenEnabled
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import analytics.Analytics
import app.di4.Initializable
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.localization.LocalizationDelegate
import onboarding.OnboardingRepository
import app.permission.PermissionStep
import auth.smartlock.SmartLockApi
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.SingleSubject
import specialservice.view.SpecialServiceView
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class StartupViewModel(
    startUpInitializeLocalizationDelegate: LocalizationDelegate,
    val analytics: Analytics,
    val smartLockHelper: SmartLockApi,
    val supportChat: SpecialServiceView,
    private val onboardingRepository: OnboardingRepository,
    startupInitializer: Initializable,
    connectivityMonitor: Connectivity
) : BaseViewModel(), LocalizationDelegate by startUpInitializeLocalizationDelegate {

    /**
     * Holds the latest connectivity value that activities observe.
     */
    val connectivity = MutableLiveData<Boolean>()

    val onboardingState = SingleLiveEvent<PermissionStep>()

    /**
     * Onboarding loading waits on this until signalStartupComplete emits.
     */
    private val startupSignal = SingleSubject.create<Unit>()

    init {
        // Runs before the subscriptions below, once per view model instance.
        startupInitializer.initialize()

        // Следим за изменениями сетевого соединения
        connectivityMonitor.networkFlow
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { connectivity.setValue(it) }
            .also(::add)

        // Seeds the current state so observers have a value before the first network change.
        connectivity.setValue(connectivityMonitor.isConnected)

        subscribeOnboarding()
    }

    private fun subscribeOnboarding() {
        // Errors are only printed, so a failed load leaves onboardingState without a value.
        startupSignal.flatMapObservable { onboardingRepository.loadState().toObservable() }
            .filter { it != PermissionStep.SHOWN }
            .subscribeBy(onNext = onboardingState::postValue, onError = Throwable::printStackTrace)
            .also(::add)
    }

    fun signalStartupComplete() {
        startupSignal.onSuccess(Unit)
    }

    fun trackMultiWindow(isInMultiWindowMode: Boolean) {
        analytics.setSplitScreenEnabled(isInMultiWindowMode)
    }

    /**
     * The onboarding steps to show, once the start-up is complete.
     */
    fun onboardingScreens() = onboardingState

    /**
     * The app was started from the launcher: the start-up is complete and the onboarding may load.
     */
    fun onStartupAction() = signalStartupComplete()

    /**
     * The host's progress dialog was cancelled.
     */
    fun onDialogAction() {
        analytics.log("startup: progress dialog cancelled")
    }

    /**
     * Binds the host activity to the helpers that show their dialogs over it (the saved
     * credentials' resolution).
     */
    fun messageBinder(): MessageBinder = MessageBinder { activity -> smartLockHelper.attachActivity(activity) }

    fun interface MessageBinder {
        fun bind(activity: Activity)
    }
}
