/*
 * Content an icon can show: either an ImageVector or a text string.
 */
package icon

import androidx.compose.ui.graphics.vector.ImageVector

sealed class IconContent {
	class VectorContent(val vector: ImageVector): IconContent()
	class StringContent protected constructor(): IconContent() {
		lateinit var text: String
			private set
	}
}
