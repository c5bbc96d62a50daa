package hotels

import app.component5.FragmentDependencies
import app.deps5.MainDeps
import app.di15.Dependencies

/**
 * What the application hands its fragments' injectors: the search fragments' FragmentDependencies
 * and the hotel screens' app.di15.Dependencies, both from the application's graph.
 */
interface HostDependencies : FragmentDependencies, Dependencies {

    companion object {
        @JvmStatic
        fun of(root: MainDeps): HostDependencies =
            object : HostDependencies, FragmentDependencies by root, Dependencies by HotelsHostDependencies(root) {}
    }
}
