package app.di;

import af.d_2;
import af.g_2;
import android.content.Context;
import app.roaming.RoamingOrdersRefresher;
import entityresolver.EntityResolver;

public final class EntityResolverFactory implements d_2<EntityResolver> {

    /**
     * Context comes first and the roaming orders refresher second, as createSettingsStore takes
     * them.
     */
    public static EntityResolver provide(Context context, RoamingOrdersRefresher roamingOrdersRefresher) {
        return g_2.d(CoreProviders.instance.createSettingsStore(context, roamingOrdersRefresher));
    }
}
