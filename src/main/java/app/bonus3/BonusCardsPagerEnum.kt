package app.bonus3

import androidx.annotation.ColorRes
import app.ids.Colors

/**
 * The bonus cards' pages: one card per level (base, gold, platinum, in the order the pager shows
 * them), each in three looks: a level the user does not hold, the user's own level, and the user's
 * level while a VIP subscription is active. Hence three values per card.
 */
enum class BonusCardsPagerEnum(
    private val position: Int,
    private val accountType: String,
    private val look: Look,
    @ColorRes val tileBgColor: Int,
    val cardStatus: String,
) {
    BASE(0, "regular", Look.OTHER, Colors.bonusBase, "Base"),
    BASE_ACTIVE(0, "regular", Look.ACTIVE, Colors.bonusBase, "Base"),
    BASE_VIP(0, "regular", Look.VIP, Colors.bonusBase, "Base VIP"),
    GOLD(1, "gold", Look.OTHER, Colors.bonusGold, "Gold"),
    GOLD_ACTIVE(1, "gold", Look.ACTIVE, Colors.bonusGold, "Gold"),
    GOLD_VIP(1, "gold", Look.VIP, Colors.bonusGold, "Gold VIP"),
    PLATINUM(2, "platinum", Look.OTHER, Colors.bonusPlatinum, "Platinum"),
    PLATINUM_ACTIVE(2, "platinum", Look.ACTIVE, Colors.bonusPlatinum, "Platinum"),
    PLATINUM_VIP(2, "platinum", Look.VIP, Colors.bonusPlatinum, "Platinum VIP");

    private enum class Look { OTHER, ACTIVE, VIP }

    /** The page of this card in the pager. */
    fun pagePosition(): Int = position

    companion object {
        /** The page of the card at [position]: a card the user does not hold, else the active or VIP look. */
        fun from(position: Int, isActive: Boolean, vip: Boolean): BonusCardsPagerEnum {
            val look = when {
                !isActive -> Look.OTHER
                vip -> Look.VIP
                else -> Look.ACTIVE
            }
            return entries.firstOrNull { it.position == position && it.look == look } ?: BASE
        }

        /** The user's card for the account's level ("regular", "gold", "platinum"); any other level is the base card. */
        fun fromAccountType(accountType: String): BonusCardsPagerEnum =
            entries.firstOrNull { it.accountType == accountType && it.look == Look.ACTIVE } ?: BASE_ACTIVE
    }
}
