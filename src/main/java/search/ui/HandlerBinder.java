/*
 * Hands an app configuration repository to a SearchFiltersFragment through its setter, for use by
 * injection code.
 */
package search.ui;

import app.config5.AppConfigRepo;

public final class HandlerBinder {
  public static void bindHandler(SearchFiltersFragment instance,
      AppConfigRepo handler) {
    instance.setAppConfigurationRepo(handler);
  }
}
