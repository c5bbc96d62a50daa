package app.dialog2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Класс для представления событий, которые могут наблюдаться только один раз.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private
    /**
     * Set by every setValue and cleared by the first observer that delivers the value.
     */
    val pending = AtomicBoolean(false)

    /**
     * With several observers, only the first to clear the flag receives each value.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        //Наблюдайте только за одним событием.
        super.observe(owner) { t: T ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    /**
     * postValue also lands here on the main thread, so posted values are flagged too.
     */
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Используется для событий без данных
     */
    fun setNullValue() {
        // Sends an event with no payload; observers receive null.
        value = null
    }
}
