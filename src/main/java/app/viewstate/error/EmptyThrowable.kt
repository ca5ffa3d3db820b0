/*
 * A Throwable with no message or cause, carrying no data.
 */
package app.viewstate.error

class EmptyThrowable : Throwable()
