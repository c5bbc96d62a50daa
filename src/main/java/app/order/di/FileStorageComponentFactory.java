/*
 * Builds a FileStorageComponent from a BaseUrlProvider, a RetrofitFactory, an
 * AppEnvironmentRepository and an Android ContentResolver through
 * FileStorageModule.createFileStorage. The constructor only stores the four providers. get reads
 * each of them once per call, in parameter order, and passes the values to newInstance.
 * newInstance throws NullPointerException when the module returns null.
 */
package app.order.di;

import android.content.ContentResolver;
import hosts.BaseUrlProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import environment.AppEnvironmentRepository;
import filestorage.FileStorageComponent;
import network.RetrofitFactory;
import javax.inject.Provider;

public final class FileStorageComponentFactory implements Factory<FileStorageComponent> {
  /**
   * Yields the BaseUrlProvider object when asked, not a base URL string.
   */
  private final Provider<BaseUrlProvider> baseUrlProvider;

  private final Provider<RetrofitFactory> retrofitFactoryProvider;

  private final Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider;

  /**
   * Supplies the Android ContentResolver handed to the module with the network inputs.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  public FileStorageComponentFactory(Provider<BaseUrlProvider> baseUrlProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitFactoryProvider = retrofitFactoryProvider;
    this.appEnvironmentRepositoryProvider = appEnvironmentRepositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  /**
   * No caching happens here: two get calls invoke createFileStorage twice, and whether they share
   * anything depends on the providers and the module.
   */
  @Override
  public FileStorageComponent get() {
    return newInstance(baseUrlProvider.get(), retrofitFactoryProvider.get(), appEnvironmentRepositoryProvider.get(), contentResolverProvider.get());
  }

  public static FileStorageComponentFactory create(Provider<BaseUrlProvider> baseUrlProvider,
      Provider<RetrofitFactory> retrofitFactoryProvider,
      Provider<AppEnvironmentRepository> appEnvironmentRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new FileStorageComponentFactory(baseUrlProvider, retrofitFactoryProvider, appEnvironmentRepositoryProvider, contentResolverProvider);
  }

  /**
   * Static form for callers holding all four values; a normal return is never null.
   */
  public static FileStorageComponent newInstance(BaseUrlProvider baseUrlProvider,
      RetrofitFactory retrofitFactory, AppEnvironmentRepository appEnvironmentRepository,
      ContentResolver contentResolver) {
    return Preconditions.checkNotNull(FileStorageModule.createFileStorage(baseUrlProvider, retrofitFactory, appEnvironmentRepository, contentResolver));
  }
}
