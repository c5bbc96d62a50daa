/*
 * Diff payload holding the newer model's weight, which may be null.
 */
package app.animal.ui

class WeightChange(val weight: Int?) : Change
