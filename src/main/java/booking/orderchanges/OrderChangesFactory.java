/*
 * Turns four injected providers into OrderChangesViewModelImpl instances. get() pulls one value
 * from each provider and hands them to newInstance, which calls the view model's constructor with
 * the same argument order. The factory keeps no state beyond the four providers.
 */
package booking.orderchanges;

import account.AccountView;
import app.config5.AppConfigRepo;
import components.OrderChangesComponent;
import dagger.internal.Factory;
import dependencies.FeatureDependencies;
import javax.inject.Provider;

/**
 * Builds a new OrderChangesViewModelImpl on every get() and resolves its providers on each call.
 */
public final class OrderChangesFactory implements Factory<OrderChangesViewModelImpl> {

    /**
     * Supplies the AccountView that the view model receives as its first argument. It is queried
     * once per get().
     */
    private final Provider<AccountView> accountProvider;

    private final Provider<OrderChangesComponent> orderChangesComponentProvider;

    private final Provider<AppConfigRepo> configRepoProvider;

    /**
     * Yields the FeatureDependencies handed to the view model as its fourth argument,
     * staticTextsComponent.
     */
    private final Provider<FeatureDependencies> staticTextsComponentProvider;

    public OrderChangesFactory(Provider<AccountView> accountProvider,
            Provider<OrderChangesComponent> orderChangesComponentProvider,
            Provider<AppConfigRepo> configRepoProvider,
            Provider<FeatureDependencies> staticTextsComponentProvider) {
        this.accountProvider = accountProvider;
        this.orderChangesComponentProvider = orderChangesComponentProvider;
        this.configRepoProvider = configRepoProvider;
        this.staticTextsComponentProvider = staticTextsComponentProvider;
    }

    /**
     * Static route to a factory, equivalent to the constructor. It keeps the argument order
     * account, component, config, texts.
     */
    public static OrderChangesFactory create(Provider<AccountView> accountProvider,
            Provider<OrderChangesComponent> orderChangesComponentProvider,
            Provider<AppConfigRepo> configRepoProvider,
            Provider<FeatureDependencies> staticTextsComponentProvider) {
        return new OrderChangesFactory(accountProvider, orderChangesComponentProvider, configRepoProvider,
                staticTextsComponentProvider);
    }

    /**
     * Each provider's get() runs in field order before the view model is built. A provider that
     * throws stops the build.
     */
    @Override
    public OrderChangesViewModelImpl get() {
        return newInstance(accountProvider.get(), orderChangesComponentProvider.get(), configRepoProvider.get(),
                staticTextsComponentProvider.get());
    }

    /**
     * Builds the view model from values already resolved, without touching the providers.
     */
    public static OrderChangesViewModelImpl newInstance(AccountView account,
            OrderChangesComponent orderChangesComponent, AppConfigRepo configRepo,
            FeatureDependencies staticTextsComponent) {
        return new OrderChangesViewModelImpl(account, orderChangesComponent, configRepo, staticTextsComponent);
    }
}
