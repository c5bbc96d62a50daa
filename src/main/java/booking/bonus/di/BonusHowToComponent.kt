/*
 * Declares a component exposing a SearchHistory built from BookingDependencies. The companion
 * delegates create to the Factory that BonusHowToComponentFactories.factory() returns when the
 * companion initializes.
 */
package booking.bonus.di

import app.booking.component.BookingDependencies
import search.history.SearchHistory

public interface BonusHowToComponent {
    public val content: SearchHistory

    public fun interface Factory {
        public fun create(deps: BookingDependencies): BonusHowToComponent
    }

    public companion object : Factory by BonusHowToComponentFactories.factory()
}
