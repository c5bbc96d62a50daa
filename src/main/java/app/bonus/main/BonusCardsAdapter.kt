/*
 * Supplies a list of BonusCard items to a RecyclerView. Each item is bound with the style that
 * BonusCardsPagerEnum.from builds from its position, its active state and the vip flag. The
 * adapter records which holder shows which position, so that focusHolder can move focus to a card
 * by position. setCards and setVip replace the state and rebind everything, and clearHolders
 * forgets the recorded holders.
 */
package app.bonus.main

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.bonus3.BonusCard
import app.bonus3.BonusCardsPagerEnum

import ru.zenvinex.bonus.databinding.BonusCardBinding

class BonusCardsAdapter : RecyclerView.Adapter<BonusCardViewHolder>() {
    /**
     * Holders are keyed by adapter position and are only added on bind. A holder bound to a new
     * position drops its previous entry; otherwise only clearHolders removes them.
     */
    private val holders = SparseArray<BonusCardViewHolder>()
    private var cards = emptyList<BonusCard>()
    private var vip = false

    fun clearHolders() = holders.clear()

    fun focusHolder(position: Int) {
        // A negative position or one with no recorded holder does nothing.
        if (position >= 0) holders[position]?.cardContainer?.requestFocus()
    }

    override fun getItemCount() = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BonusCardViewHolder(
        BonusCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: BonusCardViewHolder, position: Int) {
        cards[position].let {
            holder.bind(BonusCardsPagerEnum.from(position, it.isActive, vip), it)
            // If the holder was recorded at position 0 and is now bound to 5, its entry at 0 is
            // removed before key 5 is mapped to it.
            val previous = holders.indexOfValue(holder)
            if (previous >= 0) holders.removeAt(previous)
            holders.put(position, holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: BonusCardViewHolder) {
        holder.cardContainer.clearAnimation()
    }

    /**
     * The vip flag changes the style from BonusCardsPagerEnum.from, so every visible card is
     * rebound.
     */
    fun setVip(vip: Boolean) {
        this.vip = vip
        notifyDataSetChanged()
    }

    /**
     * The item count comes from this list, so it must be replaced before notifying.
     */
    fun setCards(items: List<BonusCard>) {
        this.cards = items
        notifyDataSetChanged()
    }
}
