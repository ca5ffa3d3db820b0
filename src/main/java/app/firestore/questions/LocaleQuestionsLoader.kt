/*
 * Maps a locale string to a Single that loads that locale's motivational questions from Firestore.
 */
package app.firestore.questions

import com.google.firebase.firestore.Query
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import app.extensions.describe

internal class LocaleQuestionsLoader<T>(
    private val dependencies: QuestionsContext
) : Function<String, Single<List<T>>> {

    override fun apply(locale: String): Single<List<T>> {
        // Logging happens when apply is called, not when the Single is subscribed.
        dependencies.logger.logUseCase(
            dependencies.describe(),
            "getDiaryQuestions",
            mapOf("locale" to locale)
        )
        // The path is questions/{locale}/motivational, sorted by idx in ascending order.
        val questionsQuery = dependencies.firestore
            .collection("questions")
            .document(locale)
            .collection("motivational")
            .orderBy("idx", Query.Direction.ASCENDING)
        // Nothing is fetched until subscription, and subscribeOn starts the query on the io
        // scheduler.
        return Single.create(QuestionRxGet<T>(questionsQuery)).subscribeOn(Schedulers.io())
    }
}
