/*
 * Builds a table view in code from an AdditionalVelnoNor. Each entry of its table list becomes a
 * TableRow made of one title view followed by one view per column, and a delimiter view is
 * inflated between consecutive rows. Every child view comes from a generated binding class whose
 * static inflate method is looked up by reflection once per VelnoNorView. That method is wrapped
 * in a small function object that TitleBinder, CeilBinder and the delimiter step call for each
 * view. The whole table is built during construction: row 0 gets the top title and header cells,
 * the last row gets the bottom title, and other rows get middle titles.
 */
package app.velnoNor.binding

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import app.viewbinding.InflatingViewBindingDelegate
import app.content2.AdditionalVelnoNor
import app.content2.AdditionalVelnoNor.Col as AdditionalFaresColumn
import icons.CeilIcons
import java.lang.reflect.Method
import ru.zenvinex.core.main.utils.findTextView
import ru.zenvinex.fares_table.databinding.VelnoNorCeilBinding
import ru.zenvinex.fares_table.databinding.VelnoNorHeaderBinding
import ru.zenvinex.fares_table.databinding.VelnoNorImageCeilBinding
import ru.zenvinex.fares_table.databinding.VelnoNorTiltleBottomBinding
import ru.zenvinex.fares_table.databinding.VelnoNorTiltleMiddleBinding
import ru.zenvinex.fares_table.databinding.VelnoNorTiltleTopBinding
import ru.zenvinex.fares_table.databinding.VelnoNorViewAdditionalTableBinding
import ru.zenvinex.fares_table.databinding.VelnoNorViewTableDelimiterBinding

/**
 * Has no constructor taking an AttributeSet, which is why the lint check for view constructors is
 * suppressed; it can only be created from code with a Context and the table data.
 */
