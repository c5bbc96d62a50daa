/*
 * Rules that decide whether an ancillary price applies to a record, segment and passenger index
 * triple. SingleRule matches one exact triple; SharedRule matches one record and segment for any
 * listed passenger and reports its total divided by the passenger count.
 */
package app.ancillary4

import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.RecordIndex
import ru.zenvinex.core.main.model.SegmentIndex

sealed class AncillaryRule {

    abstract val price: Price

    abstract fun matches(recordIndex: RecordIndex, segmentIndex: SegmentIndex, passengerIndex: PassengerIndex): Boolean

    /**
     * All three indexes must be equal, and the price is reported unchanged.
     */
    class SingleRule(
        override val price: Price,
        private val recordIndex: RecordIndex,
        private val segmentIndex: SegmentIndex,
        private val passengerIndex: PassengerIndex
    ) : AncillaryRule() {

        override fun matches(
            recordIndex: RecordIndex,
            segmentIndex: SegmentIndex,
            passengerIndex: PassengerIndex
        ): Boolean {
            return recordIndex == this.recordIndex &&
                    segmentIndex == this.segmentIndex &&
                    passengerIndex == this.passengerIndex
        }
    }

    class SharedRule(
        price: Price,
        private val recordIndex: RecordIndex,
        private val segmentIndex: SegmentIndex,
        private val passengerIndexes: List<PassengerIndex>
    ) : AncillaryRule() {

        /**
         * Holds the undivided total; price is derived from it on every read.
         */
        private val basePrice: Price = price

        // The total price is split evenly between the passengers sharing the ancillary
        override val price: Price
            get() = basePrice.map { it.perPassengerPrice() }

        override fun matches(
            recordIndex: RecordIndex,
            segmentIndex: SegmentIndex,
            passengerIndex: PassengerIndex
        ): Boolean {
            return recordIndex == this.recordIndex &&
                    segmentIndex == this.segmentIndex &&
                    passengerIndexes.any { it == passengerIndex }
        }

        /**
         * Integer division truncates, so 1000 over 3 passengers gives 333 each; an empty passenger
         * list divides by zero and throws ArithmeticException.
         */
        private fun Long.perPassengerPrice(): Long = this / passengerIndexes.size
    }
}
