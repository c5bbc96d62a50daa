/*
 * Adapts RequestBuilderFactory to AgreementViewModel.Factory: create hands the AgreementArgs to
 * build, which adds the remaining dependencies from the factory's providers.
 */
package agreement;

import dagger.internal.Provider;
import dagger.internal.InstanceFactory;
import app.booking.agreement.AgreementArgs;

public final class BuilderProvider implements AgreementViewModel.Factory {
    private final RequestBuilderFactory factory;

    BuilderProvider(RequestBuilderFactory factory) {
        this.factory = factory;
    }

    public static Provider<AgreementViewModel.Factory> provideBuilder(RequestBuilderFactory factory) {
        // The returned provider hands back this one adapter object on every get.
        return InstanceFactory.create(new BuilderProvider(factory));
    }

    @Override
    public AgreementViewModel create(AgreementArgs args) {
        return factory.build(args);
    }
}
