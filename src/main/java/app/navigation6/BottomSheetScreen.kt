/*
 * Defines a navigation direction that produces a bottom sheet dialog fragment, plus a factory that
 * wraps a Creator into such a direction. Screens built by create hand fragment creation to the
 * creator, passing the FragmentFactory supplied when the screen is shown.
 */
package app.navigation6

import androidx.fragment.app.FragmentFactory
import app.router.Direction
import com.github.terrakok.cicerone.androidx.Creator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

interface BottomSheetScreen : Direction {

    fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment

    companion object FACTORY {

        /**
         * When key is left null, the creator's class name becomes the key, so pass a key when one
         * creator class must serve several distinct screens.
         */
        fun create(key: String? = null, factory: Creator<FragmentFactory, BottomSheetDialogFragment>): BottomSheetScreen {
            return CreatorScreen(key, factory)
        }

        private class CreatorScreen constructor(
                key: String?,
                private val fragmentCreator: Creator<FragmentFactory, BottomSheetDialogFragment>
        ) : BottomSheetScreen {
            // Without an explicit key the creator's class name is used
            override val key: String = key ?: fragmentCreator.javaClass.name

            override fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment = fragmentCreator.create(factory)
        }
    }
}
