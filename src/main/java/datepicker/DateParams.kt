/*
 * Holds optional minimum, maximum and initial dates for the picker.
 */
package datepicker

import java.util.Date

class DateParams(val minDate: Date?, val maxDate: Date?, val dateToSet: Date?)
