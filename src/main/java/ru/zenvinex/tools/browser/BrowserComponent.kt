/*
 * Dagger component that injects BrowserActivity from a BrowserDependencies instance; create wraps
 * the factory so callers pass just that instance.
 */
package ru.zenvinex.tools.browser

import dagger.Component

@Component(dependencies = [BrowserDependencies::class])
interface BrowserComponent {

    fun inject(target: BrowserActivity)

    @Component.Factory
    interface Builder {
        fun build(deps: BrowserDependencies): BrowserComponent
    }

    companion object {
        fun create(deps: BrowserDependencies): BrowserComponent =
            DaggerBrowserComponent.factory().build(deps)
    }
}
