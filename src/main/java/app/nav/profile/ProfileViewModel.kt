package app.nav.profile

import android.content.Context
import app.base.BaseViewModel
import app.data.EmittedEvent
import io.reactivex.rxkotlin.addTo
import app.extensions.emit
import app.firestore.users.DeleteUserUseCase
import app.firestore.users.ObserveUserResponse
import app.firestore.users.ObserveUserUseCase
import app.firestore.users.UpdateUserUseCase
import app.profile.list.ProfileListItemModel
import app.photo.remote.UploadUserPhotoUseCase
import app.upload.rx.UploadStatus
import com.google.firebase.auth.FirebaseAuth
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.UserData
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import io.reactivex.Observable

class ProfileViewModel(
    observeUserUseCase: ObserveUserUseCase,
    private val appContext: Context,
    private val auth: FirebaseAuth,
    private val deleteUserUseCase: DeleteUserUseCase,
    private val uploadUserPhotoUseCase: UploadUserPhotoUseCase,
    private val updateUserUseCase: UpdateUserUseCase
) : BaseViewModel<ProfileViewState, ProfileInputIntents>() {

	
	/**
	 * Latest user from the observed updates. It stays null until the first one arrives, and edit
	 * clicks are ignored until then.
	 */
	private var user: UserData? = null

	
	override val intents: ProfileInputIntents = ProfileInputIntents()

	
	init {
		val userUpdates = observeUserUseCase.observe()
            .a { it is ObserveUserResponse.User }
            .c { (it as ObserveUserResponse.User).user }
            .a { user = it }

        intents.apply {
            // The ids matched here must equal the ids given to the list items below, or a click
            // does nothing.
            itemClicks.b { item ->
                when (item.id) {
                    "NAME", "MISSION", "VALUES" -> user?.let { editField(item.id, it) }
                    "LOGOUT" -> {
                        disposables.a()
                        auth.d()
                        navigateToStart()
                    }
                    "CREATE_ACCOUNT" -> { }
                    "DELETE" -> events.emit(EmittedEvent.of(EVENT_DELETE_ACCOUNT))
                }
            }.addTo(disposables)

            // Deletion only starts on a deleteConfirmed intent. A DELETE click just emits
            // EVENT_DELETE_ACCOUNT and deletes nothing.
            deleteConfirmed.b {
                disposables.a()
                deleteUserUseCase.delete().a { navigateToStart() }
                    .addTo(disposables)
            }.addTo(disposables)

            addAvatar.b {
                events.emit(EmittedEvent.of(EVENT_ADD_AVATAR))
            }.addTo(disposables)
        }

		
		val uploadStates = intents.photoFiles.a({ uploadUserPhotoUseCase.upload(it) }, false, Int.MAX_VALUE).a { status ->
            // A finished upload is stored as the user's avatar
            if (status is UploadStatus.Success)
                updateUserUseCase.updateAvatar(status.path)
        }.c<ProfilePartialViewState> { ProfilePartialViewState.PhotoUploadStatus(it) }
            .c(ProfilePartialViewState.PhotoUploadInitial)

        val photoStates = userUpdates.c { ProfilePartialViewState.ProfilePhoto(it.photoUrl) }
        // Anonymous users only get the account actions
        val listStates = auth.b()?.takeIf { it.r() }?.let {
            val message = appContext.getString(R.string.profile_message_anonymous)
            val create = appContext.getString(R.string.profile_create_an_account)
            val delete = appContext.getString(R.string.profile_delete_account)
            Observable.d(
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
        } ?: userUpdates.c {
            // These ids feed itemClicks. NAME, MISSION and VALUES open the form for that field,
            // and LOGOUT signs out.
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

        // Photo, list, loading and upload states come from separate streams and are folded by
        // ProfileReducer into one view state.
        val partialStates = Observable.a(
            photoStates,
            listStates,
            userUpdates.c { ProfilePartialViewState.Loading(false) }
                .c(ProfilePartialViewState.Loading(true)),
            uploadStates
        )

        // The initial state is loading, with no photo, no list items and no upload status.
        partialStates.a(ProfileViewState(true, null, emptyList(), null), ProfileReducer).emitAsViewState()
	}

	
	/**
	 * Ids other than NAME, MISSION and VALUES give no action, so nothing is navigated.
	 */
	private fun editField(id: String, user: UserData) {
		val action = when (id) {
			"NAME"   -> ProfileFragmentDirections.actionProfileToForm(FormFieldsArguments.EditProfileName(user.name))
			"MISSION" -> ProfileFragmentDirections.actionProfileToForm(FormFieldsArguments.EditProfileMission(user.mission))
			"VALUES" -> ProfileFragmentDirections.actionProfileToForm(FormFieldsArguments.EditProfileValues(user.values))
			else      -> null
		}
		
		if (action != null) navigate(action)
	}

    companion object {
        /**
         * These event codes go to the view. They must stay distinct so the delete confirmation and
         * avatar requests can be told apart.
         */
        const val EVENT_DELETE_ACCOUNT = 1
        const val EVENT_ADD_AVATAR = 2
    }
}
