/*
 * Drives the diary screen for one goal. It streams the signed-in user's diary entries from
 * Firestore, turns them and the delete-mode toggles into partial states, and folds those through
 * DiaryStateReducer into view states. Add and edit intents navigate to the form screen. A delete
 * intent removes the entry and lowers the goal's diary count. Every intent subscription is added
 * to disposables.
 */
package app.diary

import app.base.BaseViewModel
import app.diary2.DiaryDataMapper
import app.diary2.DiaryQueryObservable
import app.diary2.DiaryQueryContext
import app.diary2.DiaryStoreContext
import io.reactivex.rxkotlin.addTo
import app.extensions.describe
import app.viewstate.error.NotLoggedInException
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import eu.lordarix.goalsmvi.model.data.DiaryData
import eu.lordarix.goalsmvi.model.entity.DiaryEntity
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.Collections

class DiaryViewModel(
    private val goalId: String,
    private val observeDiaryUseCase: DiaryQueryContext,
    private val deleteDiaryUseCase: DiaryStoreContext
) : BaseViewModel<DiaryViewState, DiaryInputIntents>() {

    override val intents = DiaryInputIntents()

    init {
        // Diary entries of the current user for this goal, newest first
        val userId = observeDiaryUseCase.auth.currentUser?.uid
        // Without a signed-in user the stream fails at once with NotLoggedInException instead of
        // emitting lists.
        val diaryData: Observable<List<DiaryData>> = if (userId != null) {
            observeDiaryUseCase.logger.log(
                observeDiaryUseCase.describe(),
                "observe",
                Collections.singletonMap("goalId", goalId)
            )
            val query = observeDiaryUseCase.firestore.collection("users")
                .document(userId)
                .collection("diary")
                .whereEqualTo("goalId", goalId)
                .orderBy("date", Query.Direction.DESCENDING)
            // The query observable is subscribed on the io scheduler, and each result is mapped by
            // DiaryDataMapper.
            Observable.create(DiaryQueryObservable<DiaryEntity>(query))
                .subscribeOn(Schedulers.io())
                .map(DiaryDataMapper)
        } else {
            Observable.error(NotLoggedInException())
        }

        // Loading is signalled before the first list arrives. Each later list becomes an
        // UpdateList, which the reducer uses to clear the loading flag.
        val updateListChanges = diaryData
            .map(UpdateListMapper)
            .startWith(DiaryPartialState.IsLoading(true))

        intents.addDiaryEntry
            .subscribe { goToAddEntry() }
            .addTo(disposables)

        intents.editDiaryEntry
            .subscribe { goToEditEntry(it) }
            .addTo(disposables)

        intents.deleteDiaryEntry
            .subscribe {
                val diaryId = it.id
                deleteDiaryUseCase.logger.log(
                    deleteDiaryUseCase.describe(),
                    "delete",
                    Collections.singletonMap("diaryId", diaryId)
                )
                // The user id is read again at delete time, so a sign-out after init makes this
                // throw.
                val deleteUserId = deleteDiaryUseCase.auth.currentUser?.uid
                    ?: throw NotLoggedInException()
                deleteDiaryUseCase.firestore.collection("users")
                    .document(deleteUserId)
                    .collection("diary")
                    .document(diaryId)
                    .delete()
                // After the entry document is deleted, the goal's diaryNotesNumber is lowered by
                // one with a server-side increment. The two writes are issued separately.
                deleteDiaryUseCase.firestore.collection("goals").document(goalId)
                    .update(mapOf("diaryNotesNumber" to FieldValue.increment(-1)))
            }
            .addTo(disposables)

        // scan emits its seed first, so delete mode starts off and each toggle flips it. Two
        // toggles give false, true, false.
        val deleteModeChanges = intents.toggleDeleteMode
            .scan(DiaryPartialState.DeleteMode(false), DeleteModeReducer)
            .map(DeleteModeMapper)

        val initialState = DiaryViewState(
            diaryList = emptyList(),
            isLoading = true,
            isInEditMode = false
        )

        // This scan also emits initialState first, so the view sees an empty, loading state before
        // any partial change.
        val diaryStateObservable = Observable.merge(updateListChanges, deleteModeChanges)
            .scan(initialState, DiaryStateReducer)

        diaryStateObservable.emitAsViewState()
    }

    private object DeleteModeReducer :
        BiFunction<DiaryPartialState.DeleteMode, Unit, DiaryPartialState.DeleteMode> {
        override fun apply(t1: DiaryPartialState.DeleteMode, t2: Unit) =
            DiaryPartialState.DeleteMode(isInDeleteMode = !t1.isInDeleteMode)
    }

    private object DeleteModeMapper :
        Function<DiaryPartialState.DeleteMode, DiaryPartialState> {
        /**
         * Identity mapping that only widens the type, so the stream can be merged with the list
         * changes.
         */
        override fun apply(t: DiaryPartialState.DeleteMode): DiaryPartialState = t
    }

    private object UpdateListMapper :
        Function<List<DiaryData>, DiaryPartialState> {
        override fun apply(t: List<DiaryData>): DiaryPartialState =
            DiaryPartialState.UpdateList(t)
    }

    private fun goToEditEntry(diaryData: DiaryData) {
        navigate(
            DiaryFragmentDirections.actionDiaryFragmentToFormFragment(
                FormFieldsArguments.EditDiaryEntry(
                    diaryData
                )
            )
        )
    }

    private fun goToAddEntry() {
        navigate(
            DiaryFragmentDirections.actionDiaryFragmentToFormFragment(
                FormFieldsArguments.AddDiaryEntry(
                    goalId
                )
            )
        )
    }
}
