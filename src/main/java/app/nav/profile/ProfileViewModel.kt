/*
 * Builds the profile screen state by merging several partial-state streams and folding them with
 * ProfileReducer into one ProfileViewState. The streams are user updates, the list items, a
 * loading flag, photo upload statuses and a periodic timer. Intents from the view drive
 * navigation, sign-out, account deletion and one-shot events that the view reacts to. The latest
 * observed user is kept in a field so that a later list click can open the edit form prefilled
 * with the current value.
 */
package app.nav.profile

import android.content.Context
import androidx.navigation.ActionOnlyNavDirections
import app.base.BaseViewModel
import app.data.EmittedEvent
import io.reactivex.rxkotlin.addTo
import app.extensions.emit
import app.firestore.users.DeleteUserUseCase
import app.firestore.users.ObserveUserResponse
import app.firestore.users.UserObserver
import app.firestore.users.UpdateUserUseCase
import app.profile.list.ProfileListItemModel
import app.photo.remote.PhotoUploader
import app.upload.rx.UploadStatus
import com.google.firebase.auth.FirebaseAuth
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.UserData
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ProfileViewModel(
    observeUserUseCase: UserObserver,
    private val appContext: Context,
    private val auth: FirebaseAuth,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val uploadUserPhotoUseCase: PhotoUploader,
    private val updateUserUseCase: UpdateUserUseCase
) : BaseViewModel<ProfileViewState, ProfileIntents>() {

	
	/**
	 * Set from the doOnNext in userUpdates and null until the first User response arrives, so edit
	 * clicks made before then do nothing.
	 */
	private var user: UserData? = null

	
	override val intents: ProfileIntents = ProfileIntents()

	
	init {
		// Only User responses pass the filter and other responses are dropped. There is no sharing
		// operator, so each later use of userUpdates subscribes to this chain on its own and the
		// doOnNext runs once per subscription.
		val userUpdates = observeUserUseCase.observe()
            .filter { it is ObserveUserResponse.User }
            .map { (it as ObserveUserResponse.User).user }
            .doOnNext { user = it }

        intents.apply {
            listItemClicks.subscribe { item ->
                when (item.id) {
                    "NAME", "MISSION", "VALUES" -> user?.let { editField(item.id, it) }
                    "LOGOUT" -> {
                        // Clearing first cancels every subscription added to disposables,
                        // including this click listener, before the session ends.
                        disposables.clear()
                        auth.signOut()
                        navigateToStart()
                    }
                    "CREATE_ACCOUNT" -> navigate(ActionOnlyNavDirections(R.id.registerAnonymousFragment))
                    "DELETE" -> events.emit(EmittedEvent.of(EVENT_DELETE_ACCOUNT))
                }
            }.addTo(disposables)

            deleteConfirmed.subscribe {
                // The delete subscription is added only after clearing, so it is the one left
                // running, and navigation happens when the delete emits.
                disposables.clear()
                deleteUserUseCase.delete().subscribe { navigateToStart() }
                    .addTo(disposables)
            }.addTo(disposables)

            pickPhotoClicks.subscribe {
                events.emit(EmittedEvent.of(EVENT_ADD_AVATAR))
            }.addTo(disposables)
        }

		
		// flatMap lets several uploads run at once and interleave their statuses. startWith gives
		// the reducer an initial upload state before any file is picked.
		val uploadStates = intents.photoFiles.flatMap { uploadUserPhotoUseCase.upload(it) }.doOnNext { status ->
            // A finished upload is stored as the user's avatar
            if (status is UploadStatus.Success)
                updateUserUseCase.updateAvatar(status.path)
        }.map<ProfilePartialViewState> { ProfilePartialViewState.PhotoUploadStatus(it) }
            .startWith(ProfilePartialViewState.PhotoUploadInitial)

        val photoStates = userUpdates.map { ProfilePartialViewState.ProfilePhoto(it.photoUrl) }
        // Anonymous users only get the account actions
        val listStates = auth.currentUser?.takeIf { it.isAnonymous }?.let {
            val message = appContext.getString(R.string.profile_message_anonymous)
            val create = appContext.getString(R.string.profile_create_an_account)
            val delete = appContext.getString(R.string.profile_delete_account)
            Observable.just(
                ProfilePartialViewState.ListItems(
                    listOf(
                        ProfileListItemModel.Message(
                            "ANONYMOUS",
                            message,
                            true
                        ),
                        ProfileListItemModel.PrimaryButton(
                            "CREATE_ACCOUNT",
                            create
                        ),
                        ProfileListItemModel.SecondaryButton(
                            "DELETE",
                            delete
                        )
                    )
                )
            )
        } ?: userUpdates.map {
            // Labels are read from resources again on each update, alongside the latest name,
            // mission and values.
            val nameLabel = appContext.getString(R.string.profile_label_name)
            val name = it.name
            val missionLabel = appContext.getString(R.string.profile_label_mission)
            val mission = it.mission
            val valuesLabel = appContext.getString(R.string.profile_label_values)
            val values = it.values
            val logout = appContext.getString(R.string.profile_log_out)
            val delete = appContext.getString(R.string.profile_delete_account)
            ProfilePartialViewState.ListItems(
                listOf(
                    ProfileListItemModel.Value(
                        "NAME",
                        nameLabel,
                        name
                    ),
                    ProfileListItemModel.Value(
                        "MISSION",
                        missionLabel,
                        mission
                    ),
                    ProfileListItemModel.Value(
                        "VALUES",
                        valuesLabel,
                        values
                    ),
                    ProfileListItemModel.PrimaryButton(
                        "LOGOUT",
                        logout
                    ),
                    ProfileListItemModel.SecondaryButton(
                        "DELETE",
                        delete
                    )
                )
            )
        }

        // The sources are merged, so partial states arrive in whatever order they are emitted. The
        // timer starts after 10 seconds and then fires every second on the main thread.
        val partialStates = Observable.mergeArray(
            photoStates,
            listStates,
            userUpdates.map { ProfilePartialViewState.Loading(false) }
                .startWith(ProfilePartialViewState.Loading(true)),
            uploadStates,
            // Lets the reducer clear a finished upload status, as on the photos screen
            Observable.interval(10, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map { ProfilePartialViewState.Timer }
        )

        // The seed state is loading, with no photo, no items and no upload status. Each partial
        // state is reduced against the previous full state.
        partialStates.scan(ProfileViewState(true, null, emptyList(), null), ProfileReducer).emitAsViewState()
	}

	
	/**
	 * Maps a list item id to a form action carrying the field's current value. An unknown id
	 * yields null, and nothing is navigated.
	 */
	private fun editField(id: String, user: UserData) {
		val action = when (id) {
			"NAME"   -> ActionProfileToForm(FormFieldsArguments.EditProfileName(user.name), null)
			"MISSION" -> ActionProfileToForm(FormFieldsArguments.EditProfileMission(user.mission), null)
			"VALUES" -> ActionProfileToForm(FormFieldsArguments.EditProfileValues(user.values), null)
			else      -> null
		}
		
		if (action != null) navigate(action)
	}

    /**
     * Event codes emitted through events: 1 asks the view to confirm account deletion, and 2 asks
     * it to pick an avatar photo.
     */
    companion object {
        const val EVENT_DELETE_ACCOUNT = 1
        const val EVENT_ADD_AVATAR = 2
    }
}
