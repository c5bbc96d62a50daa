/*
 * Loads a user's bonus log in pages of 30 and publishes the growing list through LiveData. The
 * constructor fetches page 0 if a token exists, and loadPage fetches later pages. Each result is
 * appended to one shared list. Failures clear the loading flag and send the error to the router.
 */
package app.bonus

import account.AccountView
import account.api.AccountApi2
import androidx.lifecycle.MutableLiveData
import app.fragment.BaseViewModel
import app.navigation.AppNavigator
import ru.zenvinex.api.account.model.BonusLogData
import ru.zenvinex.api.remote.models.bonus.LogItem
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class BonusLogViewModel(
    private val account: AccountView,
    private val router: AppNavigator,
    private val accountDataSource: AccountApi2,
) : BaseViewModel() {

    /**
     * This list grows across pages and is never cleared, and the same instance is published on
     * each update.
     */
    private val bonusLogs = ArrayList<LogItem>()

    val bonusLogsLiveData = MutableLiveData<ArrayList<LogItem>>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * With no token, no request is made and loadingLiveData is never set.
     */
    init {
        account.getToken()?.let { token ->
            loadBonusLogs(0, token) { appendLogs(it) }
        }
    }

    /**
     * The offset is page times 30, so page 2 asks for items 60 to 89. Results arrive on the main
     * thread, where setValue must be called.
     */
    private fun loadBonusLogs(page: Int, token: String, action: (BonusLogData) -> Unit) {
        add(
            // 30 items per page
            accountDataSource.getBonusLogs(token, page * 30, 30)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { action(it) },
                    ::showError
                )
        )
    }

    /**
     * Unlike appendLogs, this leaves loadingLiveData unchanged.
     */
    private fun appendLogsPage(bonusLogData: BonusLogData) {
        bonusLogData.logs?.let { bonusLogs.addAll(it) }
        bonusLogsLiveData.setValue(bonusLogs)
    }

    private fun appendLogs(bonusLogData: BonusLogData) {
        bonusLogData.logs?.let { bonusLogs.addAll(it) }
        loadingLiveData.setValue(false)
        bonusLogsLiveData.setValue(bonusLogs)
    }

    fun loadPage(page: Int) {
        account.getToken()?.let { token ->
            loadBonusLogs(page, token) { appendLogsPage(it) }
        }
    }

    private fun showError(error: Throwable) {
        loadingLiveData.setValue(false)
        router.action("DIALOG_ERROR", error)
    }
}
