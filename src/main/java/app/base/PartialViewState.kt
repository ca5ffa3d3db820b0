package app.base

/**
 * Marker for the partial states a ViewStateTransformer folds into the next view state.
 */
interface PartialViewState
