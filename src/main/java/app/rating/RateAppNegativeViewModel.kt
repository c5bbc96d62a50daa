/*
 * Backs the negative rating screen: sends the rating through the injected use case, with an empty
 * or a user-written comment, shows a thanks screen after a commented send succeeds, and flags
 * comments over 2000 characters. Subscriptions are handed to the base class through add, and the
 * inFlight flag gates both submit methods.
 */
package app.rating

import androidx.lifecycle.MutableLiveData
import app.di.factories.RateAppWithTextAction
import app.fragment.BaseViewModel
import app.resources.RateAppRouter
import app.settings.SettingsMode
import app.whats_new.callbacks.WhatsNewSourceTracker
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RateAppNegativeViewModel(
    private val rateAppRouter: RateAppRouter,
    private val sendNegativeRateUseCase: RateAppWithTextAction,
    private val rateAppAnalytics: WhatsNewSourceTracker,
    private val fromSource: SettingsMode
) : BaseViewModel() {

    interface Factory {
        fun create(fromSource: SettingsMode): RateAppNegativeViewModel
    }

    /**
     * Set only by submitWithComment and cleared only on failure, so after a successful commented
     * send every later submit call returns at once.
     */
    private var inFlight: Boolean = false

    private val charLimitExceeded = MutableLiveData<Boolean>()

    fun submitNegativeRate() {
        if (inFlight) {
            return
        }
        val dis = sendNegativeRateUseCase(fromSource, "")
        add(dis.subscribeBy())
    }

    fun submitWithComment(text: String) {
        if (inFlight) {
            return
        }
        inFlight = true
        rateAppAnalytics.trackClosed(fromSource.code)
        val dis1 = sendNegativeRateUseCase(fromSource, text)
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(rateAppRouter.showRateAppThanks())
        // inFlight is reset only when sending fails
        add(dis1.subscribeBy({ this.clearInFlight(it) }))
    }

    private fun clearInFlight(throwable: Throwable) {
        inFlight = false
    }

    fun getCharLimitExceeded(): MutableLiveData<Boolean> {
        return charLimitExceeded
    }

    fun trackDismissed() {
        rateAppAnalytics.trackOpened(fromSource.code)
    }

    fun onTextChanged(text: String) {
        // Strictly greater: 2000 characters gives false, 2001 gives true.
        charLimitExceeded.setValue(text.length > 2000)
    }
}
