package app.viewstate.error

/**
 * Raised when a Firebase user is needed and nobody is signed in.
 */
class NotLoggedInException : Throwable()
