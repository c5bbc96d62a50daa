/*
 * Supplies ProfilePassengersRepository instances through the Factory contract: get() takes an
 * AirlinesRepo and an AccountApi2 from the stored providers and passes them to combine, which
 * calls the repository constructor. The static create is an alternative to calling the constructor
 * directly.
 */
package app.documents;

import account.api.AccountApi2;
import dagger.internal.Factory;
import airline.api.AirlinesRepo;
import javax.inject.Provider;

public final class PairedFactory implements Factory<ProfilePassengersRepository> {

    private final Provider<AirlinesRepo> airlinesRepoProvider;
    private final Provider<AccountApi2> accountApiProvider;

    public PairedFactory(Provider<AirlinesRepo> airlinesRepoProvider, Provider<AccountApi2> accountApiProvider) {
        this.airlinesRepoProvider = airlinesRepoProvider;
        this.accountApiProvider = accountApiProvider;
    }

    public static PairedFactory create(
            Provider<AirlinesRepo> airlinesRepoProvider, Provider<AccountApi2> accountApiProvider) {
        return new PairedFactory(airlinesRepoProvider, accountApiProvider);
    }

    @Override
    public ProfilePassengersRepository get() {
        // AirlinesRepo is requested before AccountApi2 on every call, and a new repository is
        // built each time; nothing is cached here.
        return combine(airlinesRepoProvider.get(), accountApiProvider.get());
    }

    public static ProfilePassengersRepository combine(AirlinesRepo airlinesRepo, AccountApi2 accountApi) {
        return new ProfilePassengersRepository(airlinesRepo, accountApi);
    }
}
