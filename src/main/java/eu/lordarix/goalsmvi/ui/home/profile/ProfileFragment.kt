/*
 * Shows a user's profile as a list plus a round avatar, and turns view-model events into a delete
 * confirmation dialog or an image picker. registerToInputIntents stores the intents, shares them
 * with the list adapter and feeds edit-image button clicks into them. render then pushes each new
 * ProfileViewState into the adapter and the image view. Both methods touch views, so they need the
 * fragment's view to exist.
 */
package eu.lordarix.goalsmvi.ui.home.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import app.base.BaseFragment
import app.data.EmittedEvent
import app.data.ResourceId
import app.extensions.loadImage
import app.nav.profile.*
import app.profile.list.ProfileListAdapter
import kotlinx.android.synthetic.main.fragment_profile.*

@ResourceId(resId = R.layout.fragment_profile)
class ProfileFragment : BaseFragment<ProfileViewState, ProfileIntents, ProfileViewModel>(ProfileViewModel::class) {

    // Lazy, so onViewCreated, registerToInputIntents and render all get the same adapter instance,
    // whichever of them runs first.
    private val adapter: ProfileListAdapter by lazy(::ProfileListAdapter)

    // Set only in registerToInputIntents; reading it before that throws
    // UninitializedPropertyAccessException.
    lateinit var intents: ProfileIntents

    override fun handleEvent(emittedEvent: EmittedEvent<*>) {
        // These two event ids are handled here. Any other id falls through to BaseFragment.
        when (emittedEvent.type) {
            // ask for confirmation before deleting the user
            ProfileViewModel.EVENT_DELETE_ACCOUNT -> {
                // The positive button passes this fragment to ProfileDialogClickListener. The
                // negative button has a null listener, so it only dismisses the dialog.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.delete_user_inform_dialog_title)
                    .setMessage(R.string.delete_user_inform_dialog_message)
                    .setPositiveButton(R.string.delete_dialog_positive, ProfileDialogClickListener(this))
                    .setNegativeButton(R.string.delete_dialog_negative, null)
                    .show()
            }
            // pick a new profile image
            ProfileViewModel.EVENT_ADD_AVATAR -> {
                // The picked image is cropped square and compressed, and the result goes to
                // PhotoPickResultHandler, which gets this fragment.
                ImagePicker.with(this)
                    .cropSquare()
                    .compress(256)
                    .start(PhotoPickResultHandler(this))
            }
            else -> super.handleEvent(emittedEvent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lProfileValuesRecyclerView.layoutManager = LinearLayoutManager(context)
        // The RecyclerView starts with whatever the adapter already holds, and render fills it
        // later.
        lProfileValuesRecyclerView.adapter = adapter
    }

    override fun registerToInputIntents(intents: ProfileIntents) {
        this.intents = intents
        adapter.intents = intents
        // intents.pickPhotoClicks is the subscriber, so every tap on the edit-image button is
        // emitted into it.
        lProfileEditImageButton.clicks().subscribe(intents.pickPhotoClicks)
    }

    override fun render(viewState: ProfileViewState) {
        // The full list is replaced from viewState.listItems on every render.
        adapter.setDataset(viewState.listItems)
        lProfileImage.loadImage(viewState.photoUrl, false, circle = true)
    }

}
