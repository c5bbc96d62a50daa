package observer

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.navigation6.BottomSheetExtension
import app.navigation6.ExtensibleNavigator

/**
 * The step screen's side of its graph's lifecycle (auth.AuthFlow): each request of the step's
 * router is handed on as a fragment result of [fragment] under the request's key, with the
 * request's data under the same key, to the host that shows the step.
 */
class FragmentLifecycleObserver(private val fragment: Fragment) {

    /** Shows the step's own sheets as children of [fragment], which their view models come from. */
    val navigator by lazy { ExtensibleNavigator(fragment, View.NO_ID, BottomSheetExtension()) }

    fun onRequest(key: String, data: Any) {
        if (fragment.isAdded) {
            fragment.parentFragmentManager.setFragmentResult(key, bundleOf(key to data))
        }
    }
}
