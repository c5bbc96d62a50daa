/*
 * Injects a SearchFormComposeFragment from FragmentDependencies; the companion's create builds the
 * injector via RootComponentModule.builder().
 */
package app.component5

import app.searchform.SearchFormComposeFragment

interface FragmentInjector {

    fun inject(fragment: SearchFormComposeFragment)

    interface Factory {

        fun create(dependencies: FragmentDependencies): FragmentInjector
    }

    companion object {
        fun create(dependencies: FragmentDependencies): FragmentInjector {
            return RootComponentModule.builder()
                    .create(dependencies)
        }
    }
}
