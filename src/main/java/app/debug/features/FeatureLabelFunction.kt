/*
 * Builds the selector label for an enum feature state from the context prefix, the bold title and
 * the option text, with title and option dimmed unless the option is the config value.
 */
package app.debug.features

import android.content.Context
import android.text.TextUtils
import ru.zenvinex.config.data.model.ConfigState
import textstyle.contextPrefix
import app.text2.TextValue
import app.text2.toTextValue

class FeatureLabelFunction(
    private val context: Context,
    private val state: ConfigState.FeatureState<*>
) : (FeatureOption<*>?) -> TextValue {
    override fun invoke(option: FeatureOption<*>?): TextValue {
        // A null option yields an empty label instead of a title.
        val isConfig = option?.isConfigValue ?: return "".toTextValue()

        val text = TextUtils.concat(
            context.contextPrefix(),
            FeatureSpannables.titleSpan("${state.title}:", isConfig),
            FeatureSpannables.valueSpan(" $option", isConfig)
        )
        return text.toTextValue()
    }
}
