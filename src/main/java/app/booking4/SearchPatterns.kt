/*
 * Holds the regex fragment for each search-link field and the four field sequences that
 * LinkSearchParser matches against.
 */
package app.booking4

internal object SearchPatterns {
	/**
	 * This is the cabin letter that is handed to CabinClass2.fromLetterCode.
	 */
	val cabinPattern = GroupPatternHelper.Group2("Y|C|F")
	/**
	 * Each passenger count is a single digit, so it ranges from 0 to 9.
	 */
	val adultsPattern = GroupPatternHelper.Group2("\\d")
	val childrenPattern = GroupPatternHelper.Group2("\\d")
	val infantsPattern = GroupPatternHelper.Group2("\\d")
	/**
	 * Location codes are three word characters.
	 */
	val originPattern = GroupPatternHelper.Group2("\\w\\w\\w")
	val destinationPattern = GroupPatternHelper.Group2("\\w\\w\\w")
	/**
	 * Two digits and three letters, as in 05MAR, fit the ddMMM format in LinkSearchParser.
	 */
	val outboundDatePattern = GroupPatternHelper.Group2("\\d\\d\\w\\w\\w")
	val returnDatePattern = GroupPatternHelper.Group2("\\d\\d\\w\\w\\w")
	
	/**
	 * Parsers look up values by these shared instances, so every field keeps its own instance even
	 * where the regexes are the same.
	 */
	val allGroup = GroupPatternHelper(
		cabinPattern,
		adultsPattern,
		childrenPattern,
		infantsPattern,
		outboundDatePattern,
		originPattern,
		destinationPattern,
		returnDatePattern
	)
	
	val outboundOnlyGroup = GroupPatternHelper(
		cabinPattern,
		adultsPattern,
		childrenPattern,
		infantsPattern,
		outboundDatePattern,
		originPattern,
		destinationPattern
	)
	
	/**
	 * The short sets have no cabin or passenger groups.
	 */
	val returnGroup = GroupPatternHelper(
		outboundDatePattern,
		originPattern,
		destinationPattern,
		returnDatePattern
	)
	
	val outboundGroup = GroupPatternHelper(
		outboundDatePattern,
		originPattern,
		destinationPattern
	)
}
