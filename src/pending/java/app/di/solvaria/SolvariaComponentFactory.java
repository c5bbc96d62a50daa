package app.di.solvaria;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.checkout.api.RetrofitApiProvider;
import retrofit2.Retrofit;
import ru.zenvinex.solvaria.internal.data.network.SolvariaNetworkApi;
import solvaria.api.CheckoutApiService;
import solvaria.percentage.SunPercentageRepository;
import solvaria.percentage.SunPercentageRepositoryFactory;

/**
 * Builds ComponentHolder graphs from a RetrofitApiProvider, and each create() call yields its own
 * graph.
 */
public final class SolvariaComponentFactory {
    public static ComponentHolder.ComponentFactory getFactory() {
        return new ComponentFactoryImpl();
    }

    private static final class ComponentFactoryImpl implements ComponentHolder.ComponentFactory {
        @Override
        public ComponentHolder create(RetrofitApiProvider retrofitApiProvider) {
            Preconditions.checkNotNull(retrofitApiProvider);
            return new ComponentImpl(retrofitApiProvider);
        }
    }

    private static final class ComponentImpl implements ComponentHolder {
        private final ComponentImpl self = this;

        private Provider<Retrofit> retrofitProvider;
        private Provider<SolvariaNetworkApi> apiProvider;
        private Provider<SunPercentageRepository> repositoryProvider;

        /**
         * apiProvider is built from retrofitProvider, and repositoryProvider from apiProvider.
         * These assignments must stay in this order, or a null field is passed on.
         */
        private void initialize(RetrofitApiProvider retrofitApiProvider) {
            retrofitProvider = new RetrofitProvider(retrofitApiProvider);

            apiProvider = DoubleCheck.provider(SolvariaNetworkApiProvider.create(retrofitProvider));

            repositoryProvider = DoubleCheck.provider(SunPercentageRepositoryFactory.create(apiProvider));
        }

        /**
         * Returns the repository as the CheckoutApiService, so SunPercentageRepository must stay
         * assignable to that interface.
         */
        @Override
        public CheckoutApiService getCheckoutApi() {
            return repositoryProvider.get();
        }

        private static final class RetrofitProvider implements Provider<Retrofit> {
            private final RetrofitApiProvider component;

            RetrofitProvider(RetrofitApiProvider retrofitApiProvider) {
                component = retrofitApiProvider;
            }

            /**
             * getRetrofitApi() is called on every get(), so the RetrofitApiProvider must outlive
             * this component.
             */
            @Override
            public Retrofit get() {
                return Preconditions.checkNotNullFromComponent(component.getRetrofitApi());
            }
        }

        private ComponentImpl(RetrofitApiProvider retrofitApiProvider) {
            initialize(retrofitApiProvider);
        }
    }
}
