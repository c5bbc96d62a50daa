/*
 * Adapter payload carrying the new availability of adding a traveller from the notebook.
 */
package app.passengers.form

import ui.adapter.delegate.AdapterPayload

class AddingFromNotebookChange(val isAvailable: Boolean) : AdapterPayload
