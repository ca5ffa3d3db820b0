/*
 * Marker type for the intents a BaseViewModel exposes; it has no members.
 */
package app.base

interface InputIntents
