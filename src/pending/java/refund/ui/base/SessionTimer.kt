package refund.ui.base

import app.config5.AppConfigRepo
import app.locale2.ItemSink
import java.util.concurrent.TimeUnit
import nh.a
import tg.b_2
import tg.c_2

class SessionTimer(
    private val configRepo: AppConfigRepo,
) {

    private var timerSubscription: c_2? = null
    /**
     * Holds every ticker subscription, so one disposeAll call stops them all.
     */
    private var disposables = b_2()

    fun disposeAll() {
        disposables.dispose()
    }

    fun cancelTimeout() = timerSubscription?.dispose()

    fun startTicker(
        holder: ItemSink,
        interval: Long,
        onTick: () -> Unit
    ) {
        qg.o_2
            .A0(0L, interval, TimeUnit.MILLISECONDS)
            .k1(oh.a_2.c())
            .I0(sg.a_2.a())
            .f1 { onTick() }
            .a(disposables)
    }

    fun startTimeout(
        holder: ItemSink,
        onTimeout: () -> Unit,
    ) {
        // Disposes any earlier timeout first, so only the latest timeout fires.
        timerSubscription?.dispose()
        // Falls back to 15 minutes when the config has no value
        timerSubscription = qg.b_2.O(
            configRepo.getCurrentConfig().sessionTimeoutMillis ?: 900_000L,
            TimeUnit.MILLISECONDS
        ).N(oh.a_2.c()).D(sg.a_2.a()).K {
            // The new subscription is also handed to holder.
            onTimeout()
        }?.also(holder::add)
    }

    companion object
}
