/*
 * Wraps a list of insurance items so they travel as one value.
 */
package app.insurance

internal class InsuranceItemList(val items: List<InsuranceItem>)
