package app.di;

import af.d_2;
import af.g_2;
import com.google.gson.Gson;
import em.z_2;
import network.RetrofitFactory;
import rh.a_2;

/**
 * Produces a RetrofitFactory from a z_2 and a Gson; both are looked up on each get(), z_2 first.
 */
public final class GsonClientFactory implements d_2<RetrofitFactory> {
    private final a_2<Gson> gsonProvider;
    private final a_2<z_2> retrofitProvider;

    public GsonClientFactory(a_2<z_2> retrofitProvider, a_2<Gson> gsonProvider) {
        this.retrofitProvider = retrofitProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public RetrofitFactory get() {
        return newInstance(this.retrofitProvider.get(), this.gsonProvider.get());
    }

    public static GsonClientFactory create(a_2<z_2> retrofitProvider, a_2<Gson> gsonProvider) {
        return new GsonClientFactory(retrofitProvider, gsonProvider);
    }

    public static RetrofitFactory newInstance(z_2 retrofitProvider, Gson gsonProvider) {
        return g_2.d(NetworkModule.provideRetrofit(retrofitProvider, gsonProvider));
    }
}
