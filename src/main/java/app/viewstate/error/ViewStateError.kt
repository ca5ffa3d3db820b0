package app.viewstate.error

/**
 * Error raised when emitting a ViewState fails
 */
class ViewStateError(cause: Throwable)
    : Error("Error while emitting ViewState. Implement onErrorReturn() and provide default Error ViewState", cause)
