/*
 * Declares the Koin dependency graph as four modules: Firebase services, use cases and data
 * sources, shared helpers, and screen view models. Each single binding yields one instance per
 * Koin container, created lazily on first request. Each viewModel binding yields an instance
 * scoped to the requesting ViewModel owner. Most bindings take their construction lambda from a
 * named factory object passed as definition, and that lambda resolves its own dependencies with
 * get() only when the type is first asked for. Because resolution is lazy, the order of lines
 * inside a module does not matter, but any requested type with no binding in the loaded modules
 * throws at the moment it is requested.
 */
package app.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.account.CredentialsRepository
import app.account.GoogleAuthUseCase
import app.account.LoginUseCase
import app.account.UserAuthContext
import app.account.UserRepository
import app.analytics.AnalyticsLogger
import app.auth.login.LoginViewModel
import app.data.ServerTimeProvider
import app.data.UserSession
import app.data.firestore.FirestoreAndLogger
import app.data.firestore.FirestoreDependencies
import app.data.firestore.FirestoreLoggerConfig
import app.data.firestore.FirestoreLoggerHolder
import app.diary.DiaryViewModel
import app.diary2.DiaryAuthContext
import app.diary2.DiaryDependencies
import app.diary2.DiaryQueryContext
import app.diary2.DiaryStoreContext
import app.filter.prefs.FilterPreferences
import app.firestore.questions.FirestoreAuthContext
import app.firestore.questions.FirestoreContext
import app.firestore.questions.QuestionsContext
import app.firestore.steps.FirestoreAuthHolder
import app.firestore.steps.FirestoreHolder
import app.firestore.steps.StepSourceContext
import app.firestore.steps.StepWriter
import app.firestore.users.DeleteUserUseCase
import app.firestore.users.UpdateUserUseCase
import app.firestore.users.UserObserver
import app.firestore.users.UserSourceContext
import app.firestore.users.GetCurrentUserUseCase
import app.firestore.users.UserWriter
import app.goal.ObserveGoalsUseCase
import app.goal.GoalContext
import app.goal.GoalDependencies
import app.goal.GoalProgressWriter
import app.goal.GoalUpdater
import app.goal.ObserveGoalUseCase
import app.goal.ObserveProgressUpdatesUseCase
import app.goal.details.mapping.GoalDetailsSectionMapper
import app.goaldetails.GoalDetailsViewModel
import app.goals.home.GoalsViewModel
import app.goals.progress.ProgressViewModel
import app.home.activity.HomeSharedViewModel
import app.home.activity.HomeViewModel
import app.home.form.FormViewModel
import app.home.initial.InitialViewModel
import app.home.photos.PhotosViewModel
import app.motivation.nav.RensaRoViewModel
import app.nav.profile.ProfileViewModel
import app.nav.steps.StepsViewModel
import app.navigation.select.SelectViewModel
import app.notify.NotifyManager
import app.photo.remote.PhotoRemoteSource
import app.photo.remote.PhotoUploader
import app.register.RegisterAnonymousViewModel
import app.start.reset.ResetPasswordViewModel
import app.start.state.StartViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import eu.lordarix.goalsmvi.ui.home.allsteps.AllStepsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Firebase services and the named storage references for images
val firebaseModule = module {
    // The bound type is whatever FirebaseAuthFactory's lambda returns, so consumers must request
    // it by that exact type.
    single(definition = FirebaseAuthFactory)
    // The explicit type argument lets any definition fetch this with
    // get<FirebaseFirestoreSettings>(). With persistence off, Firestore keeps no on-disk cache, so
    // reads that use these settings cannot be served from offline copies.
    single<FirebaseFirestoreSettings> {
        FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()
    }
    single(definition = FirestoreInstanceFactory)
    single(definition = FirebaseAnalyticsFactory)
    // The lambda returns the default FirebaseStorage instance, which the four named references
    // below obtain through get<FirebaseStorage>().
    single { FirebaseStorage.getInstance() }
    single(definition = DatabaseFactory)
    // All four image references share the type StorageReference, so each needs its own named
    // qualifier. A consumer must ask with the same name, e.g. get(named("diaryImages")), because
    // an unqualified get<StorageReference>() matches none of them. The qualifier string and the
    // storage path are kept identical in each binding.
    single<StorageReference>(named("usersGoalImages")) {
        get<FirebaseStorage>().getReference("usersGoalImages")
    }
    single<StorageReference>(named("avatarGoalImages")) {
        get<FirebaseStorage>().getReference("avatarGoalImages")
    }
    single<StorageReference>(named("diaryImages")) {
        get<FirebaseStorage>().getReference("diaryImages")
    }
    single<StorageReference>(named("stockImages")) {
        get<FirebaseStorage>().getReference("stockImages")
    }
    single(definition = GoogleSignInFactory)
}

