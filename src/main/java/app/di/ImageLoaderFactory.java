/*
 * Builds the ChainHandler binding from a Context, an AccountView, an AppConfigRepo and a Gson,
 * passed in that order to DomainModule.provideNotificationHelper. create only stores the four
 * providers; get resolves all of them on each call, so a failure in any one prevents construction.
 * The static provideImageLoader performs the same construction for callers that already hold the
 * four objects.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import account.AccountView;
import android.content.Context;
import app.chain.ChainHandler;
import app.config5.AppConfigRepo;
import com.google.gson.Gson;
import javax.inject.Provider;

public final class ImageLoaderFactory implements Factory<ChainHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountView> imageProvider;

  private final Provider<AppConfigRepo> dispatcherProvider;

  private final Provider<Gson> gsonProvider;

  public ImageLoaderFactory(Provider<Context> contextProvider,
      Provider<AccountView> imageProvider, Provider<AppConfigRepo> dispatcherProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.imageProvider = imageProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ChainHandler get() {
    return provideImageLoader(contextProvider.get(), imageProvider.get(), dispatcherProvider.get(), gsonProvider.get());
  }

  public static ImageLoaderFactory create(Provider<Context> contextProvider,
      Provider<AccountView> imageProvider, Provider<AppConfigRepo> dispatcherProvider,
      Provider<Gson> gsonProvider) {
    return new ImageLoaderFactory(contextProvider, imageProvider, dispatcherProvider, gsonProvider);
  }

  public static ChainHandler provideImageLoader(Context context, AccountView image,
      AppConfigRepo dispatcher, Gson gson) {
    // Only a non-null check is added around DomainModule.provideNotificationHelper; a null return
    // raises NullPointerException instead of reaching the injected ChainHandler.
    return Preconditions.checkNotNullFromProvides(DomainModule.provideNotificationHelper(context, image, dispatcher, gson));
  }
}
