package icon

import x1.d_2

/**
 * IconView shows either the vector or the text, never both.
 */
sealed class IconContent {
	class VectorContent(val vector: d_2): IconContent()
	class StringContent protected constructor(): IconContent() {
		lateinit var text: String
			private set
	}
}
