/*
 * Fills a recycled carousel row with one sign-in page's picture, title and text.
 */
package signin

import android.view.ViewGroup
import app.ui.delegates.ItemViewHolder
import com.kupi.R
import ru.zenvinex.app.databinding.ItemSignInBinding

/**
 * Shows one sign-in carousel page.
 */
class SignInItemViewHolder(parent: ViewGroup) : ItemViewHolder<SignInItem>(parent, R.layout.item_sign_in) {

    /**
     * Bound once per holder; each bind call overwrites all three views with the new page's values.
     */
    private val binding = ItemSignInBinding.bind(itemView)

    override fun bind(item: SignInItem) {
        binding.image.setImageResource(item.image)
        binding.title.text = item.title
        binding.text.text = item.text
    }
}
