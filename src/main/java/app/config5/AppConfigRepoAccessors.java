package app.config5;

import androidx.annotation.NonNull;

/**
 * The current configuration of AppConfigRepo. Declared in Java, so that callers may read it both
 * as a call and as a property (repo.getCurrentConfig() and repo.currentConfig).
 */
public interface AppConfigRepoAccessors {
    @NonNull AppConfiguration getCurrentConfig();

    /** The current configuration, as the main screen's navigator and the payment summary read it. */
    @NonNull
    default AppConfiguration getConfig() {
        return getCurrentConfig();
    }
}
