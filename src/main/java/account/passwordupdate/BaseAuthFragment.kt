/*
 * Serves as the base for screens shown inside AuthScreenFragment. It takes the shared auth
 * component from that parent, and on each keyboard visibility change it collapses or expands the
 * app bar logo and notifies registered callbacks. The app bar is looked up in onViewCreated, and
 * the keyboard listener is attached in onResume.
 */
package account.passwordupdate

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import app.di14.FragmentComponent
import app.fragment.BaseFragment
import app.resources.R
import app.ui.addKeyboardVisibilityListener
import ru.zenvinex.auth.view.AuthActionBar
import ru.zenvinex.core.main.utils.asDaggerSyringe

abstract class BaseAuthFragment(@LayoutRes layoutId: Int = 0) : BaseFragment(layoutId) {

    private var appBar: AuthActionBar? = null
    private val callbacks = mutableListOf<(Boolean) -> Unit>()

    fun addCallback(callback: (Boolean) -> Unit) {
        callbacks.add(callback)
    }

    /**
     * Needs a parent fragment, because requireParentFragment throws when there is none.
     */
    protected val parentAuthComponent: FragmentComponent
        get() = (requireParentFragment().asDaggerSyringe<AuthScreenFragment>()).authComponent


    override fun onResume() {
        super.onResume()
        view?.addKeyboardVisibilityListener { isKeyboardHidden, size ->
            dispatchVisibilityChange(this, isKeyboardHidden, size)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBar = view.findViewById(R.id.auth_action_bar)
        if (!isStatusBarEnabled) {
            appBar?.resetLogoHeight()
        }
    }

    companion object {

        /**
         * A hidden keyboard collapses the logo and a shown one expands it. With no auth_action_bar
         * in the layout only the callbacks run, in the order they were added.
         */
        private fun dispatchVisibilityChange(fragment: BaseAuthFragment, isKeyboardHidden: Boolean, size: Float) {
            val appBar = fragment.appBar
            if (isKeyboardHidden) {
                appBar?.collapseLogo()
            } else {
                appBar?.expandLogo()
            }
            fragment.callbacks.forEach { callback ->
                callback(isKeyboardHidden)
            }
        }
    }
}
