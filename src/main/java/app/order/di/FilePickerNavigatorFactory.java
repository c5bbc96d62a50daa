/*
 * Wraps a FilePickerRouter into a Navigator through FileStorageModule.provideRouterHolder. get
 * reads the router provider each time and passes it to newInstance, which throws
 * NullPointerException if the module returns null.
 */
package app.order.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import routing.Navigator;
import javax.inject.Provider;
import upload.file.FilePickerRouter;

public final class FilePickerNavigatorFactory implements Factory<Navigator<FilePickerRouter>> {
  private final Provider<FilePickerRouter> routerProvider;

  public FilePickerNavigatorFactory(Provider<FilePickerRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public Navigator<FilePickerRouter> get() {
    return newInstance(routerProvider.get());
  }

  public static FilePickerNavigatorFactory create(Provider<FilePickerRouter> routerProvider) {
    return new FilePickerNavigatorFactory(routerProvider);
  }

  /**
   * Takes the router itself rather than a provider, so it can be called outside the Dagger graph.
   */
  public static Navigator<FilePickerRouter> newInstance(FilePickerRouter router) {
    return Preconditions.checkNotNull(FileStorageModule.provideRouterHolder(router));
  }
}
