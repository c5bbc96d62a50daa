/*
 * Wires an OkHttpClient and a Gson into NetworkModule.provideRetrofit and hands back the
 * RetrofitFactory it returns, guarding against a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import network.RetrofitFactory;
import javax.inject.Provider;

/**
 * Produces a RetrofitFactory from a OkHttpClient and a Gson; both are looked up on each get(), OkHttpClient first.
 */
public final class GsonClientFactory implements Factory<RetrofitFactory> {
    private final Provider<Gson> gsonProvider;
    /**
     * Despite its name, this field holds the OkHttpClient provider; the same naming carries into
     * newInstance's parameters.
     */
    private final Provider<OkHttpClient> retrofitProvider;

    public GsonClientFactory(Provider<OkHttpClient> retrofitProvider, Provider<Gson> gsonProvider) {
        this.retrofitProvider = retrofitProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RetrofitFactory get() {
        return newInstance(this.retrofitProvider.get(), this.gsonProvider.get());
    }

    public static GsonClientFactory create(Provider<OkHttpClient> retrofitProvider, Provider<Gson> gsonProvider) {
        return new GsonClientFactory(retrofitProvider, gsonProvider);
    }

    public static RetrofitFactory newInstance(OkHttpClient retrofitProvider, Gson gsonProvider) {
        // The OkHttpClient goes first and the Gson second, matching the module method. get() holds
        // no result, so each call reaches the module again.
        return Preconditions.checkNotNullFromProvides(NetworkModule.provideRetrofit(retrofitProvider, gsonProvider));
    }
}
