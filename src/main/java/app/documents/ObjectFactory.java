/*
 * Stateless Factory for BirthCertificateDocumentFilter: obtain returns one shared factory instance
 * kept in a nested holder class, while get and the static create build a new filter with no
 * arguments on every call.
 */
package app.documents;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory<BirthCertificateDocumentFilter> {

    // Lazily holds the shared factory instance.
    private static final class SingletonHolder {
        private static final ObjectFactory INSTANCE = new ObjectFactory();

        static ObjectFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ObjectFactory obtain() {
        return ObjectFactory.SingletonHolder.getInstance();
    }

    @Override
    public BirthCertificateDocumentFilter get() {
        return create();
    }

    public static BirthCertificateDocumentFilter create() {
        return new BirthCertificateDocumentFilter();
    }
}
