/*
 * Value pair naming a record by its segment and record indices.
 */
package app.selection

public class SelectedTarget(
    val segmentIndex: Int, val recordIndex: Int
)
