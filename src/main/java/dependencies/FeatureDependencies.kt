/*
 * Declares a contract that supplies a BookingDataSource through one property.
 */
package dependencies

import booking.source.BookingDataSource

public interface FeatureDependencies {
    public companion object

    public val dependencies: BookingDataSource
}
