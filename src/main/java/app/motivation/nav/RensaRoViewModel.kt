/*
 * Observes a goal's answers in Firestore and folds them, the delete-mode toggles and the question
 * reloads into one RensaRoViewState stream through RensaRoReducer. Edit and delete intents are
 * handled as side effects, by navigating to the form or by writing to Firestore. A reload takes
 * the latest answers, loads the questions from the cache or from Firestore, and navigates to the
 * select screen with them. All work starts in init, and the subscriptions it makes there are added
 * to disposables.
 */
package app.motivation.nav

import app.base.BaseViewModel
import app.extensions.describe
import app.data.FirestoreSingle
import app.data.LocaleMatcher
import app.data.QuestionCache
import app.data.firestore.AnswerMapper
import app.data.firestore.FirestoreAndLogger
import app.data.firestore.FirestoreLoggerConfig
import app.data.firestore.QueryObservable
import app.firestore.questions.CustomQuestionMapper
import app.firestore.questions.CustomQuestionRxGet
import app.firestore.questions.QuestionsContext
import app.firestore.questions.LocaleQuestionsLoader
import app.firestore.questions.QuestionDataPairMerger
import app.firestore.questions.QuestionMapper
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import eu.lordarix.goalsmvi.model.data.AnswerData
import eu.lordarix.goalsmvi.model.entity.AnswerEntity
import eu.lordarix.goalsmvi.model.entity.CustomQuestionEntity
import eu.lordarix.goalsmvi.model.entity.LocaleEntity
import eu.lordarix.goalsmvi.model.entity.QuestionEntity
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.select.SelectItem
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

/**
 * goalId picks the goals/{goalId} document that every Firestore path below is built from.
 */
