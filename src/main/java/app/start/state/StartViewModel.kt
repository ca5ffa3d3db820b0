/*
 * Aliases the start screen's types to the initial home types.
 */
package app.start.state

import app.home.initial.InitialIntent
import app.home.initial.InitialViewModel
import app.home.initial.InitialViewState

/**
 * The start screen takes no input and shows no state of its own: the initial view model serves it.
 */
typealias StartViewModel = InitialViewModel
/**
 * Changes to the initial types apply here too.
 */
typealias StartViewState = InitialViewState
typealias StartInputIntents = InitialIntent
