/*
 * Dagger factory producing a PdfTypeTool through DomainModule.provideInsurancePdfProvider from a
 * PdfFileFactory and an InsuranceMapper. The two providers are resolved only inside get(), file
 * factory first, and passed as is to provide; a null result from the module method becomes a
 * NullPointerException, while null inputs are not checked here.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import booking.pdf.PdfFileFactory;
import booking.pdf.PdfTypeTool;
import app.mainflow.InsuranceMapper;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<PdfTypeTool> {

    private final Provider<PdfFileFactory> fileFactoryProvider;
    private final Provider<InsuranceMapper> mapperProvider;

    public SessionStoreFactory(Provider<PdfFileFactory> fileFactoryProvider, Provider<InsuranceMapper> mapperProvider) {
        this.fileFactoryProvider = fileFactoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static SessionStoreFactory create(Provider<PdfFileFactory> fileFactoryProvider,
            Provider<InsuranceMapper> mapperProvider) {
        return new SessionStoreFactory(fileFactoryProvider, mapperProvider);
    }

    @Override
    public PdfTypeTool get() {
        return provide(fileFactoryProvider.get(), mapperProvider.get());
    }

    public static PdfTypeTool provide(PdfFileFactory fileFactory, InsuranceMapper mapper) {
        return Preconditions.checkNotNullFromProvides(DomainModule.provideInsurancePdfProvider(fileFactory, mapper));
    }
}
