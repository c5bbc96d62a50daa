package app.di;

import af.d_2;
import af.g_2;
import booking.pdf.PdfFileFactory;
import booking.pdf.PdfTypeTool;
import app.mainflow.InsuranceMapper;
import rh.a_2;

/**
 * Produces a PdfTypeTool through DomainModule.provideInsurancePdfProvider.
 */
public final class SessionStoreFactory implements d_2<PdfTypeTool> {

    private final a_2<PdfFileFactory> fileFactoryProvider;
    private final a_2<InsuranceMapper> mapperProvider;

    public SessionStoreFactory(a_2<PdfFileFactory> fileFactoryProvider, a_2<InsuranceMapper> mapperProvider) {
        this.fileFactoryProvider = fileFactoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static SessionStoreFactory create(a_2<PdfFileFactory> fileFactoryProvider,
            a_2<InsuranceMapper> mapperProvider) {
        return new SessionStoreFactory(fileFactoryProvider, mapperProvider);
    }

    @Override
    public PdfTypeTool get() {
        // The file factory comes first and the mapper second, as provide() declares. Both
        // providers are queried on each get().
        return provide(fileFactoryProvider.get(), mapperProvider.get());
    }

    public static PdfTypeTool provide(PdfFileFactory fileFactory, InsuranceMapper mapper) {
        return g_2.d(DomainModule.provideInsurancePdfProvider(fileFactory, mapper));
    }
}
