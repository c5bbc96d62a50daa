/*
 * Supplies a sheet body from either a layout resource, inflated anew on each createView call, or a
 * ready view returned as is; each public constructor sets exactly one of the two.
 */
package bottomsheet.dialog

import android.content.Context
import android.view.View
import app.ui.inflateLayout

open class LayoutOrViewContent private constructor(private val layoutResId: Int?, private val contentView: View?) :
	SheetContent() {

	constructor(layoutResId: Int) : this(layoutResId, null)

	constructor(contentView: View) : this(null, contentView)

	override fun createView(context: Context): View {
		layoutResId?.let { return context.inflateLayout(it) }

		return requireNotNull(contentView)
	}
}
