/*
 * Row holder that looks up its child views once and exposes user actions as three streams. Each
 * stream reads the mutable step field when an event fires, so events refer to whatever step is
 * bound at that moment.
 */
package app.steps.viewholders

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ids.ResourceIds

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges

import eu.lordarix.goalsmvi.model.data.StepData

import io.reactivex.Observable

class StepsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val checkbox: CheckBox = view.findViewById(ResourceIds.lStepItemCheckbox)
    val nameTv: TextView = view.findViewById(ResourceIds.lStepItemStepName)
    val dateTv: TextView = view.findViewById(ResourceIds.lStepItemDate)
    val weightTv: TextView = view.findViewById(ResourceIds.lStepItemWeight)
    val deleteButton: ImageView = view.findViewById(ResourceIds.lStepItemDeleteButton)

    // Checked-state changes, only while a step is bound
    val checks: Observable<Pair<StepData, Boolean>> =
        checkbox.checkedChanges()
            .filter { step != null }
            .map { step!! to it }

    /**
     * A click anywhere on the row view emits the whole bound step.
     */
    val edits: Observable<StepData> = view.clicks()
        .map { step!! }

    /**
     * Only the bound step's id is emitted for a delete tap.
     */
    val deletes: Observable<String> = deleteButton.clicks()
        .map { step!!.id }

    /**
     * Declared after the streams, but their lambdas read it at emission time, not construction, so
     * the order is fine.
     */
    var step: StepData? = null
}
