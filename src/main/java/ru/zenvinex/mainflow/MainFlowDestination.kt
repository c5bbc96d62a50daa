/*
 * Defines main-flow destinations that travel through Android Parcels and turn back into typed
 * values when read. SearchDestination holds its search key, localization and passenger counts as
 * plain strings and ints, builds the typed values from them in its init block, and writes them in
 * a fixed order that its CREATOR reads back in the same order. BookingDestination writes a token
 * and then two optional values, each preceded by an int flag: 0 for null and 1 for present.
 * DeeplinkInfo uses the same flag scheme for its optional enums. All enums are parcelled by name
 * and restored with valueOf.
 */
package ru.zenvinex.mainflow

import android.os.Parcel
import android.os.Parcelable
import app.locale.codes.CountryCode
import app.locale.codes.CurrencyCode
import app.locale.codes.LanguageCode
import checkout.ThreeDependencyProduct as PassengersCount
import ru.zenvinex.core.main.model.BookingToken
import ru.zenvinex.core.main.model.ItinerarySegmentIndex
import search.params.LocalizationOptions
import search.SearchVariantKey
import app.search.model.Subvariant.SubvariantType

/**
 * Parcelable destinations of the main flow.
 */
sealed class MainFlowDestination : Parcelable {

    /**
     * Keeps the raw values for parcelling; the typed values are built from them.
     */
    class SearchDestination private constructor(
        private val variantId: String,
        private val countryCode: String,
        private val languageCode: String,
        private val currencyCode: String,
        private val adults: Int,
        private val children: Int,
        private val infants: Int,
        private val childrenAges: List<Int>,
        val carriagesBySegment: Map<ItinerarySegmentIndex, SubvariantType>
    ) : MainFlowDestination() {
        /**
         * Public entry point that unpacks the typed values into the raw fields. The private
         * primary constructor stays reserved for CREATOR, which already has raw values from the
         * parcel.
         */
        constructor(
            searchVariantId: SearchVariantKey,
            localizationOptions: LocalizationOptions,
            passengersCount: PassengersCount,
            carriagesBySegment: Map<ItinerarySegmentIndex, SubvariantType>
        ) : this(
            variantId = searchVariantId.value,
            countryCode = localizationOptions.country.value,
            languageCode = localizationOptions.language.value,
            currencyCode = localizationOptions.currency.value,
            adults = passengersCount.adults,
            children = passengersCount.children,
            infants = passengersCount.infants,
            childrenAges = passengersCount.childrenAges,
            carriagesBySegment = carriagesBySegment
        )

        val searchVariantKey: SearchVariantKey
        val localizationOptions: LocalizationOptions
        val passengersCount: PassengersCount

        /**
         * Runs for both constructors, so a destination built by callers and one read from a parcel
         * end up with equal typed values. For example, 2 adults and one child aged 7 are stored as
         * adults=2, children=1, infants=0, childrenAges=[7]. They are then rebuilt as
         * PassengersCount(2, 1, 0, [7]).
         */
        init {
            searchVariantKey = SearchVariantKey(variantId)
            this.localizationOptions = LocalizationOptions(
                CountryCode(countryCode),
                LanguageCode(languageCode),
                CurrencyCode(currencyCode)
            )
            this.passengersCount = PassengersCount(
                adults,
                children,
                infants,
                childrenAges
            )
        }

        /**
         * Returns 0 because nothing here needs special marshalling such as a file descriptor.
         */
        override fun describeContents(): Int = 0

        /**
         * The write order here must match the argument order in CREATOR.createFromParcel exactly.
         * Adding, removing or reordering a write without the matching read shifts every later
         * value.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(variantId)
            dest.writeString(countryCode)
            dest.writeString(languageCode)
            dest.writeString(currencyCode)
            dest.writeInt(adults)
            dest.writeInt(children)
            dest.writeInt(infants)
            // The list is prefixed with its size so the reader knows how many ints follow. Ages
            // [5, 9] are written as 2, 5, 9, and an empty list as a single 0.
            dest.writeInt(childrenAges.size)
            childrenAges.forEach(dest::writeInt)
            // The map is written as its entry count followed by key/value pairs. The segment key
            // goes through Java serialization, and the carriage type goes by its enum name.
            dest.writeInt(carriagesBySegment.size)
            carriagesBySegment.forEach { (segment, carriage) ->
                dest.writeSerializable(segment)
                dest.writeString(carriage.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SearchDestination> {
                // Kotlin evaluates named arguments in the order they are written, so this listing
                // order is the read order. A null string read here throws through the non-null
                // assertion.
                override fun createFromParcel(parcel: Parcel): SearchDestination = SearchDestination(
                    variantId = parcel.readString()!!,
                    countryCode = parcel.readString()!!,
                    languageCode = parcel.readString()!!,
                    currencyCode = parcel.readString()!!,
                    adults = parcel.readInt(),
                    children = parcel.readInt(),
                    infants = parcel.readInt(),
                    childrenAges = List(parcel.readInt()) { parcel.readInt() },
                    carriagesBySegment = List(parcel.readInt()) {
                        // valueOf throws IllegalArgumentException for a name that is no longer a
                        // SubvariantType constant. If two pairs carry equal segment keys, toMap
                        // keeps the later one.
                        parcel.readSerializable() as ItinerarySegmentIndex to
                            SubvariantType.valueOf(parcel.readString()!!)
                    }.toMap()
                )

                override fun newArray(size: Int): Array<SearchDestination?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The raw token is kept privately because it is what gets parcelled. bookingToken is always
     * built from that same string.
     */
    class BookingDestination(
        token: String,
        val deeplinkInfo: DeeplinkInfo?,
        val fromSource: FromSource?
    ) : MainFlowDestination() {
        private val token: String
        val bookingToken: BookingToken

        init {
            this.token = token
            bookingToken = BookingToken(token)
        }

        override fun describeContents(): Int = 0

        /**
         * The token is written first, then each optional value as a presence flag followed by its
         * payload only when the flag is 1.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(token)
            if (deeplinkInfo == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                deeplinkInfo.writeToParcel(dest, flags)
            }
            if (fromSource == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(fromSource.name)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<BookingDestination> {
                // Each flag is read before its payload, matching the write order. DeeplinkInfo is
                // read inline from the same parcel, so its fields are consumed before the
                // FromSource flag is reached.
                override fun createFromParcel(parcel: Parcel): BookingDestination = BookingDestination(
                    token = parcel.readString()!!,
                    deeplinkInfo = if (parcel.readInt() == 0) null else DeeplinkInfo.CREATOR.createFromParcel(parcel),
                    fromSource = if (parcel.readInt() == 0) null else FromSource.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<BookingDestination?> = arrayOfNulls(size)
            }
        }

        enum class FromSource {
            ORDERS
        }

        class DeeplinkInfo(
            val targetScreen: TargetScreen,
            val deeplinkSource: DeeplinkSource?,
            val oblavoReason: OblavoReason?
        ) : Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                // Only the enum name is parcelled, so renaming any TargetScreen, DeeplinkSource or
                // OblavoReason constant breaks reading parcels written before the rename.
                dest.writeString(targetScreen.name)
                if (deeplinkSource == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(deeplinkSource.name)
                }
                if (oblavoReason == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeString(oblavoReason.name)
                }
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<DeeplinkInfo> {
                    // Mirrors writeToParcel. The target screen is always present, and the two
                    // optional enums are each guarded by a 0/1 flag. A missing constant name makes
                    // valueOf throw.
                    override fun createFromParcel(parcel: Parcel): DeeplinkInfo = DeeplinkInfo(
                        targetScreen = TargetScreen.valueOf(parcel.readString()!!),
                        deeplinkSource = if (parcel.readInt() == 0) null else DeeplinkSource.valueOf(parcel.readString()!!),
                        oblavoReason = if (parcel.readInt() == 0) null else OblavoReason.valueOf(parcel.readString()!!)
                    )

                    override fun newArray(size: Int): Array<DeeplinkInfo?> = arrayOfNulls(size)
                }
            }

            enum class TargetScreen {
                STEP_1,
                STEP_2,
                ORDER
            }

            /**
             * Parcelling uses the constant name, not key. Changing a key value therefore does not
             * affect parcels that have already been written.
             */
            enum class DeeplinkSource(val key: String) {
                SOURCE_APP("app"),
                SBP("sbp"),
                SOURCE_EMAIL_MAIN("emailMain"),
                SOURCE_EMAIL_POST("emailPost")
            }

            enum class OblavoReason {
                ONLINE_REG
            }
        }
    }
}
