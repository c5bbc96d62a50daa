/*
 * Hands a TravelGroupSizeComposeFragment its view-model factory under Dagger's MembersInjector
 * contract: create wraps a provider, and injectMembers asks that provider for a factory and stores
 * it on the fragment.
 */
package app.travel.ui;

import androidx.lifecycle.ViewModelProvider;
import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the view-model factory of a TravelGroupSizeComposeFragment.
 */
public final class FragmentMembersInjector implements MembersInjector<TravelGroupSizeComposeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public FragmentMembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TravelGroupSizeComposeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new FragmentMembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TravelGroupSizeComposeFragment instance) {
    // The provider is asked again on each injection rather than once when this injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(TravelGroupSizeComposeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns the field directly, so viewModelFactory must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
