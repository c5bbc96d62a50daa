/*
 * Dagger factory for UpdateInfoStore: get() asks the Preferences provider for a value on each call
 * and builds a fresh store through newInstance. Callers can also use newInstance directly without
 * a provider. Nothing here caches, so every get() returns a new object.
 */
package ru.zenvinex.inappupdates.data;

import dagger.internal.Factory;

import app.locale2.Preferences;

import javax.inject.Provider;

public final class InAppUpdateStateFactory implements Factory<UpdateInfoStore> {
  private final Provider<Preferences> preferencesProvider;

  public InAppUpdateStateFactory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static InAppUpdateStateFactory create(Provider<Preferences> preferencesProvider) {
    return new InAppUpdateStateFactory(preferencesProvider);
  }

  public static UpdateInfoStore newInstance(Preferences preferences) {
    return new UpdateInfoStore(preferences);
  }

  @Override
  public UpdateInfoStore get() {
    return newInstance(preferencesProvider.get());
  }
}
