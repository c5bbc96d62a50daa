/*
 * Payload that carries a pet row's new description text to the adapter.
 */
package app.animal.ui

class DescriptionChange(val description: String) : Change
