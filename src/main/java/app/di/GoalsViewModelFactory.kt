/*
 * Koin factory that assembles a GoalsViewModel from seven scope bindings: goal observation, shared
 * and filter preferences, Firebase auth, and the user observe, read and write use cases.
 */
package app.di

import android.content.SharedPreferences
import app.account.UserRepository
import app.filter.prefs.FilterPreferences
import app.firestore.users.UserObserver
import app.firestore.users.GetCurrentUserUseCase
import app.goal.ObserveGoalsUseCase
import app.goals.home.GoalsViewModel
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a GoalsViewModel from scope definitions only, and args is ignored. Each scope.get fails
 * when its type has no definition in scope.
 */
object GoalsViewModelFactory: Function2<Scope, DefinitionParameters, GoalsViewModel> {
    /**
     * Lookups run in argument order, and the first one that fails aborts construction. All seven
     * types must have definitions reachable from the scope this factory runs in.
     */
    override fun invoke(scope: Scope, args: DefinitionParameters): GoalsViewModel {
        // Named arguments make the order here irrelevant.
        return GoalsViewModel(
            observeGoalsUseCase = scope.get<ObserveGoalsUseCase>(),
            sharedPreferences = scope.get<SharedPreferences>(),
            filtersPreferencesUseCase = scope.get<FilterPreferences>(),
            firebaseAuth = scope.get<FirebaseAuth>(),
            observeUserUseCase = scope.get<UserObserver>(),
            getCurrentUserUseCase = scope.get<GetCurrentUserUseCase>(),
            writeUserUseCase = scope.get<UserRepository>()
        )
    }
}
