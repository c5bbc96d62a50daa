package agreement;

import af.Provider;
import af.e_2;
import app.booking.agreement.AgreementArgs;

/**
 * Adapts RequestBuilderFactory to AgreementViewModel.Factory, so callers supply only
 * AgreementArgs.
 */
public final class BuilderProvider implements AgreementViewModel.Factory {
    private final RequestBuilderFactory factory;

    BuilderProvider(RequestBuilderFactory factory) {
        this.factory = factory;
    }

    /**
     * Wraps a new BuilderProvider around the given factory on each call.
     */
    public static Provider<AgreementViewModel.Factory> provideBuilder(RequestBuilderFactory factory) {
        return e_2.a(new BuilderProvider(factory));
    }

    @Override
    public AgreementViewModel create(AgreementArgs args) {
        return factory.build(args);
    }
}
