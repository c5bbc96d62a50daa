package designsystem.input

import androidx.compose.ui.graphics.Shape

/** How an AppInput is drawn: the outline's shape. */
class InputStyle(val shape: Shape)
