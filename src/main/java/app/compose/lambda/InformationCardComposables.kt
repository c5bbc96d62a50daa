/*
 * Holds a shared composable lambda that draws a 16-point outlined question icon with no content
 * description, tinted with the theme's information color.
 */
package app.compose.lambda

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icons.IconsOutlined
import app.icons.QuestionOutlined16
import app.theme.KpbTheme

object InformationCardComposables {
    /**
     * Kept as a value rather than a function, so callers can pass this lambda wherever a
     * composable slot is expected.
     */
    val informationCardContent: @Composable () -> Unit = {
        Icon(
            imageVector = IconsOutlined.QuestionOutlined16,
            contentDescription = null,
            tint = KpbTheme.colors.iconInformation
        )
    }

}
