/*
 * Configures the picker dialog: title, fixed or per-date subtitle, confirm callback, delete button
 * and date bounds.
 */
package datepicker

import java.util.Date

class DatePickerParams(
        val title: String?,
        val subtitle: String?,
        val onDateConfirmed: ((Date?) -> Unit)?,
        val onNeedSubtitleChanged: ((Date) -> String?)?,
        val isDeleteButtonVisible: Boolean,
        val dateParams: DateParams?
)
