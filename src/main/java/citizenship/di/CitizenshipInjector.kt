/*
 * Injects a RequestSupportFragment from a CitizenshipDependencies, and the companion delegates
 * createInjector to DaggerCitizenshipComponent.factory().
 */
package citizenship.di

import app.requestsupport.RequestSupportFragment

internal interface CitizenshipInjector {

    fun inject(target: RequestSupportFragment)

    interface InjectorFactory {

        fun createInjector(deps: CitizenshipDependencies): CitizenshipInjector
    }

    companion object : InjectorFactory by DaggerCitizenshipComponent.factory()
}
