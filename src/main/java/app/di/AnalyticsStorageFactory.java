/*
 * Supplies an AnalyticsStorage built from a Context by
 * AnalyticsModule.PROVIDERS.createAnalyticsStorage. get() reads the Context provider on every
 * call, and the static provide does the build, rejecting a null result with NullPointerException.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.zenvinex.analytics.data.AnalyticsStorage;
import dagger.internal.Preconditions;

public final class AnalyticsStorageFactory implements Factory<AnalyticsStorage> {
  private final Provider<Context> contextProvider;

  public AnalyticsStorageFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsStorage get() {
    return provide(contextProvider.get());
  }

  public static AnalyticsStorageFactory create(Provider<Context> contextProvider) {
    return new AnalyticsStorageFactory(contextProvider);
  }

  public static AnalyticsStorage provide(Context context) {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.PROVIDERS.createAnalyticsStorage(context));
  }
}
