/*
 * Private enum of three screen states, visible only inside this file.
 */
package app.inject

private enum class ScreenState {
  LOADING, READY, ERROR
}
