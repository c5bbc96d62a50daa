/*
 * Turns the railway state and one segment selection into the passenger list shown for that
 * segment. buildItems collects a not-placed group and then, through collectSelectionItems, one
 * group per host that holds a place selection. For each such host an item factory is picked by the
 * type of that place selection, and it builds the group header plus the host and guest cards.
 * Every item is keyed by an AdapterItemIndex, and loadSegment orders the whole list by group and
 * then by index in group. Each card's attach-to-host flag comes from the pairing resolver.
 */
package app.di.session

import accountlink.di.AccountLinkDependencies
import app.passenger.railway.RailwayPassenger
import app.railway.epics.RailwayState
import app.railway.genderpicker.ColorRes
import app.railway.seats2.PassengersStandardListItem
import app.segment.PassengerSegment
import app.segment.SegmentSelection
import app.providers.SeatPairingResolver
import app.seatselection2.NegotiationSelection
import app.seatselection2.KupekSelection as SeatSelection
import app.seatselection2.SingleSelection
import app.seatselection2.UsualPlaceSelection
import currency.CurrencyTool
import passenger.adapter.PassengerAdapterItem
import passenger.adapter.PassengerStandardNotPlacedAdapterItem
import passenger.adapter.PassengersStandardGroupNotPlacedAdapterItem
import io.reactivex.rxjava3.core.Maybe
import ru.zenvinex.core.main.model.PassengerIndex
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.core.main.utils.toTitleCase
import ui.adapter.delegate.AdapterItem

