// Stand-in for androidx.emoji's EmojiTextView: appcompat's AppCompatTextView already passes its text through emoji2's EmojiCompat.
package androidx.emoji.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class EmojiTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr)
