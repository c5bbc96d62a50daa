package ru.zenvinex.core.main.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children

/** This view when it is a TextView, else the first TextView among its descendants; null when none is. */
fun View.findTextView(): View? = when (this) {
    is TextView -> this
    is ViewGroup -> children.firstNotNullOfOrNull { it.findTextView() }
    else -> null
}
