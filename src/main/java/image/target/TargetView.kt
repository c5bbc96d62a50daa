package image.target

import android.view.View

/**
 * Ties the load callbacks to a single view of type T.
 */
interface TargetView<T : View> : TargetCallback {

    /**The view this target is managing.*/
    val view: T
}
