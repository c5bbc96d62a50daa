package push.settings

import account.AccountView
import app.fragment.BaseViewModel
import app.vallanex.PushNotificationSettingsInteractor
import ru.zenvinex.mainflow.common.view.MainFlowRouter

class PushSettingsPresenter(
    private val account: AccountView,
    private val pushSettingsInteractor: PushNotificationSettingsInteractor,
    private val router: MainFlowRouter,
) : BaseViewModel() {

    /**
     * Registers the result handler at construction, before enablePushNotifications can open the
     * dialog.
     */
    init {
        observeDialogResult()
    }

    fun enablePushNotifications(withDialog: Boolean = false) {
        if (withDialog) {
            // Set before navigating; handleDialogResult clears it whatever the answer.
            pushSettingsInteractor.dialogVisible.value = true
            router.subscribeToNotifications(REQUEST_CODE)
        } else {
            pushSettingsInteractor.updateToken(account.token)
        }
    }

    private fun observeDialogResult() {
        router.setResultBlock(REQUEST_CODE, ::handleDialogResult)
    }

    private fun handleDialogResult(result: Any?) {
        // Only an explicit true sends the token; null or any other result just hides the dialog.
        if (result == true) {
            pushSettingsInteractor.updateToken(account.token)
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
