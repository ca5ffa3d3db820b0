package app.base

/**
 * Upper bound for the state type a BaseViewModel publishes.
 */
interface ViewState{
	fun getKoin(): String = toString()

	fun toLogString(): String = getKoin()
}
