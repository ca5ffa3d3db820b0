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
import app.firestore.users.UserObserver
import app.firestore.users.UserSourceContext
import app.firestore.users.UserSourceFactory
import app.firestore.users.UserWriter
import app.goal.FirebaseDependencies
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
import app.home.form.FormFieldsUseCase
import app.home.initial.InitialViewModel
import app.home.photos.PhotosViewModel
import app.motivation.nav.RensaRoViewModel
import app.nav.profile.ProfileViewModel
import app.nav.steps.MeasureUseCase
import app.navigation.select.SelectItemUseCase
import app.notify.NotifyManager
import app.photo.remote.PhotoRemoteSource
import app.photo.remote.PhotoUploader
import app.register.RegisterAnonymousViewModel
import app.start.reset.ResetPasswordViewModel
import app.start.state.StartViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Firebase services and the named storage references for images
val firebaseModule = module {
    single { FirebaseAuth.getInstance() }
    single<d.e.d.l.n_2> {
        d.e.d.l.n_2.Builder()
            .setPersistenceEnabled(false)
            .build()
    }
    single<d.e.d.l.m_2> { d.e.d.l.m_2.getInstance() }
    // androidContext() resolves only if the Koin start-up supplied an Android context; otherwise
    // creating this definition throws.
    single { FirebaseAnalytics.getInstance(androidContext()) }
    single<d.e.d.s.c_2> { d.e.d.s.c_2.getInstance() }
    single<d.e.d.j.f> { d.e.d.j.f.getInstance() }
    // These four share one type and differ only by name, so an injection site must pass the same
    // named(...) string. A plain get() has no unqualified definition of this type to resolve.
    single<d.e.d.s.h_2>(named("usersGoalImages")) {
        get<d.e.d.s.c_2>().getReference("usersGoalImages")
    }
    single<d.e.d.s.h_2>(named("avatarGoalImages")) {
        get<d.e.d.s.c_2>().getReference("avatarGoalImages")
    }
    single<d.e.d.s.h_2>(named("diaryImages")) {
        get<d.e.d.s.c_2>().getReference("diaryImages")
    }
    single<d.e.d.s.h_2>(named("stockImages")) {
        get<d.e.d.s.c_2>().getReference("stockImages")
    }
    single<d.e.b.a.b.a.d.a> { d.e.b.a.b.a.d.a(androidContext()) }
}

/**
 * Definitions are created lazily on first lookup, so their order here does not matter. A missing
 * dependency shows up only when something first resolves it.
 */
val useCaseModule = module {
    single { LoginUseCase(get()) }
    single { GoogleAuthUseCase(get()) }
    single { CredentialsRepository(get()) }
    single { FirebaseDependencies(get(), get(), get()) }
    single { GoalDependencies(get(), get()) }
    single { ObserveGoalUseCase(get(), get(), get()) }
    single { GoalUpdater(get(), get()) }
    single { FirestoreAuthHolder(get()) }
    single { FirestoreHolder(get()) }
    single { StepSourceContext(get()) }
    single { StepWriter(get()) }
    single { GoalProgressWriter(get()) }
    single { DiaryAuthContext(get(), get(), get()) }
    single { DiaryDependencies(get(), get()) }
    single { QuestionsContext(get()) }
    single { ObserveProgressUpdatesUseCase(get(), get(), get()) }
    single { DiaryStoreContext(get(), get()) }
    single { FirestoreContext(get(), get(), get()) }
    single { FirestoreLoggerConfig(get(), get()) }
    single { FirestoreDependencies(get(), get(), get()) }
    single { FirestoreLoggerHolder(get(), get()) }
    // Binds FirestoreAndLogger to the FirestoreLoggerHolder singleton, so both types resolve to
    // one shared instance.
    single<FirestoreAndLogger> { get<FirestoreLoggerHolder>() }
    single { DiaryQueryContext(get(), get()) }
    // Builds its own GoalUpdater, so whoever asks for GoalContext gets a different instance from
    // whoever asks for GoalUpdater.
    single<GoalContext> { GoalUpdater(get(), get()) }
    // Builds its own UserRepository, separate from the one bound to UserRepository below. The two
    // instances hold no shared state.
    single<UserAuthContext> { UserRepository(get()) }
    single { PhotoRemoteSource(get()) }
    single { PhotoUploader(get()) }
    single { UserRepository(get()) }
    single { FilterPreferences(get(), get()) }
    single { UserObserver(get(), get()) }
    single { UserWriter(get()) }
    single { UserSourceContext(get()) }
    single { UserSourceFactory(get(), get(), get()) }
    single { FirestoreAuthContext(get()) }
}

val commonModules = module {
    single { GoalDetailsSectionMapper() }
    single { AnalyticsLogger(get()) }
    single { ServerTimeProvider() }
    single { UserSession(get()) }
    single { NotifyManager(androidContext()) }
    // Bound explicitly as SharedPreferences, so get() resolves for parameters of that interface
    // type.
    single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(androidContext()) }
}

val uiModule = module {
    // Each viewModel definition gives one instance per owner's ViewModelStore, kept across
    // configuration changes.
    viewModel { HomeViewModel(get()) }
    viewModel { StartViewModel(get()) }
    viewModel { HomeSharedViewModel(get()) }
    viewModel { LoginViewModel(get()) }
    // Every get() resolves by the constructor parameter's type. A new constructor parameter needs
    // another get() here, and a qualified type needs get(named(...)).
    viewModel { GoalsViewModel(get(), get(), get(), get(), get(), get(),get(), get(),
        get(),get(), get(),get()) }
    // Declared with viewModel, so these are owner-scoped like the view models rather than app-wide
    // singletons.
    viewModel { FormFieldsUseCase(get()) }
    viewModel { SelectItemUseCase(get()) }
    viewModel { MeasureUseCase(get()) }
    viewModel { GoalDetailsViewModel(get(), get(), get(), get(), get(), get(),
        get(), get(),get(), get ()) }
    viewModel { DiaryViewModel(get(), get(), get(),
        get(), get(),get(), get()) }
    viewModel { ProgressViewModel(get(),
        get(), get(),get(), get()) }
    viewModel { RensaRoViewModel(get(),
        get(), get(), get(), get(), get(), get()) }
    viewModel { ResetPasswordViewModel(get(), get(), get()) }
    viewModel { PhotosViewModel(get()) }
    viewModel { ProfileViewModel(get(), get(), get(), get(),
        get(), get(), get()) }
    viewModel { InitialViewModel(get(), get(),
        get(), get()) }
    viewModel { RegisterAnonymousViewModel(get(), get(), get()) }
}
