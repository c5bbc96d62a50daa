/*
 * Declares a context-provider contract whose companion object is the nested factory, forwarding
 * each create call to a delegate fetched once from FactoryProvider.
 */
package app.deps3

import m80.ContextProvider
import m80.DependencyBundle

interface DependencyFactory : ContextProvider {

    interface Factory {

        fun create(deps: DependencyBundle): ContextProvider
    }

    companion object : Factory {

        private val delegate = FactoryProvider.provide()

        override fun create(deps: DependencyBundle): ContextProvider = delegate.create(deps)
    }
}
