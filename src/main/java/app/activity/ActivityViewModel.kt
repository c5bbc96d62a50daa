package app.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.dialog2.SingleLiveEvent
import app.locale2.BufferedItemSink
import app.locale2.ItemSink
import app.ui.triggerSubject
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ActivityViewModel(activityDeps: ActivityDeps) : ViewModel(), ItemSink {

    private val disposables = BufferedItemSink()

    /**
     * Latest value from the component's network flow, initially true.
     */
    val progressState = MutableLiveData(true)
    /**
     * Fired from the network flow when it reports true.
     */
    val dismissEvents = SingleLiveEvent<Unit>()

    /**
     * Built once per view model from the given deps; it is nullable only so onCleared can drop it.
     */
    var component: ActivityComponent? = ActivityComponent.factory.create(activityDeps)
        private set

    init {
        // Both subscriptions read the same networkFlow: one mirrors every value into
        // progressState, the other fires dismissEvents only on true.
        component?.let { c ->
            c.router.networkFlow
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { progressState.setValue(it) }
                    .let { it.add() }

            c.router.networkFlow
                    .skip(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { if (it) dismissEvents.triggerSubject() }
                    .let { it.add() }
        }
    }



    /**
     * Each subscription passed to add() is held in disposables and disposed in onCleared.
     */
    override fun add(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        // Later reads of component return null.
        disposables.clear()
        component = null
        super.onCleared()
    }
}
