package app.viewstate.error

/**
 * Error with a message
 */
class MessageException(val errorMessage: String) : Throwable(errorMessage)
