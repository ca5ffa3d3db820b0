/*
 * View state contract whose key and log text default to toString().
 */
package app.base

interface ViewState{
	fun getKey(): String = toString()

	fun toLogString(): String = getKey()
}
