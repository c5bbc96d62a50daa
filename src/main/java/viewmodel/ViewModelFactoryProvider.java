/*
 * Builds a ViewModelFactory in the Dagger factory style. get reads the creators map from the held
 * provider on every call and passes it to newInstance, so each get makes a new ViewModelFactory
 * over the map as it is at that moment. create only wraps a provider, and newInstance builds a
 * factory straight from a map.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.internal.Factory;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Creates a ViewModelFactory over the map of view-model creators the provider gives.
 */
public final class ViewModelFactoryProvider implements Factory<ViewModelFactory> {
  /**
   * This is read only in get, never in the constructor, so the map is not fetched until a factory
   * is asked for.
   */
  private final Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static ViewModelFactoryProvider create(
      Provider<Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactoryProvider(creatorsProvider);
  }

  public static ViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> creators) {
    return new ViewModelFactory(creators);
  }
}
