/*
 * Supplies the Preferences binding by passing a Context to
 * PreferencesProvider.createAccountPreferences; Preferences is also the type requested by the
 * analytics and token-storage factories in this package.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.locale2.Preferences;
import javax.inject.Provider;

public final class PreferencesFactory implements Factory<Preferences> {
  private final Provider<Context> contextProvider;

  public PreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    return providePreferences(contextProvider.get());
  }

  public static PreferencesFactory create(Provider<Context> contextProvider) {
    return new PreferencesFactory(contextProvider);
  }

  public static Preferences providePreferences(Context context) {
    // A null from createAccountPreferences becomes NullPointerException, and no instance is kept
    // between get calls.
    return Preconditions.checkNotNullFromProvides(PreferencesProvider.createAccountPreferences(context));
  }
}
