/*
 * Supplies a Feature that FileStorageModule.createFileStorageClient builds from a BaseUrlProvider,
 * a RetrofitFactory, an AccountView and a FileStorageComponent. The factory holds one Provider for
 * each input and asks for none of them until get runs. get reads all four in parameter order and
 * forwards them to newInstance, which rejects a null result with NullPointerException.
 */
package app.order.di;

import account.AccountView;
import app.tabs.di.Feature;
import hosts.BaseUrlProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import filestorage.FileStorageComponent;
import network.RetrofitFactory;
import javax.inject.Provider;

public final class FeatureFactory implements Factory<Feature> {
  /**
   * A Provider of BaseUrlProvider, not of a URL: calling get on it yields the BaseUrlProvider
   * object that the module receives.
   */
  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<AccountView> accountViewProvider;

  private final Provider<FileStorageComponent> fileStorageComponentProvider;

  public FeatureFactory(Provider<BaseUrlProvider> baseUrlProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<AccountView> accountViewProvider,
      Provider<FileStorageComponent> fileStorageComponentProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.accountViewProvider = accountViewProvider;
    this.fileStorageComponentProvider = fileStorageComponentProvider;
  }

  /**
   * Every call asks all four providers again, so the module receives whatever each provider
   * currently returns.
   */
  @Override
  public Feature get() {
    return newInstance(baseUrlProvider.get(), retrofitFactoryProvider.get(), accountViewProvider.get(), fileStorageComponentProvider.get());
  }

  public static FeatureFactory create(Provider<BaseUrlProvider> baseUrlProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<AccountView> accountViewProvider,
      Provider<FileStorageComponent> fileStorageComponentProvider) {
    return new FeatureFactory(baseUrlProvider, retrofitFactoryProvider, accountViewProvider, fileStorageComponentProvider);
  }

  /**
   * Static so that callers holding the four values can build a Feature without providers; a normal
   * return is never null.
   */
  public static Feature newInstance(BaseUrlProvider baseUrlProvider,
      RetrofitFactory retrofitFactory, AccountView accountView,
      FileStorageComponent fileStorageComponent) {
    return Preconditions.checkNotNull(FileStorageModule.createFileStorageClient(baseUrlProvider, retrofitFactory, accountView, fileStorageComponent));
  }
}
