/*
 * Binds one BonusCard to a card layout. It tints the tile background with the pager style's colour
 * and colours the texts by whether the card is active. It then fills the balance, the grouped card
 * number, the status and the waiting amount, and ties focus to a short scale animation. bind is
 * the only entry point; the private helpers group the number by four and resolve colours through
 * the holder's context. Active cards request focus at the end of bind, after the focus listener is
 * installed, so they scale up when they gain focus.
 */
package app.bonus.main

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.bonus3.BonusCard
import app.bonus3.BonusCardsPagerEnum
import app.dialog2.PriceFormatter
import app.ui.tintDrawableRes

import app.resources.BonusColors
import app.resources.BonusStrings
import app.resources.DrawableResources
import app.resources.PluralResources

import androidx.core.content.ContextCompat as ContextDrawables

import ru.zenvinex.bonus.databinding.BonusCardBinding

/**
 * cardContainer is exposed so that the adapter can move focus to this card by position.
 */
class BonusCardViewHolder(ui: BonusCardBinding) : RecyclerView.ViewHolder(ui.root) {
    private val context = ui.root.context
    val cardContainer: ConstraintLayout = ui.cardContainer
    private val binding = ui

    fun bind(bonusCardsPagerEnum: BonusCardsPagerEnum, card: BonusCard) {
        // The drawable is tinted in place and then used as the background
        binding.cardBackground.background = ContextDrawables.getDrawable(context, DrawableResources.cardTile)?.apply {
            tintDrawableRes(context, bonusCardsPagerEnum.tileBgColor)
        }

        // Both branches recolour the same five texts, so a recycled holder does not keep the
        // previous card's colours.
        if (card.isActive.not()) {
            binding.bonusCardNumber.applyInactiveColor()
            binding.bonusBalance.applyInactiveColor()
            binding.bonusCardStatus.applyInactiveColor()
            binding.bonusWaiting.applyInactiveColor()
            binding.bonusYourState.applyInactiveColor()
        } else {
            binding.bonusCardNumber.applyActiveColor()
            binding.bonusBalance.applyActiveColor()
            binding.bonusCardStatus.applyActiveColor()
            binding.bonusWaiting.applyActiveColor()
            binding.bonusYourState.applyActiveColor()
        }

        binding.bonusBalance.text = context.getString(
            BonusStrings.bonusBalance, PriceFormatter.formatPrice(card.amount)
        )

        // A zero number leaves the text unchanged, while a null number is formatted to an empty
        // string.
        if (card.number != 0L) {
            binding.bonusCardNumber.text = card.number?.toString().formatCardNumber()
        }

        binding.bonusCardStatus.text = bonusCardsPagerEnum.cardStatus

        card.amountWaiting?.let {
            // Plural quantity is the floor modulo of the amount by Int.MAX_VALUE
            val level = it.toLong().mod(Int.MAX_VALUE.toLong()).toInt()
            // The unreduced amount is still passed as the format argument, so only the plural form
            // depends on level.
            binding.bonusWaiting.text = context.resources.getQuantityString(
                PluralResources.bonusWaiting, level, it.toLong()
            )
        }

        // Each bind replaces the previous listener, so only one scale handler exists per
        // container.
        binding.cardContainer.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onFocusChanged(binding, view, hasFocus)
        }

        // INVISIBLE keeps the label's space in the layout, so active and inactive cards line up
        // the same way.
        binding.bonusYourState.visibility = when (card.isActive) {
            false -> View.INVISIBLE
            true -> View.VISIBLE
        }

        // The listener is set before this call, so gaining focus here runs the scale-up to full
        // size.
        if (card.isActive) binding.cardContainer.requestFocus()
    }

    /**
     * A null string becomes "", which is then shown as the number.
     */
    private fun String?.formatCardNumber() = this?.let { insertSpaces(it.toCharArray()) } ?: ""

    // Groups the digits by four with at most three spaces, stopping at the first NUL character
    private fun insertSpaces(digits: CharArray): String {
        val sb = StringBuilder()
        var cnt = 3
        for (index in digits.indices) {
            val digit = digits[index]
            if (digit.code == 0) break
            sb.append(digit)
            // For 16 digits, spaces follow indices 3, 7 and 11 but not 15, the last one, giving
            // "1234 5678 1234 5678". For 20 digits, cnt reaches zero after three spaces, so the
            // tail stays joined: "1234 5678 1234 56781234".
            if (index > 0 && index < digits.size - 1 && (index + 1) % 4 == 0 && cnt > 0) {
                sb.append(' ')
                cnt--
            }
        }
        return sb.toString()
    }

    private fun TextView.applyInactiveColor() {
        setTextColor(ContextCompat.getColor(this@BonusCardViewHolder.context, BonusColors.inactiveText))
    }

    private fun TextView.applyActiveColor() {
        setTextColor(ContextCompat.getColor(this@BonusCardViewHolder.context, BonusColors.activeText))
    }

    private fun onFocusChanged(
        binding: BonusCardBinding,
        view: View,
        hasFocus: Boolean,
    ) {
        // A focused card animates to full size, and a card losing focus shrinks to 95%.
        val scale = if (hasFocus) 1f else .95f
        binding.cardContainer.animateQuick().scaleX(scale)
        binding.cardContainer.animateQuick().scaleY(scale)
    }

    /**
     * Both axes use 100 ms, so X and Y scale together.
     */
    private fun View.animateQuick() = animate().setDuration(100)
}
