/*
 * Writes partial changes to documents in the "steps" collection. Each method builds a StepEntity
 * holding only the values to change and sends its fieldsMap() as an update to the document with
 * the given id. A Firestore update fails if that document does not exist.
 */
package app.firestore.steps

import app.data.ServerTimeProvider
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import eu.lordarix.goalsmvi.model.entity.StepEntity
import org.joda.time.DateTime

class StepWriter(
    private val firestore: FirebaseFirestore,
    private val serverTimeProvider: ServerTimeProvider
) {

    /**
     * Completing a step stamps completedDate from the server time provider; un-completing passes
     * null instead.
     */
    fun setCompleted(stepId: String, completed: Boolean) {
        StepEntity(
            completed = completed,
            completedDate = if (completed) serverTimeProvider.getServerTimestamp() else null
        ).run { firestore.collection("steps").document(stepId).update(fieldsMap()) }
    }

    fun saveStep(
        stepId: String,
        name: String,
        priority: Float,
        resetDate: DateTime?
    ) {
        // A null resetDate stays null; otherwise the Joda DateTime goes through java.util.Date
        // into a Firestore Timestamp.
        val resetTimestamp = resetDate?.let { Timestamp(it.toDate()) }

        val entity = StepEntity(
            name = name,
            priority = priority,
            resetTimestamp = resetTimestamp
        )

        firestore.collection("steps").document(stepId).update(entity.fieldsMap())
    }
}
