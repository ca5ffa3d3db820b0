/*
 * Lets the user pick a goal image from a two-column grid of stock photos, or upload one chosen
 * with ImagePicker. The view model, built with the goal id from the arguments, asks for the picker
 * through an event. The chosen file returns through onActivityResult into the photoFile intent.
 * While that upload runs, render shows a progress overlay, and it toasts an upload error.
 */
package eu.lordarix.goalsmvi.ui.home.photos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.data.EmittedEvent
import app.data.ResourceId
import app.home.photos.PhotosAdapter
import app.home.photos.PhotosFragmentArgs
import app.home.photos.PhotosIntents
import app.home.photos.PhotosViewModel
import app.home.photos.PhotosViewModel.Companion.REQUEST_CODE_CHOOSE_PHOTO
import app.home.photos.PhotosViewState
import app.upload.rx.UploadStatus
import com.github.dhaval2404.imagepicker.ImagePicker
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import kotlinx.android.synthetic.main.fragment_photos.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The stock photos to choose a goal's image from, and the button to upload one's own.
 */
@ResourceId(resId = R.layout.fragment_photos)
class PhotosFragment : BaseFragment<PhotosViewState, PhotosIntents, PhotosViewModel>(PhotosViewModel::class) {

    /**
     * Lazy, so the arguments are read only when the view model is first built with the goal id.
     */
    private val args by lazy { PhotosFragmentArgs.fromBundle(requireArguments()) }

    override val viewModel: PhotosViewModel by viewModel { parametersOf(args.goalId) }

    private val adapter = PhotosAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Two columns of photos.
        lPhotosRecyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        lPhotosRecyclerView.adapter = adapter
    }

    override fun registerToInputIntents(intents: PhotosIntents) {
        adapter.intents = intents
        lPhotosFab.clicks().bindToSubject(intents.addPhoto)
    }

    override fun render(viewState: PhotosViewState) {
        adapter.setDataset(viewState.photos)
        val status = viewState.uploadStatus
        // The progress overlay shows only while the upload reports Progress.
        lPhotosProgressBarContainer.isVisible = status is UploadStatus.Progress
        // An error is shown once; the Timer then clears it from the state.
        if (status is UploadStatus.Error && status != currentViewState?.uploadStatus) {
            // Compared with currentViewState's status, so an identical error already held there is
            // not toasted again.
            Toast.makeText(requireContext(), R.string.unknown_error, Toast.LENGTH_LONG).show()
        }
    }

    override fun handleEvent(emittedEvent: EmittedEvent<*>) {
        // The view model asks for a pick with an event whose type is the request code itself. The
        // same code starts the picker, which lets onActivityResult match the result.
        if (emittedEvent.type == REQUEST_CODE_CHOOSE_PHOTO) {
            ImagePicker.with(this).start(REQUEST_CODE_CHOOSE_PHOTO)
        } else super.handleEvent(emittedEvent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other requests are ignored. A null file pushes nothing; otherwise
        // the file goes straight into the view model's photoFile intent.
        if (requestCode == REQUEST_CODE_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK) {
            ImagePicker.getFile(data)?.let(viewModel.intents.photoFile::onNext)
        }
    }
}
