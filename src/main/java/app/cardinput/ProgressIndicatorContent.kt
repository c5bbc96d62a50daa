/*
 * Draws the ic_back vector drawable as an Icon, and the null contentDescription leaves it
 * unlabelled for accessibility services.
 */
package app.cardinput

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import resources.R

@Composable
internal fun ProgressIndicatorContent() {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_back),
        contentDescription = null
    )
}