@SuppressLint("ViewConstructor")
internal class VelnoNorView(
    context: Context,
    table: AdditionalVelnoNor,
) : TableLayout(context) {
    /**
     * The rows are added to this binding's velnoNor. The delegate is created before
     * delimiterInflater because of declaration order.
     */
    private val faresBinding by
        InflatingViewBindingDelegate(VelnoNorViewAdditionalTableBinding::class.java)

    // Prefers inflate(LayoutInflater, ViewGroup, Boolean), falls back to inflate(LayoutInflater, ViewGroup)
    private val delimiterInflater = run {
        // getMethod signals absence by throwing NoSuchMethodException rather than returning null,
        // so the catch turns a missing overload into null for the elvis chain below.
        val method = try {
            VelnoNorViewTableDelimiterBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        if (method != null) {
            // Wrapping the Method lets populateRows call the result like a plain function of the
            // parent ViewGroup.
            DelimiterInflaterWithAttach(method)
        } else {
            null
        }
    } ?: run {
        // Runs only when the first block produced null, through the elvis operator.
        val method = try {
            VelnoNorViewTableDelimiterBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        if (method != null) {
            // If neither overload exists, the exception is thrown while this property initializer
            // runs, so the VelnoNorView constructor fails before any row is built.
            DelimiterInflater(method)
        } else {
            null
        }
    } ?: throw Exception("No appropriate inflate method found for ${VelnoNorViewTableDelimiterBinding::class.java}")

    /**
     * Both binders resolve their inflate methods in their own initializers, so constructing them
     * here does all remaining reflection lookups up front.
     */
    private val titleBinder = TitleBinder()
    private val ceilBinder = CeilBinder()

    /**
     * Must stay after every property declaration: Kotlin runs initializers and init blocks in
     * textual order, so moving this block up would let populateRows reach fields that are still
     * unset.
     */
    init {
        populateRows(table)
    }

    /**
     * The returned binding is dropped, so the delimiter only appears if the inflate call itself
     * puts it into tableLayout; the three-argument form is called with attach set to true for that
     * reason.
     */
    private fun inflateDelimiter(tableLayout: TableLayout) {
        delimiterInflater(tableLayout)
    }

    private fun populateRows(table: AdditionalVelnoNor) {
        // lastRow is the index of the final row. For an empty table it is -1, so 0..-1 is empty
        // and nothing is added. For 3 rows it is 2, giving row, delimiter, row, delimiter, row.
        val lastRow = table.table.size - 1
        for (i in 0..lastRow) {
            // Rows and delimiters go into the inflated velnoNor, not directly into this
            // TableLayout.
            faresBinding.velnoNor.run {
                // LayoutParams resolves to TableLayout.LayoutParams through this class's
                // supertype, and each row is given MATCH_PARENT for both sizes explicitly.
                createRow(i, lastRow, table).also {
                    addView(
                        it,
                        LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
            // Delimiters only go between rows, so n rows get n-1 delimiters and a single-row table
            // gets none.
            if (i != lastRow) {
                inflateDelimiter(faresBinding.velnoNor)
            }
        }
    }

    /**
     * Each row is built with this view's own context and returned after the title and all cells
     * are attached, so it is complete before populateRows adds it.
     */
    private fun createRow(
        rowNumber: Int,
        lastRow: Int,
        table: AdditionalVelnoNor,
    ) = TableRow(context).apply {
        // rowNumber always comes from 0..lastRow, so this index stays within the list.
        val row = table.table[rowNumber]
        // Destructuring relies on the row type exposing component1 as the title string and
        // component2 as the column collection.
        val (title, cols) = row
        // The title is bound first, so it is always the row's first child and the cells follow in
        // the order of cols; an empty cols gives a row with only its title.
        titleBinder.bindTitle(this, rowNumber, lastRow, title)
        cols.forEach { ceil ->
            ceilBinder.bindCeil(this, rowNumber, ceil)
        }
    }

    private class DelimiterInflaterWithAttach(
        private val method: Method
    ) : (ViewGroup) -> VelnoNorViewTableDelimiterBinding {
        /**
         * null is the receiver because inflate is static, and true asks for the new view to be
         * added to parent during the call. Exceptions thrown inside inflate reach the caller
         * wrapped in InvocationTargetException.
         */
        override fun invoke(parent: ViewGroup) = method.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent,
            true
        ) as VelnoNorViewTableDelimiterBinding
    }

    private class DelimiterInflater(
        private val method: Method
    ) : (ViewGroup) -> VelnoNorViewTableDelimiterBinding {
        /**
         * Used only when the three-argument inflate is absent; no attach flag is passed, so
         * whether the view joins parent is left to the invoked method.
         */
        override fun invoke(parent: ViewGroup) = method.invoke(
            null,
            LayoutInflater.from(parent.context),
            parent
        ) as VelnoNorViewTableDelimiterBinding
    }

    /**
     * Holds the three cell inflaters and picks one per column: header cells for row 0, icon cells
     * for blank text below it, and text cells otherwise.
     */
    private class CeilBinder {
        /**
         * Resolved the same way as the delimiter: three-argument inflate first, two-argument
         * second, and an exception if neither exists.
         */
        private val headerInflater = run {
            val method = try {
                VelnoNorHeaderBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                HeaderInflaterWithAttach(method)
            } else {
                null
            }
        } ?: run {
            val method = try {
                VelnoNorHeaderBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                HeaderInflater(method)
            } else {
                null
            }
        } ?: throw Exception("No appropriate inflate method found for ${VelnoNorHeaderBinding::class.java}")

        /**
         * Icon-cell inflater, resolved in the same order; it is only used for cells below row 0
         * whose text is blank.
         */
        private val imageCeilInflater = run {
            val method = try {
                VelnoNorImageCeilBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                ImageCeilInflaterWithAttach(method)
            } else {
                null
            }
        } ?: run {
            val method = try {
                VelnoNorImageCeilBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                ImageCeilInflater(method)
            } else {
                null
            }
        } ?: throw Exception("No appropriate inflate method found for ${VelnoNorImageCeilBinding::class.java}")

        /**
         * Text-cell inflater; its binding exposes ceilText and ceilNotice, which bindCeil fills.
         */
        private val ceilInflater = run {
            val method = try {
                VelnoNorCeilBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                CeilInflaterWithAttach(method)
            } else {
                null
            }
        } ?: run {
            val method = try {
                VelnoNorCeilBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                CeilInflater(method)
            } else {
                null
            }
        } ?: throw Exception("No appropriate inflate method found for ${VelnoNorCeilBinding::class.java}")

        /**
         * In row 0 every cell is a header, even when its text is blank, so icons never appear in
         * the first row. Below it, text that is empty or whitespace-only selects an icon cell, and
         * any other text selects a text cell.
         */
        fun bindCeil(parent: TableRow, rowNumber: Int, ceil: AdditionalFaresColumn) {
            val ceilBinding = if (rowNumber == 0) {
                // Only ceil.text is used for headers; notice and isEnabled have no effect in row
                // 0.
                headerInflater(parent).apply {
                    root.text = ceil.text
                }
            } else {
                if (ceil.text.isBlank()) {
                    // isEnabled only matters for icon cells, where it picks one of the two
                    // CeilIcons resources; the notice of a blank-text cell is never shown.
                    imageCeilInflater(parent).also { ceilBinding ->
                        val ceilIcon = if (ceil.isEnabled) {
                            CeilIcons.enabled
                        } else {
                            CeilIcons.disabled
                        }
                        ceilBinding.root.setImageResource(ceilIcon)
                    }
                } else {
                    ceilInflater(parent).apply {
                        ceilText.text = ceil.text
                        // The notice view is made visible only for non-blank notice content;
                        // otherwise its text and visibility stay as the layout defines them.
                        if (ceil.notice.isNotBlank()) {
                            ceilNotice.text = ceil.notice
                            ceilNotice.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Zero width with weight 1 makes the cells share width by equal weight, so four cells
            // each get a quarter of the weighted space. It is set after inflation, replacing any
            // params assigned while attaching. The title view gets no weight here.
            ceilBinding.root.layoutParams = TableRow.LayoutParams(
                0,
                TableRow.LayoutParams.WRAP_CONTENT,
                1f
            )
        }

        /**
         * The cast to VelnoNorHeaderBinding fails with ClassCastException if the resolved method
         * returns another type.
         */
        private class HeaderInflaterWithAttach(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorHeaderBinding {
            /**
             * Attaching variant for header cells; the cast is checked on every call.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                true
            ) as VelnoNorHeaderBinding
        }

        /**
         * Two-argument header variant, chosen only when the three-argument lookup failed.
         */
        private class HeaderInflater(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorHeaderBinding {
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent
            ) as VelnoNorHeaderBinding
        }

        private class ImageCeilInflaterWithAttach(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorImageCeilBinding {
            /**
             * Attaching variant for icon cells, called once per blank-text cell below row 0.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                true
            ) as VelnoNorImageCeilBinding
        }

        private class ImageCeilInflater(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorImageCeilBinding {
            /**
             * Two-argument icon-cell variant, used as the fallback.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent
            ) as VelnoNorImageCeilBinding
        }

        private class CeilInflaterWithAttach(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorCeilBinding {
            /**
             * Attaching variant for text cells.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                true
            ) as VelnoNorCeilBinding
        }

        private class CeilInflater(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorCeilBinding {
            /**
             * Two-argument text-cell variant, used as the fallback.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent
            ) as VelnoNorCeilBinding
        }
    }

    /**
     * Holds the three title inflaters and selects one by row position.
     */
    private class TitleBinder {
        /**
         * Top title inflater, resolved with the same preference and failure rule as the cell
         * inflaters.
         */
        private val topInflater = run {
            val method = try {
                VelnoNorTiltleTopBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                TitleTopInflaterWithAttach(method)
            } else {
                null
            }
        } ?: run {
            val method = try {
                VelnoNorTiltleTopBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                TitleTopInflater(method)
            } else {
                null
            }
        } ?: throw Exception("No appropriate inflate method found for ${VelnoNorTiltleTopBinding::class.java}")

        /**
         * Bottom title inflater, used only for the row whose index equals lastRow, and only when
         * that row is not row 0.
         */
        private val bottomInflater = run {
            val method = try {
                VelnoNorTiltleBottomBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                TitleBottomInflaterWithAttach(method)
            } else {
                null
            }
        } ?: run {
            val method = try {
                VelnoNorTiltleBottomBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                TitleBottomInflater(method)
            } else {
                null
            }
        } ?: throw Exception("No appropriate inflate method found for ${VelnoNorTiltleBottomBinding::class.java}")

        /**
         * Middle title inflater, used for every row strictly between the first and last.
         */
        private val middleInflater = run {
            val method = try {
                VelnoNorTiltleMiddleBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                TitleMiddleInflaterWithAttach(method)
            } else {
                null
            }
        } ?: run {
            val method = try {
                VelnoNorTiltleMiddleBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            if (method != null) {
                TitleMiddleInflater(method)
            } else {
                null
            }
        } ?: throw Exception("No appropriate inflate method found for ${VelnoNorTiltleMiddleBinding::class.java}")

        fun bindTitle(parent: TableRow, rowNumber: Int, lastRow: Int, title: String) {
            // Branches are checked in order, so when a single-row table makes rowNumber and
            // lastRow both 0, the top title wins over the bottom one.
            val inflater = when (rowNumber) {
                0 -> topInflater
                lastRow -> bottomInflater
                else -> middleInflater
            }
            // The title goes into whatever findTextView returns for the binding root; the cast
            // fails if that value is not a TextView, including when it is null.
            val bind = inflater(parent)
            (bind.root.findTextView() as TextView).text = title
        }

        private class TitleTopInflaterWithAttach(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorTiltleTopBinding {
            /**
             * Attaching variant for the top title.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                true
            ) as VelnoNorTiltleTopBinding
        }

        private class TitleTopInflater(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorTiltleTopBinding {
            /**
             * Two-argument top title variant, used as the fallback.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent
            ) as VelnoNorTiltleTopBinding
        }

        private class TitleBottomInflaterWithAttach(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorTiltleBottomBinding {
            /**
             * Attaching variant for the bottom title.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                true
            ) as VelnoNorTiltleBottomBinding
        }

        private class TitleBottomInflater(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorTiltleBottomBinding {
            /**
             * Two-argument bottom title variant, used as the fallback.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent
            ) as VelnoNorTiltleBottomBinding
        }

        private class TitleMiddleInflaterWithAttach(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorTiltleMiddleBinding {
            /**
             * Attaching variant for middle titles, called for each row between the first and last.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent,
                true
            ) as VelnoNorTiltleMiddleBinding
        }

        private class TitleMiddleInflater(
            private val method: Method
        ) : (ViewGroup) -> VelnoNorTiltleMiddleBinding {
            /**
             * Two-argument middle title variant; like the others, the cast fails with
             * ClassCastException if the method returns a different type.
             */
            override fun invoke(parent: ViewGroup) = method.invoke(
                null,
                LayoutInflater.from(parent.context),
                parent
            ) as VelnoNorTiltleMiddleBinding
        }
    }
}
