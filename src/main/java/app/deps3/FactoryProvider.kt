package app.deps3

import m80.ContextProvider
import m80.DependencyBundle

/** The factory DependencyFactory's companion delegates to: each create builds a new DependencyFactory. */
internal object FactoryProvider {
    fun provide(): DependencyFactory.Factory = object : DependencyFactory.Factory {
        override fun create(deps: DependencyBundle): ContextProvider = object : DependencyFactory {}
    }
}
