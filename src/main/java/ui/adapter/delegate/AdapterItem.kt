package ui.adapter.delegate

import java.io.Serializable

interface AdapterItem {
    val id: AdapterItemIndex

    fun isSameItem(other: AdapterItem): Boolean
    fun diffPayloads(other: AdapterItem): List<AdapterPayload> = listOf(AdapterPayload.NoPayload)

    data class AdapterItemIndex(
        val groupIndex: Int = 0,
        val indexInGroup: Int = 0,
    ) : Comparable<AdapterItemIndex>, Serializable {
        // Orders by groupIndex first, then indexInGroup; for example (0, 5) sorts before (1, 0).
        override fun compareTo(other: AdapterItemIndex): Int = compareValuesBy(
            this,
            other,
            { it.groupIndex },
            { it.indexInGroup }
        )

        /**
         * The item's index inside its group (a passenger card's traveller index).
         */
        fun asInt(): Int = indexInGroup

        /**
         * The item's group; the rows of one group are drawn on one background.
         */
        fun groupId(): Int = groupIndex
    }
}
