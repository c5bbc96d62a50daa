/*
 * Supplies TripUiDataMapper objects that take no inputs. get() delegates to newInstance, which
 * calls the no-argument constructor, so each call returns a new mapper.
 */
package search.ui.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new TripUiDataMapper on every get().
 */
public final class SearchMapperModule_Companion_RequirementsResolverFactory implements Factory<TripUiDataMapper> {
  public SearchMapperModule_Companion_RequirementsResolverFactory() {
  }

  @Override
  public TripUiDataMapper get() {
    return newInstance();
  }

  public static SearchMapperModule_Companion_RequirementsResolverFactory create() {
    return new SearchMapperModule_Companion_RequirementsResolverFactory();
  }

  public static TripUiDataMapper newInstance() {
    return new TripUiDataMapper();
  }
}
