/*
 * Outcomes of a login attempt, separating credential errors from other failures.
 */
package app.account

sealed class LoginResponse {
    object Ok: LoginResponse()
    object Canceled: LoginResponse()
    data class CredentialError(val throwable: Throwable): LoginResponse()
    data class OtherError(val throwable: Throwable): LoginResponse()
}
