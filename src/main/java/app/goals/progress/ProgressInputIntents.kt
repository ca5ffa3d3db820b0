/*
 * An InputIntents implementation that has no members of its own.
 */
package app.goals.progress

import app.base.InputIntents

class ProgressInputIntents : InputIntents
