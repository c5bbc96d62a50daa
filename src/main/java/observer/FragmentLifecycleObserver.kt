package observer

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * The step screen's side of its graph's lifecycle (auth.AuthFlow): each request of the step's
 * router is handed on as a fragment result of [fragment] under the request's key, with the
 * request's data under the same key, to the host that shows the step.
 */
class FragmentLifecycleObserver(private val fragment: Fragment) {

    fun onRequest(key: String, data: Any) {
        if (fragment.isAdded) {
            fragment.parentFragmentManager.setFragmentResult(key, bundleOf(key to data))
        }
    }
}
