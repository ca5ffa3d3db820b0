/*
 * Koin definition that assembles a FormViewModel from one caller argument and eleven scope
 * lookups. The lookups are passed as named arguments, so their order in the call does not have to
 * follow the constructor. Each get names its type explicitly, and several of those types, such as
 * FirestoreLoggerHolder and DiaryStoreContext, are ones the factories beside it construct.
 */
package app.di

import app.data.firestore.FirestoreDependencies
import app.data.firestore.FirestoreLoggerHolder
import app.diary2.DiaryDependencies
import app.diary2.DiaryStoreContext
import app.firestore.questions.FirestoreContext
import app.firestore.steps.StepSourceContext
import app.firestore.steps.StepWriter
import app.firestore.users.UserWriter
import app.goal.GoalDependencies
import app.goal.GoalUpdater
import app.home.form.FormViewModel
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a FormViewModel for one form. The FormFieldsArguments come from the injection call,
 * and everything else comes from scope.
 */
object FormViewModelFactory: Function2<Scope, DefinitionParameters, FormViewModel> {
    override fun invoke(scope: Scope, args: DefinitionParameters): FormViewModel {
        // component1 reads the first injected parameter, so the caller must pass a
        // FormFieldsArguments there. androidContext() needs a context registered when Koin was
        // started.
        return FormViewModel(
            arguments = args.component1<FormFieldsArguments>(),
            goalDependencies = scope.get<GoalDependencies>(),
            goalUpdater = scope.get<GoalUpdater>(),
            stepSourceContext = scope.get<StepSourceContext>(),
            stepWriter = scope.get<StepWriter>(),
            diaryDependencies = scope.get<DiaryDependencies>(),
            diaryStoreContext = scope.get<DiaryStoreContext>(),
            firestoreContext = scope.get<FirestoreContext>(),
            firestoreDependencies = scope.get<FirestoreDependencies>(),
            firestoreLoggerHolder = scope.get<FirestoreLoggerHolder>(),
            userWriter = scope.get<UserWriter>(),
            context = scope.androidContext()
        )
    }
}
