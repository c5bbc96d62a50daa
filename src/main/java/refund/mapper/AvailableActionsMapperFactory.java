/*
 * Supplies AvailableActionsMapper instances to the dependency graph. get() asks its provider for a
 * TicketsResponseMapper and passes it through newInstance(), and create() builds the factory from
 * that provider.
 */
package refund.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AvailableActionsMapper on every get() and resolves its providers on each call.
 */
public final class AvailableActionsMapperFactory implements Factory<AvailableActionsMapper> {

    private final Provider<TicketsResponseMapper> ticketsMapperProvider;

    public AvailableActionsMapperFactory(Provider<TicketsResponseMapper> ticketsMapperProvider) {
        this.ticketsMapperProvider = ticketsMapperProvider;
    }

    public static AvailableActionsMapperFactory create(Provider<TicketsResponseMapper> ticketsMapperProvider) {
        return new AvailableActionsMapperFactory(ticketsMapperProvider);
    }

    @Override
    public AvailableActionsMapper get() {
        return newInstance(ticketsMapperProvider.get());
    }

    /**
     * Builds a mapper straight from a TicketsResponseMapper, without a provider; get() calls it,
     * so both paths construct the same way.
     */
    public static AvailableActionsMapper newInstance(TicketsResponseMapper ticketsMapper) {
        return new AvailableActionsMapper(ticketsMapper);
    }
}
