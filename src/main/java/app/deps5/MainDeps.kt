/*
 * Declares the application-wide dependency graph as one interface inheriting many feature
 * dependency contracts, so a single object satisfies each of them. The companion builds it through
 * DaggerAppComponent's factory, passing the application twice, as the Context and as the
 * application itself. Beyond the inherited contracts it adds a debug panel API, a creator-function
 * set, a logger, a platform object, two stores and a navigator setter.
 */
package app.deps5

import android.content.Context
import cyrovia.di.CyroviaDependencies
import app.activity.ActivityDeps
import app.context2.AccountContext
import app.di.activity.AppComponent
import velnoNor.VelnoNorDependencies
import app.login.di.LoginComponentDeps
import app.logging.MessageLogger
import app.main.ApplicationInfo2
import app.main.BaseApplication
import app.navigation6.MainNavigator
import app.order.di.AppDependencies
import app.resource.ids.ParentComponent
import app.resources2.IconResources
import app.settings2.ConfigStore
import app.component5.FragmentDependencies
import app.di.core.DependencyHolder
import app.di8.PromoDependencies
import di.service.ConfigDeps
import push.PushDeps
import storage.StorageDeps
import debugpanel.DebugPanelApi
import galvenor.GalvenorPlatform
import javax.inject.Provider
import ru.zenvinex.activities.NavHostDependencies
import ru.zenvinex.debug_panel.ui.screen.DebugDeps
import ru.zenvinex.tools.browser.BrowserDependencies
import session.SessionHolder
import viewmodel.CreatorFunction
import profile.ProfileDeps
import order.OrderDeps
import app.login.di.LoginComponentDeps.Source
import payment.PaymentComponent
import search.SearchComponent
import app.booking.orderdetails.OrderDependencies
import app.di.component.Dependencies
import app.di.component3.ComponentDependencies
import app.di14.AppDependencies as FeatureAppDependencies
import app.inject.SearchScreenDependencies
import prirera.di.PrireRaDependencies
import suggestui.SuggestDependencies
import di.components.ComponentDeps
import di.components.FullDeps
import injection.ComponentDeps as InjectionComponentDeps
import ru.zenvinex.mainflow.step_payment.secure.di.Secure3dsDependencies

/**
 * Silences the diagnostic raised when inherited members from the supertypes below map to clashing
 * JVM declarations.
 */
@Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")
interface MainDeps :
  ActivityDeps,
  app.mainflow.component.ActivityDeps.Provider,
  AccountContext,
  SessionHolder,
  VelnoNorDependencies,
  Source,
  ConfigDeps,
  StorageDeps,
  PushDeps,
  AppComponent,
  LoginComponentDeps,
  AppDependencies,
  PromoDependencies,
  NavHostDependencies,
  BrowserDependencies,
  DebugDeps,
  ParentComponent,
  DependencyHolder,
  ProfileDeps,
  OrderDeps,
  FragmentDependencies,
  SearchComponent,
  PaymentComponent,
  FullDeps,
  ComponentDeps,
  ComponentDependencies,
  FeatureAppDependencies,
  SearchScreenDependencies,
  PrireRaDependencies,
  SuggestDependencies,
  Dependencies,
  OrderDependencies.OrderDependenciesProvider,
  InjectionComponentDeps.Provider,
  Secure3dsDependencies {


  val flightSearch: DebugPanelApi

  /**
   * Keeps the JVM type as Set<CreatorFunction> instead of a wildcard type, so it matches a set
   * bound for that exact element type.
   */
  val subscriptions: Set<@JvmSuppressWildcards CreatorFunction>

  val priceAlerts: MessageLogger

  val notifications: GalvenorPlatform

  /**
   * The navigator is not a factory parameter; it arrives after construction through this setter.
   */
  fun setNavigator(navigator: MainNavigator)

  val configStore: ConfigStore

  /**
   * A Provider defers obtaining the dependency until get() is called.
   */
  val settingsStore: Provider<CyroviaDependencies>

  interface Factory {
    fun create(
      context: Context,
      application: BaseApplication,
      applicationInfo: ApplicationInfo2,
      brandResourcesProvider: IconResources
    ): MainDeps
  }

  companion object {

    /**
     * Uses the application as the Context argument because this overload takes no separate
     * context; each call builds a new graph.
     */
    fun create(
      application: BaseApplication,
      applicationInfo: ApplicationInfo2,
      brandResourcesProvider: IconResources
    ): MainDeps {
      return DaggerAppComponent
        .factory()
        .create(application, application, applicationInfo, brandResourcesProvider)
    }
  }
}
