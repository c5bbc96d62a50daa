/*
 * Creates a MainScreenComponent from MainScreenDependencies and exposes its FeatureApi. Because
 * the component provider is unscoped, each FeatureApi request builds a new component.
 */
package app.di

import app.main.FeatureApi
import app.di.activity.MainScreenComponent
import app.main.MainScreenComponentFactory
import mainscreen.di.MainScreenDependencies
import dagger.Module
import dagger.Provides

@Module
interface ComponentFactoryModule {
  companion object {
    @Provides
    @JvmStatic
    fun createFeatureComponent(deps: MainScreenDependencies): MainScreenComponent {
      return MainScreenComponentFactory.createComponent(deps)
    }

    @Provides
    @JvmStatic
    fun getFeatureApi(component: MainScreenComponent): FeatureApi {
      return component.featureApi()
    }
  }
}
