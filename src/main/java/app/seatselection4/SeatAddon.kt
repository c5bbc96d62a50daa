/*
 * Common type for seat list items, each carrying a String id through Identifiable.
 */
package app.seatselection4

import app.locale2.Identifiable

interface SeatAddon : Identifiable<String>
