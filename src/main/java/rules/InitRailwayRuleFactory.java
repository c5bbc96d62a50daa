/*
 * A Dagger factory for InitRailwayRule over six providers. create and the constructor only store
 * them; get resolves each provider once per call, in field order, and hands the values to
 * newInstance, which calls the rule's constructor. No rule or dependency is cached here, so
 * sharing between rules is decided by the providers.
 */
package rules;

import app.checkout.BaggageHolder;
import app.config5.AppConfigRepo;
import app.logging.ExceptionLogger;
import app.mainflow.InitRailwayRule;
import app.railway.epics.RailwayStateStore;
import app.scheduler.Scheduler;
import booking.app.BookingEventStore;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new InitRailwayRule on every get(), from the values its providers give at that call.
 */
public final class InitRailwayRuleFactory implements Factory<InitRailwayRule> {
  /**
   * Each provider lines up with one parameter of the rule's constructor, in the same position.
   */
  private final Provider<BookingEventStore> searchRepositoryProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RailwayStateStore> railwayStateStoreProvider;

  private final Provider<BaggageHolder> currencyHolderProvider;

  private final Provider<AppConfigRepo> appConfigRepoProvider;

  private final Provider<Scheduler> schedulerProvider;

  /**
   * Stores the providers without calling them, so building the factory has no side effects.
   */
  public InitRailwayRuleFactory(Provider<BookingEventStore> searchRepositoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RailwayStateStore> railwayStateStoreProvider, Provider<BaggageHolder> currencyHolderProvider, Provider<AppConfigRepo> appConfigRepoProvider, Provider<Scheduler> schedulerProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.railwayStateStoreProvider = railwayStateStoreProvider;
    this.currencyHolderProvider = currencyHolderProvider;
    this.appConfigRepoProvider = appConfigRepoProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static InitRailwayRuleFactory create(Provider<BookingEventStore> searchRepositoryProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RailwayStateStore> railwayStateStoreProvider, Provider<BaggageHolder> currencyHolderProvider, Provider<AppConfigRepo> appConfigRepoProvider, Provider<Scheduler> schedulerProvider) {
    return new InitRailwayRuleFactory(searchRepositoryProvider, exceptionLoggerProvider, railwayStateStoreProvider, currencyHolderProvider, appConfigRepoProvider, schedulerProvider);
  }

  /**
   * Builds the rule directly from ready values, bypassing the providers.
   */
  public static InitRailwayRule newInstance(BookingEventStore searchRepository, ExceptionLogger exceptionLogger, RailwayStateStore railwayStateStore, BaggageHolder currencyHolder, AppConfigRepo appConfigRepo, Scheduler scheduler) {
    return new InitRailwayRule(searchRepository, exceptionLogger, railwayStateStore, currencyHolder, appConfigRepo, scheduler);
  }

  @Override
  public InitRailwayRule get() {
    // Each provider's get runs once per call, left to right, before the rule is constructed.
    return newInstance(searchRepositoryProvider.get(), exceptionLoggerProvider.get(), railwayStateStoreProvider.get(), currencyHolderProvider.get(), appConfigRepoProvider.get(), schedulerProvider.get());
  }
}
