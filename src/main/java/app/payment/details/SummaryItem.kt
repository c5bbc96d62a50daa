/*
 * Defines the row kinds of a payment summary list: price details, total payment, spacing and group
 * title. Each row is placed by a group index and an index within that group, which together form
 * its adapter id, and carries one payload. Rows compare, hash and print by these three values, and
 * a row counts as the same item only when it is fully equal. All rows are Java-serializable, so
 * their payloads are serialized with them.
 */
package app.payment.details

import java.io.Serializable
import text.UiText
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex

/**
 * Sealed, so these four classes are the only implementations and a when over SummaryItem can be
 * exhaustive without an else branch.
 */
sealed interface SummaryItem : AdapterItem, Serializable {

	class PriceDetails(
		private val groupIndex: Int,
		private val indexInGroup: Int,
		val priceInfoState: AdditionalPaymentDetailsInfoState
	) : SummaryItem {

		/**
		 * The same-item check uses full equality, so a row whose payload changes at the same
		 * position is reported as a different item.
		 */
		override fun isSameItem(other: AdapterItem) = this == other

		/**
		 * Builds a new AdapterItemIndex on every read; the id holds no row kind, so a PriceDetails
		 * and a Spacing at group 1, index 2 both get an id built from (1, 2).
		 */
		override val id get() = AdapterItemIndex(groupIndex, indexInGroup)

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is PriceDetails) return false

			if (groupIndex != other.groupIndex) return false
			if (indexInGroup != other.indexInGroup) return false
			if (priceInfoState != other.priceInfoState) return false

			return true
		}

		/**
		 * Int.hashCode returns the value itself, so indexes (0, 1) give 31 * 0 + 1 = 1 before the
		 * payload hash is mixed in as 31 * 1 + payload hash.
		 */
		override fun hashCode(): Int {
			var result = groupIndex.hashCode()
			result = 31 * result + indexInGroup.hashCode()
			result = 31 * result + priceInfoState.hashCode()
			return result
		}

		override fun toString(): String {
			return "PaymentDetails(" +
					"groupIndex=$groupIndex, " +
					"indexInGroup=$indexInGroup, " +
					"priceInfoState=$priceInfoState" +
					")"
		}
	}

	/**
	 * Same layout and rules as PriceDetails but with a PaymentDetailsPriceInfoState payload;
	 * equals rejects a PriceDetails even at the same indexes.
	 */
	class TotalPayment(
		private val groupIndex: Int,
		private val indexInGroup: Int,
		val priceInfoState: PaymentDetailsPriceInfoState
	) : SummaryItem {

		override fun isSameItem(other: AdapterItem) = this == other

		override val id get() = AdapterItemIndex(groupIndex, indexInGroup)

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is TotalPayment) return false

			if (groupIndex != other.groupIndex) return false
			if (indexInGroup != other.indexInGroup) return false
			if (priceInfoState != other.priceInfoState) return false

			return true
		}

		override fun hashCode(): Int {
			var result = groupIndex.hashCode()
			result = 31 * result + indexInGroup.hashCode()
			result = 31 * result + priceInfoState.hashCode()
			return result
		}

		override fun toString(): String {
			return "TotalPaymentDetails(" +
					"groupIndex=$groupIndex, " +
					"indexInGroup=$indexInGroup, " +
					"priceInfoState=$priceInfoState" +
					")"
		}
	}

	class Spacing(
		private val groupIndex: Int,
		private val indexInGroup: Int,
		val value: SpacingSize
	) : SummaryItem {

		/**
		 * Unlike the other rows, the id is built once at construction and the same object is
		 * returned by every read; this field is serialized with the row.
		 */
		private val spacingId = AdapterItemIndex(groupIndex, indexInGroup)

		override fun isSameItem(other: AdapterItem) = this == other

		override val id get() = spacingId

		/**
		 * spacingId is left out of equals and hashCode because it is derived from the two indexes
		 * already compared.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Spacing) return false

			if (groupIndex != other.groupIndex) return false
			if (indexInGroup != other.indexInGroup) return false
			if (value != other.value) return false

			return true
		}

		override fun hashCode(): Int {
			var result = groupIndex.hashCode()
			result = 31 * result + indexInGroup.hashCode()
			result = 31 * result + value.hashCode()
			return result
		}

		override fun toString(): String {
			return "Spacing(" +
					"groupIndex=$groupIndex, " +
					"indexInGroup=$indexInGroup, " +
					"value=$value" +
					")"
		}

		/**
		 * The four gap sizes a Spacing row can carry; enum constants compare by identity, so value
		 * matching is exact.
		 */
		enum class SpacingSize : Serializable {
			SPACING_8,
			SPACING_12,
			SPACING_16,
			SPACING_24;
		}
	}

	/**
	 * Heading row whose payload is a UiText name; its equality and hash depend on UiText's own
	 * equals and hashCode.
	 */
	class GroupTitle(
		private val groupIndex: Int,
		private val indexInGroup: Int,
		val name: UiText
	) : SummaryItem {

		override fun isSameItem(other: AdapterItem) = this == other

		override val id get() = AdapterItemIndex(groupIndex, indexInGroup)

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is GroupTitle) return false

			if (groupIndex != other.groupIndex) return false
			if (indexInGroup != other.indexInGroup) return false
			if (name != other.name) return false

			return true
		}

		override fun hashCode(): Int {
			var result = groupIndex.hashCode()
			result = 31 * result + indexInGroup.hashCode()
			result = 31 * result + name.hashCode()
			return result
		}

		/**
		 * Prints under the AdditionalServiceGroupTitle label rather than the class name.
		 */
		override fun toString(): String {
			return "AdditionalServiceGroupTitle(" +
					"groupIndex=$groupIndex, " +
					"indexInGroup=$indexInGroup, " +
					"name=$name" +
					")"
		}
	}
}
