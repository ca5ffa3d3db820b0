/*
 * Collects the select screen's user input as subjects: item clicks and delete clicks carry the
 * SelectItem, while add clicks and delete-mode toggles carry only Unit.
 */
package app.navigation.select

import app.base.InputIntents
import eu.lordarix.goalsmvi.model.select.SelectItem
import io.reactivex.subjects.PublishSubject

class SelectIntents : InputIntents {

    val itemClicks = PublishSubject.create<SelectItem>()
    val addClicks = PublishSubject.create<Unit>()

    val deleteClicks = PublishSubject.create<SelectItem>()
    val deleteModeToggles = PublishSubject.create<Unit>()
}
