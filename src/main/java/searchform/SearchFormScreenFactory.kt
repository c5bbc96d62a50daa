package searchform

import androidx.fragment.app.Fragment
import app.searchform.SearchFormComposeFragment

object SearchFormScreenFactory {
    /**
     * The when is an expression over a sealed interface, so it must be exhaustive, and adding a
     * subtype requires a branch here.
     */
    fun createScreen(screen: SearchFormScreen): Fragment {
        return when (screen) {
            is SearchFormScreen.SourceScreen -> {
                SearchFormComposeFragment.newInstance(screen.source)
            }
        }
    }
}
