/*
 * Koin factory for StepsViewModel. It joins two caller-supplied values with four scope bindings:
 * the Firestore auth holder, the Firestore holder, a StepWriter and a GoalProgressWriter.
 */
package app.di

import app.firestore.steps.FirestoreAuthHolder
import app.firestore.steps.FirestoreHolder
import app.firestore.steps.StepWriter
import app.goal.GoalProgressWriter
import app.nav.steps.StepsViewModel
import eu.lordarix.goalsmvi.model.enums.MeasureType
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StepsViewModelFactory: Function2<Scope, DefinitionParameters, StepsViewModel> {
    /**
     * Passing fewer than two injection parameters makes the index lookups throw before any scope
     * dependency is resolved.
     */
    override fun invoke(scope: Scope, args: DefinitionParameters): StepsViewModel {
        // Needs two injection parameters in this order: a String at index 0 and a MeasureType at
        // index 1. The rest are positional and come from scope.
        return StepsViewModel(
            args.component1<String>(),
            args.get<MeasureType>(1),
            scope.get<FirestoreAuthHolder>(),
            scope.get<FirestoreHolder>(),
            scope.get<StepWriter>(),
            scope.get<GoalProgressWriter>()
        )
    }
}
