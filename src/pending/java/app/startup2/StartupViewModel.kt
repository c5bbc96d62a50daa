package app.startup2

import analytics3.setSplitScreenEnabled
import androidx.lifecycle.h0_2
import app.analytics.Analytics
import app.di4.Initializable
import app.dialog2.SingleLiveEvent
import app.fragment.BaseViewModel
import app.locale2.Connectivity
import app.localization.LocalizationDelegate
import app.onboarding.OnboardingRepository
import app.permission.PermissionStep
import auth.smartlock.SmartLockApi
import nh.j
import ph.g_2
import specialservice.view.SpecialServiceView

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
    val connectivity = h0_2<Boolean>()

    val onboardingState = SingleLiveEvent<PermissionStep>()

    /**
     * Onboarding loading waits on this until signalStartupComplete emits.
     */
    private val startupSignal = g_2.c0<Unit>()

    init {
        // Runs before the subscriptions below, once per view model instance.
        startupInitializer.initialize()

        // Следим за изменениями сетевого соединения
        connectivityMonitor.networkFlow
            .k1(oh.a_2.c())
            .I0(sg.a_2.a())
            .f1 { connectivity.p(it) }
            .also(::add)

        // Seeds the current state so observers have a value before the first network change.
        connectivity.p(connectivityMonitor.isConnected)

        subscribeOnboarding()
    }

    private fun subscribeOnboarding() {
        // Errors are only printed, so a failed load leaves onboardingState without a value.
        startupSignal.v { onboardingRepository.loadState().T() }
            .g0 { it != PermissionStep.SHOWN }
            .j(onNext = onboardingState::postValue, onError = Throwable::printStackTrace)
            .also(::add)
    }

    fun signalStartupComplete() {
        startupSignal.onSuccess(Unit)
    }

    fun trackMultiWindow(isInMultiWindowMode: Boolean) {
        analytics.setSplitScreenEnabled(isInMultiWindowMode)
    }
}
