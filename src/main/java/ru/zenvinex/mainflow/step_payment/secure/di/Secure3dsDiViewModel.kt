package ru.zenvinex.mainflow.step_payment.secure.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialog2.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps the 3-D Secure screen's component across configuration changes. [progressState] is
 * whether the device is online; [dismissEvents] fires when the connection comes back, so that
 * the page is loaded again.
 */
class Secure3dsDiViewModel(dependencies: Secure3dsDependencies) : ViewModel() {

    val component = Secure3dsComponent(dependencies)

    private val online = MutableLiveData<Boolean>()
    val progressState: LiveData<Boolean> = online

    private val reconnected = SingleLiveEvent<Unit>()
    val dismissEvents: LiveData<Unit> = reconnected

    private val subscription: Disposable = dependencies.connectivity().connectedFlow
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe { connected ->
            if (connected && online.value == false) reconnected.value = Unit
            online.value = connected
        }

    override fun onCleared() {
        subscription.dispose()
    }
}