class RensaRoViewModel internal constructor(public val goalId: String,
                                                 observeAnswersUseCase: FirestoreLoggerConfig,
                                                 private val questionsUseCase: QuestionsContext,
                                                 private val deleteAnswerUseCase: FirestoreAndLogger)
    : BaseViewModel<RensaRoViewState, RensaRoInputIntents>() {

    /**
     * Declared above init so that it is already set when init subscribes to its subjects.
     */
    override val intents = RensaRoInputIntents()

    init {
        intents.editAnswer.subscribe { answer -> goToEditAnswer(answer) }.addTo(disposables)
        // Logs, deletes goals/{goalId}/answers/{id}, then lowers the goal's
        // motivationAnswersNumber by one. Both writes are sent one after the other, and neither
        // result is observed here.
        intents.deleteAnswer.subscribe { answer ->
            deleteAnswerUseCase.logger.logUseCase(deleteAnswerUseCase.describe(), "delete",
                    mapOf("goalId" to goalId, "answerId" to answer.id))
            deleteAnswerUseCase.firestore
                    .collection("goals")
                    .document(goalId)
                    .collection("answers")
                    .document(answer.id)
                    .delete()
            deleteAnswerUseCase.firestore.collection("goals").document(goalId)
                    .update(mapOf("motivationAnswersNumber" to FieldValue.increment(-1)))
        }.addTo(disposables)

        // Logged once per view model, when the answer query is set up.
        observeAnswersUseCase.logger.logUseCase(observeAnswersUseCase.describe(), "observe", mapOf("goalId" to goalId))
        // Newest answers first. share() lets one query listener serve both the answer partial
        // states and the withLatestFrom below.
        val answers = Observable.create(QueryObservable<AnswerEntity>(observeAnswersUseCase.firestore
                .collection("goals")
                .document(goalId)
                .collection("answers")
                .orderBy("answerTimestamp", Query.Direction.DESCENDING)))
                .subscribeOn(Schedulers.io())
                .map(AnswerMapper)
                .share()

        // LoadingAnswers is emitted on subscription, before the first snapshot arrives.
        val answersPartialState = answers
                .map<RensaRoPartialViewState> { RensaRoPartialViewState.Answers(it) }
                .startWith(RensaRoPartialViewState.LoadingAnswers)

        // withLatestFrom drops any reload trigger that comes before answers has emitted once.
        // flatMap lets reloads that overlap run at the same time.
        val questionsPartialState = intents.reloadTriggers
                .withLatestFrom(answers)
                .flatMap { (_, answers) ->
                    // Signed out, nothing is loaded and the screen goes on.
                    val userId = questionsUseCase.firebaseAuth.currentUser?.uid
                            ?: return@flatMap Observable.empty<RensaRoPartialViewState>()
                    // Cached questions are reused; otherwise custom and locale questions are fetched and cached
                    val questions = if (!QuestionCache.questions.isNullOrEmpty()) {
                        // The isNullOrEmpty check rules out null here. An empty cached list counts
                        // as no cache, so it causes a fresh fetch.
                        Single.just(QuestionCache.questions!!)
                    } else {
                        val localeProvider = questionsUseCase.localeProvider
                        // A locale already stored on the provider is reused. Otherwise it is read
                        // from config/locales/available, matched by LocaleMatcher and stored on
                        // success, so later loads skip that read.
                        val cachedLocale = localeProvider.locale
                        val locale = if (cachedLocale != null) {
                            Single.just(cachedLocale)
                        } else {
                            Single.create(FirestoreSingle<LocaleEntity>(localeProvider.firestore
                                    .collection("config")
                                    .document("locales")
                                    .collection("available")))
                                    .subscribeOn(Schedulers.io())
                                    .map(LocaleMatcher)
                                    .doOnSuccess { localeProvider.locale = it }
                        }
                        // The default questions depend on the locale, so they load only after the
                        // locale resolves.
                        val defaultQuestions = locale
                                .flatMap(LocaleQuestionsLoader<QuestionEntity>(questionsUseCase))
                                .map(QuestionMapper)
                        // The signed-in user's own questions from users/{userId}/customQuestions,
                        // newest first.
                        val customQuestions = Single.create(CustomQuestionRxGet<CustomQuestionEntity>(questionsUseCase.firestore
                                .collection("users")
                                .document(userId)
                                .collection("customQuestions")
                                .orderBy("timestamp", Query.Direction.DESCENDING)))
                                .subscribeOn(Schedulers.io())
                                .map(CustomQuestionMapper)
                        // zipWith waits for both lists, and a failure in either fails the whole
                        // load. The merged list goes into QuestionCache only on success.
                        customQuestions.zipWith(defaultQuestions)
                                .map(QuestionDataPairMerger)
                                .doOnSuccess { QuestionCache.questions = it }
                    }
                    // Navigation is a side effect of each successful load. The view state only
                    // records QuestionsLoaded, which a failed load also gives, so loading ends and
                    // the screen goes on.
                    questions
                            .map(QuestionsToSelectItemsMapper(answers))
                            .doOnSuccess { navigateToSelectQuestions(it) }
                            .toObservable()
                            .map<RensaRoPartialViewState> { RensaRoPartialViewState.QuestionsLoaded }
                            .onErrorReturnItem(RensaRoPartialViewState.QuestionsLoaded)
                            .startWith(RensaRoPartialViewState.LoadingQuestions)
                }

        // scan emits DeleteMode(false) at once on subscription, then flips the flag on each
        // toggle: two toggles give false, true, false. The map only widens the type to
        // RensaRoPartialViewState for merge.
        val deleteModePartialState = intents.deleteModeToggles
                .scan(RensaRoPartialViewState.DeleteMode(false)) { old, _ ->
                    RensaRoPartialViewState.DeleteMode(!old.isInDeleteMode)
                }
                .map<RensaRoPartialViewState> { it }

        val initialViewState = RensaRoViewState(emptyList(), false, true, false)

        // scan emits initialViewState first. It then folds each partial state from the three
        // sources with RensaRoReducer.
        Observable.merge(answersPartialState, deleteModePartialState, questionsPartialState)
                .scan(initialViewState, RensaRoReducer)
                .run(this::emitAsViewState)
    }

    /**
     * Called from doOnSuccess after each successful question load. It passes goalId along with the
     * items to the select screen.
     */
    fun navigateToSelectQuestions(items: List<SelectItem.Question>) {
        val arguments = SelectItemArguments.Question(items, goalId)
        val action = ActionRensaRoFragmentToSelectFragment(arguments, null)
        navigate(action)
    }

    /**
     * Opens the form in edit mode for this answer within the current goal.
     */
    private fun goToEditAnswer(answer: AnswerData) {
        val arguments = FormFieldsArguments.EditAnswer(goalId, answer)
        ActionRensaRoFragmentToFormFragment(arguments, null).let(::navigate)
    }
}
