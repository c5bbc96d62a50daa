/*
 * Declares an injector that fills a RailwayCalreNiaFragment from SeatSelectionDeps. The companion
 * forwards creation to one factory, obtained once from GeneratedInjectorFactory.create().
 */
package app.seatselection.di

import app.railway.genderpicker.RailwayCalreNiaFragment

internal interface Injector {
    fun inject(target: RailwayCalreNiaFragment)

    interface InjectorFactory {
        fun createInjector(deps: SeatSelectionDeps): Injector
    }

    companion object DefaultInjectorFactory : InjectorFactory {
        private val factory = GeneratedInjectorFactory.create()

        override fun createInjector(deps: SeatSelectionDeps): Injector = factory.createInjector(deps)
    }
}
