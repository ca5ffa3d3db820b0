/*
 * Holds a form weight row's label, selector and last bound field. weightChanges is the selector's
 * stream, read once when the holder is created.
 */
package app.home.form.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds.lFormWeightLabel
import app.ids.ResourceIds.lFormWeightSelector
import eu.lordarix.goalsmvi.common.view.WeightSelectorView
import eu.lordarix.goalsmvi.model.form.FormField
import io.reactivex.Observable

class WeightViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Null until a field is bound.
     */
    var weight: FormField.Weight? = null
    val label: TextView = itemView.findViewById(lFormWeightLabel)
    val selector: WeightSelectorView = itemView.findViewById(lFormWeightSelector)
    val weightChanges: Observable<Float> = selector.weightChanges

}
