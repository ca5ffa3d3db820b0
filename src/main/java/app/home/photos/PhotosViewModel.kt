/*
 * Drives the photos screen by merging three streams of partial states (the remote photo list, file
 * upload statuses and a repeating timer) and folding them with PhotosReducer, from an empty
 * initial state, into PhotosViewState emissions. Intents drive the side effects. An addPhoto
 * intent emits a choose-photo event and a picked file is uploaded. A successful upload or a chosen
 * existing photo sets the goal's image URL and then navigates up. All streams and subscriptions
 * are wired in init.
 */
package app.home.photos

import app.base.BaseViewModel
import app.data.EmittedEvent
import photos.model.PhotosItemModel
import app.upload.rx.UploadStatus
import app.extensions.describe
import app.extensions.emit
import app.goal.GoalUpdater
import app.photo.remote.FirestoreListObservable
import app.photo.remote.GoalPhotoUploadConsumer
import app.photo.remote.PhotoRemoteSource
import app.photo.remote.PhotoDataMapper
import app.photo.remote.PhotoUploader
import app.upload.rx.FileUploadSource
import eu.lordarix.goalsmvi.model.data.PhotoData
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import eu.lordarix.goalsmvi.model.entity.PhotoEntity
import eu.lordarix.goalsmvi.model.enums.PhotoType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * goalId selects the goal document whose imageUrl is written; the other constructor objects are
 * used for their logger, Firestore, storage reference and server time members.
 */
class PhotosViewModel(
        private val goalId: String,
        private val observePhotosUseCase: PhotoRemoteSource,
        private val uploadUserPhotoUseCase: PhotoUploader,
        private val updateGoalUseCase: GoalUpdater
) : BaseViewModel<PhotosViewState, PhotosIntents>() {

    override val intents: PhotosIntents = PhotosIntents()

    init {
        //add observe of photos streams
        observePhotosUseCase.logger.logUseCase(observePhotosUseCase.describe(), "observeCommonPhotos")
        // startWith sits before the two list mappers, so an empty PhotoData list becomes a
        // Photos(emptyList) partial state that is emitted before any remote data arrives.
        val photos = Observable.create(FirestoreListObservable<PhotoEntity>(observePhotosUseCase.firestore.collection("photos")))
                .subscribeOn(Schedulers.io())
                .map(PhotoDataMapper)
                .startWith(emptyList<PhotoData>())
                .map(PhotoListMapper)
                .map(PhotosLoadedMapper)

        // uploads each chosen file and links the uploaded photo to the goal once it succeeds
        val uploads = intents.photoFile
                .flatMap { file: File ->
                    Observable.create(FileUploadSource(uploadUserPhotoUseCase.storageReference, file))
                            .doOnNext(GoalPhotoUploadConsumer(uploadUserPhotoUseCase))
                }
                .doOnNext { if (it is UploadStatus.Success) updateGoal(it.path) }
                .map(UploadStatusMapper)
                .startWith(PhotosPartialViewState.PhotoUploadInitial)

        // The first tick comes after 10 seconds, then one every second, on the main thread like
        // the other partial states. TimerMapper drops the tick count.
        val timer = Observable
                .interval(10, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .map(TimerMapper)

        // The subscription is added to disposables so it is released together with them.
        intents.addPhoto.subscribe {
            events.emit(EmittedEvent.choosePhoto(REQUEST_CODE_CHOOSE_PHOTO))
        }.addTo(disposables)

        // Choosing an already stored photo skips the upload and uses its photoSrc directly.
        intents.photoData.subscribe { data: PhotoData ->
            updateGoal(data.photoSrc)
        }.addTo(disposables)

        val initial = PhotosViewState(emptyList(), null)
        // scan emits initial first and then one reduced state for every partial state from any
        // source, so after the first 10 seconds a new state is emitted at least once per second
        // from timer ticks alone.
        emitAsViewState(Observable.merge(photos, uploads, timer).scan(initial, PhotosReducer))
    }

    /**
     * Called both from a successful upload and from a chosen PhotoData.
     */
    private fun updateGoal(photoPath: String) {
        updateGoalUseCase.logger.logUseCase(updateGoalUseCase.describe(), "updateImageUrl",
                mapOf("goalId" to goalId, "photoUrl" to photoPath))
        updateGoalUseCase.logger.logFirebaseEvent("update_goal", listOf("update_goal" to "updatePhotoUrl"))
        // Only lastUpdate, taken from the server time provider, and imageUrl are given to the
        // entity.
        val fields = GoalEntity(lastUpdate = updateGoalUseCase.serverTimeProvider.getServerTimestamp(), imageUrl = photoPath).fieldsMap()
        // A Firestore update leaves fields not in the map untouched and fails if the goal document
        // does not exist.
        updateGoalUseCase.firestore.collection("goals").document(goalId).update(fields)
        // Runs right after update is called, because the returned task is not observed.
        navigateUp()
    }


    private object TimerMapper : Function<Long, PhotosPartialViewState> {
        override fun apply(t: Long): PhotosPartialViewState = PhotosPartialViewState.Timer
    }

    /**
     * Every remote photo is tagged PhotoType.COMMON, and an empty list maps to an empty list.
     */
    private object PhotoListMapper : Function<List<PhotoData>, List<PhotosItemModel>> {
        override fun apply(list: List<PhotoData>): List<PhotosItemModel> =
                list.map { PhotosItemModel.Photo(it, PhotoType.COMMON) }
    }

    private object PhotosLoadedMapper : Function<List<PhotosItemModel>, PhotosPartialViewState> {
        override fun apply(list: List<PhotosItemModel>): PhotosPartialViewState = PhotosPartialViewState.Photos(list)
    }

    /**
     * Each status, including intermediate ones, becomes its own partial state.
     */
    private object UploadStatusMapper : Function<UploadStatus, PhotosPartialViewState> {
        override fun apply(status: UploadStatus): PhotosPartialViewState = PhotosPartialViewState.PhotoUploadStatus(status)
    }

    companion object {
        const val REQUEST_CODE_CHOOSE_PHOTO = 11623
    }
}
