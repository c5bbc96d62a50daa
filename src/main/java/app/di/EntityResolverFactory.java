/*
 * Static-only helper that builds an EntityResolver from a Context and a RoamingOrdersRefresher
 * through the INSTANCE field of CoreProviders, throwing NullPointerException if the result is
 * null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import android.content.Context;
import app.roaming.RoamingOrdersRefresher;
import entityresolver.EntityResolver;

public final class EntityResolverFactory {

    public static EntityResolver provide(Context context, RoamingOrdersRefresher roamingOrdersRefresher) {
        return Preconditions.checkNotNullFromProvides(CoreProviders.INSTANCE.createSettingsStore(context, roamingOrdersRefresher));
    }
}
