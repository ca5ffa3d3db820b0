/*
 * Outcomes of a registration: success, cancellation, or an error.
 */
package app.account

sealed class RegisterResponse {
    object Ok: RegisterResponse()
    object Canceled: RegisterResponse()
    data class Error(val throwable: Throwable): RegisterResponse()
}
