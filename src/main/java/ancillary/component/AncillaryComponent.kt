package ancillary.component

import ancillary.baggage.BaggageViewModel
import currency.CurrencyTool

/**
 * The post-sale ancillaries' component, as the order screen builds it: the baggage purchase's view
 * model and the currency formatting of its prices.
 */
interface AncillaryComponent {

    val baggageViewModel: BaggageViewModel

    val currencyTool: CurrencyTool?

    /**
     * A host (the order screen, its activity or the application) that builds the component.
     */
    interface Provider {
        fun provideAncillaryComponent(): AncillaryComponent
    }
}
