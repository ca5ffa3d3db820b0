/*
 * Holds a form screen's input streams: submit taps and the latest value of every field.
 */
package app.home.form

import app.base.InputIntents
import app.input.FormFieldValue
import eu.lordarix.goalsmvi.model.form.FormField
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * The fields become the map's keys, so a duplicate field appears only once.
 */
class FormInputIntents(fields: List<FormField>): InputIntents {

    /**
     * A PublishSubject, so taps made before anyone subscribes are lost.
     */
    val submitClicks: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Starts with every field mapped to Empty, so new subscribers get a full map at once.
     */
    val fieldValues: BehaviorSubject<Map<FormField, FormFieldValue>> = BehaviorSubject.createDefault(
            fields.associateWith { FormFieldValue.Empty }
    )

}
