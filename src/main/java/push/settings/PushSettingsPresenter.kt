package push.settings

import account.AccountView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.vallanex.PushNotificationSettingsInteractor
import ru.zenvinex.mainflow.common.view.MainFlowRouter

class PushSettingsPresenter(
    private val account: AccountView,
    private val pushSettingsInteractor: PushNotificationSettingsInteractor,
    private val router: MainFlowRouter,
) : BaseViewModel() {

    private val servicePushState = MutableLiveData(pushSettingsInteractor.isServiceEnabled)
    private val marketingPushState = MutableLiveData(pushSettingsInteractor.isMarketingEnabled)

    /**
     * Registers the result handler at construction, before enablePushNotifications can open the
     * dialog.
     */
    init {
        observeDialogResult()
        add(pushSettingsInteractor.serviceFlow.subscribe(servicePushState::postValue))
        add(pushSettingsInteractor.marketingFlow.subscribe(marketingPushState::postValue))
    }

    /** Whether the system lets the app show notifications: the push settings show only then. */
    val isPushAvailable: Boolean
        get() = pushSettingsInteractor.isNotificationsEnabled

    /** The order (service) pushes can be turned on for a signed-in account only. */
    val isPushEnabled: Boolean
        get() = account.token != null

    /** The marketing pushes can be turned off here while they are on. */
    val isSecondaryEnabled: Boolean
        get() = pushSettingsInteractor.isMarketingEnabled

    /** The order (service) push consent, now and at every change. */
    val pushState: LiveData<Boolean> = servicePushState

    /** The marketing push consent, now and at every change. */
    val secondaryState: LiveData<Boolean> = marketingPushState

    /** Turns the marketing pushes off for the account. */
    fun disablePushNotifications() {
        pushSettingsInteractor.setMarketingEnabled(account.token?.let { account.getUserId().toString() }, false)
    }

    fun enablePushNotifications(withDialog: Boolean = false) {
        if (withDialog) {
            // Set before navigating; handleDialogResult clears it whatever the answer.
            pushSettingsInteractor.dialogVisible.value = true
            router.subscribeToNotifications(REQUEST_CODE)
        } else {
            pushSettingsInteractor.onLogout(account.token)
        }
    }

    private fun observeDialogResult() {
        router.setResultBlock(REQUEST_CODE, ::handleDialogResult)
    }

    private fun handleDialogResult(result: Any?) {
        // Only an explicit true sends the token; null or any other result just hides the dialog.
        if (result == true) {
            pushSettingsInteractor.onLogout(account.token)
        }
        pushSettingsInteractor.dialogVisible.value = false
    }

    private companion object {
        /**
         * Shared by subscribeToNotifications and setResultBlock so the result routes back here.
         */
        const val REQUEST_CODE = 883793
    }
}
