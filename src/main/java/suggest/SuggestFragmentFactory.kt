/*
 * Builds the fragment for a suggest screen by passing the screen to CydeFenFragment.create.
 */
package suggest

import androidx.fragment.app.Fragment
import cydefen.CydeFenFragment

object SuggestFragmentFactory {

    fun createFragment(screen: SuggestScreen): Fragment {
        return CydeFenFragment.create(screen)
    }
}
