/*
 * Supplies SearchResultChangeCounter objects that take no inputs. get() delegates to newInstance
 * and its no-argument constructor, so each call returns a separate counter instead of a shared
 * one.
 */
package search.ui.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchResultChangeCounter on every get().
 */
public final class SearchPresenterModule_Companion_RouteGrouperFactory implements Factory<SearchResultChangeCounter> {
  public SearchPresenterModule_Companion_RouteGrouperFactory() {
  }

  @Override
  public SearchResultChangeCounter get() {
    return newInstance();
  }

  public static SearchPresenterModule_Companion_RouteGrouperFactory create() {
    return new SearchPresenterModule_Companion_RouteGrouperFactory();
  }

  public static SearchResultChangeCounter newInstance() {
    return new SearchResultChangeCounter();
  }
}
