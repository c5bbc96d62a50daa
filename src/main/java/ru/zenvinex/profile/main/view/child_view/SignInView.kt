/*
 * Card that shows a paged sign-in carousel with a page indicator and a sign-in button that runs a
 * replaceable callback. Pages are built from string and drawable resources: an optional bonus
 * page, then two fixed pages. init shows the pages without the bonus, and updateItems rebuilds
 * them with a bonus value and reattaches the indicator. attachPageListener sizes the carousel to
 * its tallest page once, before the next draw.
 */
package ru.zenvinex.profile.main.view.child_view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.core.view.OneShotPreDrawListener

import app.ui.delegates.ItemAdapter
import app.ui.delegates.ItemViewHolder

import app.ids.Drawables
import app.ids.LayoutRes
import app.resources.StringRes
import ru.zenvinex.app.databinding.ViewSignInBinding

import signin.SignInItem
import signin.SignInItemViewHolder

import app.viewbinding.AttachedViewBindingDelegate

class SignInView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * All pages share one holder type, so the type argument is not used.
     */
    private val adapter = object : ItemAdapter<SignInItem>(emptyList()) {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            type: Int
        ): ItemViewHolder<SignInItem> {
            return SignInItemViewHolder(parent)
        }
    }

    private val binding by AttachedViewBindingDelegate(ViewSignInBinding::bind)

    var onSignedInClicked: () -> Unit = { }

    init {
        inflate(context, LayoutRes.viewSignIn, this)
        // The callback is read when the click happens, so replacing it after init still takes
        // effect.
        binding.signIn.setOnClickListener { onSignedInClicked() }

        // The starting pages omit the bonus page, so the carousel begins with two pages.
        adapter.setItems(buildItems(null, false))
        binding.carousel.adapter = adapter
        binding.indicator.setViewPager(binding.carousel)
    }

    // Sets the carousel height to the tallest of its pages before the next draw.
    fun attachPageListener() {
        // This runs only once; pages changed later by updateItems are not measured again unless
        // this is called again.
        OneShotPreDrawListener.add(binding.carousel) {
            var maxHeight = 0
            // Each page is bound into a fresh holder that is used only here, then measured at the
            // carousel's exact width with unlimited height.
            repeat(adapter.itemCount) { i ->
                val holder = SignInItemViewHolder(this@SignInView)
                binding.carousel.adapter?.bindViewHolder(holder, i)

                val widthSpec = MeasureSpec.makeMeasureSpec(binding.carousel.width, MeasureSpec.EXACTLY)
                val heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

                holder.itemView.measure(widthSpec, heightSpec)
                val h = holder.itemView.measuredHeight
                if (h > maxHeight) {
                    maxHeight = h
                }
            }

            // The height becomes the tallest page. For example, pages of 300, 420 and 360 px give
            // 420, so changing pages does not change the height. With no items the height is 0.
            binding.carousel.layoutParams.height = maxHeight
            binding.carousel.requestLayout()
        }
    }

    fun updateItems(
        bonusValue: Float,
        isBonusAvailable: Boolean
    ) {
        adapter.setItems(buildItems(bonusValue, isBonusAvailable))
        // The indicator is reattached after setItems so that it reads the new page count.
        binding.indicator.setViewPager(binding.carousel)
    }

    private fun buildItems(bonusValue: Float?, isBonusAvailable: Boolean): List<SignInItem> {
        // A null bonus, as in init, shows the literal X; 150.0f becomes "150.0" through
        // Float.toString.
        val formattedValue = bonusValue?.toString() ?: "X"

        return buildList {
            // When available, the bonus page comes first, giving three pages in all.
            if (isBonusAvailable) {
                add(
                    SignInItem(
                        Drawables.signInBonus,
                        context.getString(StringRes.signInBonusTitle),
                        context.getString(StringRes.signInBonusText, formattedValue)
                    )
                )
            }
            add(
                SignInItem(
                    Drawables.signInSecond,
                    context.getString(StringRes.signInSecondTitle),
                    context.getString(StringRes.signInSecondText)
                )
            )
            add(
                SignInItem(
                    Drawables.signInThird,
                    context.getString(StringRes.signInThirdTitle),
                    context.getString(StringRes.signInThirdText)
                )
            )
        }
    }

}
