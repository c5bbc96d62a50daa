/*
 * Supplies Android's ContentResolver for a Context by delegating to
 * DataModule.provideContentResolver, resolving the Context only when get runs.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.ContentResolver;
import android.content.Context;
import javax.inject.Provider;

public final class ContentResolverFactory implements Factory<ContentResolver> {
  private final Provider<Context> contextProvider;

  public ContentResolverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver(contextProvider.get());
  }

  public static ContentResolverFactory create(Provider<Context> contextProvider) {
    return new ContentResolverFactory(contextProvider);
  }

  public static ContentResolver provideContentResolver(Context context) {
    // A null from DataModule.provideContentResolver is reported as NullPointerException here, so
    // an injected ContentResolver is never null.
    return Preconditions.checkNotNullFromProvides(DataModule.provideContentResolver(context));
  }
}
