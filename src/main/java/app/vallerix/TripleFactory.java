/*
 * Produces SegmentAllocationMapper objects from three collaborators: get() pulls a
 * RailwaySelectionMapper, a SegmentAlertsProvider and a SegmentSelectionMapper from the stored
 * providers and passes them to combine, which calls the mapper's constructor in that same order.
 * The static create builds the factory from the three providers with no extra logic.
 */
package app.vallerix;

import dagger.internal.Factory;
import app.di.session.SegmentAlertsProvider;
import railway.segment.RailwaySelectionMapper;
import javax.inject.Provider;
import seat.products.SegmentSelectionMapper;

public final class TripleFactory implements Factory<SegmentAllocationMapper> {

    /**
     * The three providers are kept unresolved; nothing is requested from them until get runs.
     */
    private final Provider<RailwaySelectionMapper> railwaySelectionMapperProvider;
    private final Provider<SegmentAlertsProvider> segmentAlertsProviderProvider;
    private final Provider<SegmentSelectionMapper> segmentSelectionMapperProvider;

    public TripleFactory(
            Provider<RailwaySelectionMapper> railwaySelectionMapperProvider,
            Provider<SegmentAlertsProvider> segmentAlertsProviderProvider,
            Provider<SegmentSelectionMapper> segmentSelectionMapperProvider) {
        this.railwaySelectionMapperProvider = railwaySelectionMapperProvider;
        this.segmentAlertsProviderProvider = segmentAlertsProviderProvider;
        this.segmentSelectionMapperProvider = segmentSelectionMapperProvider;
    }

    public static TripleFactory create(
            Provider<RailwaySelectionMapper> railwaySelectionMapperProvider,
            Provider<SegmentAlertsProvider> segmentAlertsProviderProvider,
            Provider<SegmentSelectionMapper> segmentSelectionMapperProvider) {
        return new TripleFactory(railwaySelectionMapperProvider, segmentAlertsProviderProvider, segmentSelectionMapperProvider);
    }

    @Override
    public SegmentAllocationMapper get() {
        // Providers are asked in constructor-argument order on every call, so each get makes three
        // provider calls and yields a new mapper; no instance is cached here.
        return combine(railwaySelectionMapperProvider.get(), segmentAlertsProviderProvider.get(), segmentSelectionMapperProvider.get());
    }

    /**
     * Usable without providers when the three collaborators are already at hand; the arguments are
     * passed through unchecked.
     */
    public static SegmentAllocationMapper combine(
            RailwaySelectionMapper railwaySelectionMapper,
            SegmentAlertsProvider segmentAlertsProvider,
            SegmentSelectionMapper segmentSelectionMapper) {
        return new SegmentAllocationMapper(railwaySelectionMapper, segmentAlertsProvider, segmentSelectionMapper);
    }
}
