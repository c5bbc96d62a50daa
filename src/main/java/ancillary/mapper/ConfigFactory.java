/*
 * Turns a Defaults instance into an AncProductMapper, either directly through wrap or lazily
 * through get(), which asks the stored provider for the Defaults first.
 */
package ancillary.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<AncProductMapper> {
    private final Provider<Defaults> provider;

    public ConfigFactory(Provider<Defaults> provider) {
        this.provider = provider;
    }

    public static ConfigFactory create(Provider<Defaults> provider) {
        return new ConfigFactory(provider);
    }

    public static AncProductMapper wrap(Defaults defaults) {
        return new AncProductMapper(defaults);
    }

    @Override
    public AncProductMapper get() {
        // A new mapper is built on every call, around whatever Defaults the provider returns at
        // that moment.
        return wrap(provider.get());
    }
}