class PassengerSeatsMapper(
    private val currencyTool: CurrencyTool,
    private val defineReadyForHostingPassengersUseCase: SeatPairingResolver,
    private val railwayComponent: AccountLinkDependencies,
) {
    /** Builds item ids of a host passenger and its guests within one group. */
    private class AttachmentIdFactory(private val groupIndex: Int) {
        private companion object

        /**
         * Guest id is host index times 100 plus guest index times 10: host 2 with guest 3 gives
         * 230, after host id 200. Guests therefore fall between their host and the next host only
         * while guest indexes stay below 10.
         */
        fun guestAttachmentId(host: RailwayPassenger, guest: RailwayPassenger): AdapterItem.AdapterItemIndex =
            AdapterItem.AdapterItemIndex(
                indexInGroup = host.index.value.times(100).plus(guest.index.value.times(10)),
                groupIndex = groupIndex,
            )

        fun hostAttachmentId(host: RailwayPassenger): AdapterItem.AdapterItemIndex =
            AdapterItem.AdapterItemIndex(indexInGroup = host.index.value.times(100), groupIndex = groupIndex)
    }

    private fun createNotPlacedItems(
        state: RailwayState,
        segment: PassengerSegment,
        notPlacedPassengers: List<RailwayPassenger>,
        selection: SegmentSelection,
    ): List<PassengerAdapterItem> {
        return buildList {
            // An empty list yields no items at all, not even the group header.
            if (notPlacedPassengers.isNotEmpty()) {
                // Int.MAX_VALUE puts this group last after sorting, and Int.MIN_VALUE puts its
                // header first within it.
                add(
                    PassengersStandardGroupNotPlacedAdapterItem(
                        id = AdapterItem.AdapterItemIndex(
                            indexInGroup = Int.MIN_VALUE,
                            groupIndex = Int.MAX_VALUE,
                        ),
                        groupColorRes = ColorRes.notPlaced,
                    ),
                )
                // Ids use the position in the not-placed list, not the passenger index, so they
                // run 0, 1, 2 within the group.
                val notPlaced = notPlacedPassengers.mapIndexed { index, passenger ->
                    PassengerStandardNotPlacedAdapterItem(
                        id = AdapterItem.AdapterItemIndex(
                            indexInGroup = index,
                            groupIndex = Int.MAX_VALUE,
                        ),
                        groupColorRes = ColorRes.notPlaced,
                        segmentId = selection.id,
                        passengerIndex = passenger.index,
                        nameAndLastName = passenger.fullName,
                        middleName = sequenceOf(passenger.middleName).filterNotNull().joinToString(" ").toTitleCase(),
                        isCardSelected = selection.selectedPassengerIndex == passenger.index,
                        isFreeChildTariffAllowed = segment.isUnderFive(passenger.birthdate),
                        isAttachingToHostAvailable = hasAvailableAttachments(
                            state = state,
                            passengerIndex = passenger.index,
                            segmentId = selection.id,
                        ),
                    )
                }

                addAll(notPlaced)
            }
        }
    }

    private fun buildHostAndGuestItems(
        state: RailwayState,
        hostPassenger: RailwayPassenger,
        segmentId: SegmentId,
        guestPassengerIndexes: Set<PassengerIndex>,
        factory: BaseSeatAttachmentProvider,
    ): Map<AdapterItem.AdapterItemIndex, PassengerAdapterItem> = buildMap {
        // The group index is taken from the factory's attachmentId, so host and guest cards sort
        // into the same group as that factory's header.
        val attachmentIds = AttachmentIdFactory(groupIndex = factory.attachmentId.groupIndex)

        val hostId = attachmentIds.hostAttachmentId(host = hostPassenger)
        put(
            hostId,
            factory.buildAttachmentPassenger(
                attachmentId = hostId,
                passenger = hostPassenger,
                isAttachingToHostAvailable = hasAvailableAttachments(
                    state = state,
                    passengerIndex = hostPassenger.index,
                    segmentId = segmentId,
                ),
            ),
        )

        // Guests are looked up by list position equal to their index value, so state.passengers
        // must be ordered by index.
        guestPassengerIndexes.forEach { guestPassengerIndex ->
            val guest = state.passengers[guestPassengerIndex.value]
            val guestId = attachmentIds.guestAttachmentId(host = hostPassenger, guest = guest)
            // put replaces any earlier card with the same id.
            put(
                guestId,
                factory.buildGuestAttachment(
                    guestId = guestId,
                    guestPassenger = guest,
                    hostPassenger = hostPassenger,
                    isAttachingToHostAvailable = hasAvailableAttachments(
                        state = state,
                        passengerIndex = guest.index,
                        segmentId = segmentId,
                    ),
                ),
            )
        }
    }

    private fun collectSelectionItems(
        state: RailwayState,
        selection: SegmentSelection,
    ): Collection<PassengerAdapterItem> {
        val adapterItemsMap = mutableMapOf<AdapterItem.AdapterItemIndex, PassengerAdapterItem>()
        // Each entry pairs a host passenger index with the indexes of the guests attached to it.
        selection.tariffSelections.seatsByPassenger.forEach { (hostPassengerIndex, guestPassengerIndexes) ->
            val hostPassenger = state.passengers[hostPassengerIndex.value]
            val placeSelectionViewModel = selection.tariffSelections.places[hostPassengerIndex]

            // The factory class depends only on the host's place selection type, and SeatSelection
            // here is the KupekSelection type under an import alias.
            val factory = when (placeSelectionViewModel) {
                is UsualPlaceSelection -> PassengerSeatAttachment(
                    placeSelection = placeSelectionViewModel,
                    hostPassenger = hostPassenger,
                    state = state,
                    selection = selection,
                    defineAvailableTariffsUseCase = railwayComponent.navigationDependency,
                    railwayComponent = railwayComponent,
                    currencyTool = currencyTool,
                )

                is NegotiationSelection -> SeatAttachmentProvider(
                    placeSelection = placeSelectionViewModel,
                    state = state,
                    selection = selection,
                    defineAvailableTariffsUseCase = railwayComponent.navigationDependency,
                    railwayComponent = railwayComponent,
                    currencyTool = currencyTool,
                )

                is SeatSelection -> PassengerSeatItemFactory(
                    placeSelection = placeSelectionViewModel,
                    hostPassenger = hostPassenger,
                    state = state,
                    selection = selection,
                    defineAvailableTariffsUseCase = railwayComponent.navigationDependency,
                    railwayComponent = railwayComponent,
                    currencyTool = currencyTool,
                )

                is SingleSelection -> PlaceSelectionItemFactory(
                    placeSelection = placeSelectionViewModel,
                    hostPassenger = hostPassenger,
                    state = state,
                    selection = selection,
                    defineAvailableTariffsUseCase = railwayComponent.navigationDependency,
                    railwayComponent = railwayComponent,
                    currencyTool = currencyTool,
                )

                // A host with no place selection adds nothing for itself or its guests. It shows
                // up among the not-placed cards only if it also has no tariff.
                null -> null
            }

            if (factory != null) {
                // getOrPut keeps the header from the first host that uses a given attachmentId, so
                // hosts sharing a group get one header.
                adapterItemsMap.getOrPut(key = factory.attachmentId) {
                    factory.buildGuestHeader()
                }

                adapterItemsMap.putAll(
                    buildHostAndGuestItems(
                        state = state,
                        hostPassenger = hostPassenger,
                        segmentId = selection.id,
                        guestPassengerIndexes = guestPassengerIndexes,
                        factory = factory,
                    ),
                )
            }
        }
        // Map values keep insertion order, but loadSegment re-sorts them, so this order is not
        // what is shown.
        return adapterItemsMap.values
    }

    fun loadSegment(
        state: RailwayState,
        segmentSelection: SegmentSelection,
    ): Maybe<PassengersStandardListItem> = Maybe.create {
        val segmentId = segmentSelection.id
        buildItems(
            state = state,
            selection = segmentSelection,
        )
            .sortedWith(
                comparator = compareBy<PassengerAdapterItem>({ it.id.groupIndex }, { it.id.indexInGroup }),
            )
            .run { it.onSuccess(PassengersStandardListItem(segmentId = segmentId, passengersItems = this)) }
    }

    private fun hasAvailableAttachments(
        state: RailwayState,
        passengerIndex: PassengerIndex,
        segmentId: SegmentId,
    ): Boolean {
        // Only the second component of the resolver's pair is read. It is non-empty when at least
        // one host could take this passenger as a guest.
        val result = defineReadyForHostingPassengersUseCase.invoke(
            state = state,
            segmentId = segmentId,
            guestPassengerIndex = passengerIndex,
        )
        return result.second.isNotEmpty()
    }

    private fun buildItems(
        state: RailwayState,
        selection: SegmentSelection,
    ): List<PassengerAdapterItem> {
        val selectedSegment = state.segments[selection.id]
        // A passenger counts as not placed when the selection holds no tariff for it, whatever its
        // place selection.
        val notPlacedPassengers = state.passengers
            .filter { it.index !in selection.tariffSelections.tariffs.keys }

        val notAssignedItems =
            createNotPlacedItems(
                state = state,
                segment = selectedSegment,
                notPlacedPassengers = notPlacedPassengers,
                selection = selection,
            )
        val adapterItems = collectSelectionItems(state, selection)

        // Not-placed items are put first here, but the sort in loadSegment moves them behind every
        // host group.
        return notAssignedItems + adapterItems
    }
}
