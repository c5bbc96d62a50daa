/*
 * MutableLiveData that, when built with updateIfDiffers = true, drops setValue and postValue calls
 * whose value equals the current one by equals(), so observers are not notified again for the same
 * value.
 */
package app.fragment

import androidx.lifecycle.MutableLiveData

/**
 *  LiveData that can conditionally update its value, preventing update if not needed.
 */
class ConditionalLiveData<T>(
    private val updateIfDiffers: Boolean = false
) : MutableLiveData<T>() {

    override fun setValue(value: T) {
        if (updateIfDiffers) {
            if (this.value != value) {
                super.setValue(value)
            }
        } else {
            super.setValue(value)
        }
    }

    override fun postValue(value: T) {
        if (updateIfDiffers) {
            // Compares with the value already set at call time, not with a value still pending
            // from an earlier post.
            if (this.value != value) {
                super.postValue(value)
            }
        } else {
            super.postValue(value)
        }
    }

}
