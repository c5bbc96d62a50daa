/*
 * Dagger factory: create() only stores the providers, and get() resolves both and passes them to
 * newInstance(). Nothing is cached, so each get() yields a new AddRecentSuggestion.
 */
package suggestion;

import dagger.internal.Factory;

import app.logging.ExceptionLogger;
import suggestion2.SuggestionSelector;

import javax.inject.Provider;

/**
 * Builds an AddRecentSuggestion from the two providers, asking them again on every get().
 */
public final class Analyzer implements Factory<AddRecentSuggestion> {
  private final Provider<ExceptionLogger> loggerProvider;

  /**
   * Supplies the SuggestionSelector, the second constructor argument.
   */
  private final Provider<SuggestionSelector> addRecentSuggestionProvider;

  public Analyzer(Provider<ExceptionLogger> loggerProvider, Provider<SuggestionSelector> addRecentSuggestionProvider) {
    this.loggerProvider = loggerProvider;
    this.addRecentSuggestionProvider = addRecentSuggestionProvider;
  }

  public static Analyzer create(Provider<ExceptionLogger> loggerProvider, Provider<SuggestionSelector> addRecentSuggestionProvider) {
    return new Analyzer(loggerProvider, addRecentSuggestionProvider);
  }

  /**
   * Builds directly from ready values, without providers; the arguments follow the
   * AddRecentSuggestion constructor's order, logger first.
   */
  public static AddRecentSuggestion newInstance(ExceptionLogger logger, SuggestionSelector addRecentSuggestion) {
    return new AddRecentSuggestion(logger, addRecentSuggestion);
  }

  @Override
  public AddRecentSuggestion get() {
    return newInstance(loggerProvider.get(), addRecentSuggestionProvider.get());
  }
}
