/*
 * Declares a parameter-map type that adds no members to ParamsBase.
 */
package app.params

abstract class ReturnParams : ParamsBase()
