/*
 * Describes a component exposing an AuthViewModel, built by a Factory from Dependencies;
 * getFactory delegates to ComponentFactoryProvider.
 */
package app.component4

import app.auth.presentation.AuthViewModel

interface RootComponent {

    val dependencies: AuthViewModel

    companion object {
        fun getFactory(): Factory {
            return ComponentFactoryProvider.factory()
        }
    }

    interface Factory {
        fun create(dependencies: Dependencies): RootComponent
    }
}
