/*
 * Creates SeatSelectionViewModel instances for Dagger from ten dependency providers. The
 * constructor, or create(), stores the providers by position. get() pulls one value from each in
 * the constructor's order and hands them to newInstance, which passes them to the view model
 * constructor in that same order. Nothing is cached here, so every get() builds a new view model;
 * whether its dependencies are shared depends on how each passed provider is scoped.
 */
package app.booking.seat;

import dagger.internal.Factory;

import analytics.Analytics;

import app.filters.FilterStore;

import app.di.network.SeatProductsProvider;
import app.di.network.SeatSelectionState;
import app.di.network.SeatStep2Tracker;
import app.di.network.SegmentsInquiry;

import app.seatselection.galvero.SeatSelectionGalveRoInteractor;

import app.seatselection4.SegmentListMapper;

import app.selection.SelectionController;
import app.selection.SelectionOption;

import javax.inject.Provider;

public final class FeatureFactory implements Factory<SeatSelectionViewModel> {
    /**
     * Field names do not describe their types; each field holds the provider passed in the
     * matching constructor position, and get() reads them in that order.
     */
    private final Provider<Analytics> contextProvider;
    private final Provider<SelectionController> settingsProvider;
    private final Provider<SeatProductsProvider> repositoryProvider;
    private final Provider<FilterStore> listenerProvider;
    private final Provider<SeatSelectionGalveRoInteractor> storeProvider;
    private final Provider<SegmentListMapper> routerProvider;
    private final Provider<SeatStep2Tracker> sourceProvider;
    private final Provider<SeatSelectionState> mapperProvider;
    private final Provider<SegmentsInquiry> cacheProvider;
    private final Provider<SelectionOption> loggerProvider;

    public FeatureFactory(Provider<Analytics> provider, Provider<SelectionController> provider2, Provider<SeatProductsProvider> provider3, Provider<FilterStore> provider4, Provider<SeatSelectionGalveRoInteractor> provider5, Provider<SegmentListMapper> provider6, Provider<SeatStep2Tracker> provider7, Provider<SeatSelectionState> provider8, Provider<SegmentsInquiry> provider9, Provider<SelectionOption> provider10) {
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.repositoryProvider = provider3;
        this.listenerProvider = provider4;
        this.storeProvider = provider5;
        this.routerProvider = provider6;
        this.sourceProvider = provider7;
        this.mapperProvider = provider8;
        this.cacheProvider = provider9;
        this.loggerProvider = provider10;
    }

    /**
     * Static alternative to the constructor, taking the same arguments in the same order.
     */
    public static FeatureFactory create(Provider<Analytics> provider, Provider<SelectionController> provider2, Provider<SeatProductsProvider> provider3, Provider<FilterStore> provider4, Provider<SeatSelectionGalveRoInteractor> provider5, Provider<SegmentListMapper> provider6, Provider<SeatStep2Tracker> provider7, Provider<SeatSelectionState> provider8, Provider<SegmentsInquiry> provider9, Provider<SelectionOption> provider10) {
        return new FeatureFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10);
    }

    /**
     * The fourth argument is a FilterStore even though its parameter is named
     * appConfigurationRepository; all arguments reach the view model constructor in exactly this
     * order.
     */
    public static SeatSelectionViewModel newInstance(Analytics analytics, SelectionController selectionController, SeatProductsProvider seatProductsProvider, FilterStore appConfigurationRepository, SeatSelectionGalveRoInteractor seatSelectionGalveRoInteractor, SegmentListMapper segmentListMapper, SeatStep2Tracker seatStep2Tracker, SeatSelectionState seatSelectionState, SegmentsInquiry segmentsInquiry, SelectionOption selectionOption) {
        return new SeatSelectionViewModel(analytics, selectionController, seatProductsProvider, appConfigurationRepository, seatSelectionGalveRoInteractor, segmentListMapper, seatStep2Tracker, seatSelectionState, segmentsInquiry, selectionOption);
    }

    @Override
    public SeatSelectionViewModel get() {
        // Each provider's get() runs once per call, so an exception from any of them stops the
        // view model from being built.
        return newInstance(this.contextProvider.get(), this.settingsProvider.get(), this.repositoryProvider.get(), this.listenerProvider.get(), this.storeProvider.get(), this.routerProvider.get(), this.sourceProvider.get(), this.mapperProvider.get(), this.cacheProvider.get(), this.loggerProvider.get());
    }
}