/**
 * Every binding here is a singleton, so these repositories, holders, contexts and writers are
 * shared by all consumers in the container rather than rebuilt for each screen.
 */
val useCaseModule = module {
    single(definition = LoginUseCaseFactory)
    single(definition = GoogleAuthUseCaseFactory)
    single(definition = CredentialsRepositoryFactory)
    single(definition = ObserveGoalsUseCaseFactory)
    single(definition = GoalDependenciesFactory)
    single(definition = ObserveGoalUseCaseFactory)
    single(definition = GoalUpdaterFactory)
    single(definition = FirestoreAuthHolderFactory)
    single(definition = FirestoreHolderFactory)
    single(definition = StepSourceContextFactory)
    single(definition = StepWriterFactory)
    single(definition = GoalProgressWriterFactory)
    single(definition = DiaryAuthContextFactory)
    single(definition = DiaryDependenciesFactory)
    single(definition = QuestionsContextFactory)
    single(definition = ObserveProgressUpdatesUseCaseFactory)
    single(definition = DiaryStoreContextFactory)
    single(definition = FirestoreContextFactory)
    single(definition = FirestoreLoggerConfigFactory)
    single(definition = FirestoreDependenciesFactory)
    single(definition = FirestoreLoggerHolderFactory)
    single(definition = FirestoreAndLoggerFactory)
    single(definition = DiaryQueryContextFactory)
    single(definition = GoalContextFactory)
    single(definition = UserAuthContextFactory)
    single(definition = PhotoRemoteSourceFactory)
    single(definition = PhotoUploaderFactory)
    single(definition = UserRepositoryFactory)
    single(definition = FilterPreferencesFactory)
    single(definition = UserObserverFactory)
    single(definition = UserWriterFactory)
    single(definition = UserSourceContextFactory)
    single(definition = GetCurrentUserUseCaseFactory)
    single(definition = FirestoreAuthContextFactory)
    // Each get() is resolved by the type of the matching constructor parameter, so all three
    // parameter types must be bound. If any one is missing, Koin throws when this use case is
    // first requested.
    single { DeleteUserUseCase(get(), get(), get()) }
    single { UpdateUserUseCase(get(), get(), get()) }
}

/**
 * Shared helpers used across features, each held as a single instance.
 */
val commonModules = module {
    single(definition = GoalDetailsSectionMapperFactory)
    single(definition = AnalyticsLoggerFactory)
    single(definition = ServerTimeProviderFactory)
    single(definition = UserSessionFactory)
    single(definition = NotifyManagerFactory)
    // The explicit type argument registers the result under SharedPreferences, so consumers
    // resolve it by that interface rather than by the factory's concrete return type.
    single<SharedPreferences>(definition = DefaultPreferencesFactory)
}

/**
 * Declared with viewModel rather than single, so each Activity or Fragment gets an instance held
 * in its own ViewModelStore. That instance survives configuration changes and is cleared with its
 * owner instead of living for the whole app.
 */
val uiModule = module {
    viewModel(definition = HomeViewModelFactory)
    viewModel(definition = StartViewModelFactory)
    viewModel(definition = HomeSharedViewModelFactory)
    viewModel(definition = LoginViewModelFactory)
    viewModel(definition = GoalsViewModelFactory)
    viewModel(definition = FormViewModelFactory)
    viewModel(definition = SelectViewModelFactory)
    viewModel(definition = StepsViewModelFactory)
    viewModel(definition = GoalDetailsViewModelFactory)
    viewModel(definition = DiaryViewModelFactory)
    viewModel(definition = ProgressViewModelFactory)
    viewModel(definition = RensaRoViewModelFactory)
    viewModel(definition = ResetPasswordViewModelFactory)
    viewModel(definition = PhotosViewModelFactory)
    viewModel(definition = ProfileViewModelFactory)
    viewModel(definition = RegisterAnonymousViewModelFactory)
    // AllStepsViewModel has no constructor arguments, so the lambda builds it directly without
    // resolving anything from the graph.
    viewModel { AllStepsViewModel() }
}
