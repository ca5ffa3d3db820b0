/*
 * Holds a measure type card's text views and maps its clicks to the bound item.
 */
package app.navigation.select.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.select.SelectItem
import io.reactivex.Observable

/**
 * A measure type card; a click anywhere on it picks the type.
 */
class SelectMeasureTypeHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Null until bound, so set it before the card can be clicked.
     */
    var item: SelectItem.MeasureType? = null
    val titleTextView: TextView = view.findViewById(R.id.lSelectMeasureTypeTitle)
    val descriptionTextView: TextView = view.findViewById(R.id.lSelectMeasureTypeDescription)
    val exampleTextView: TextView = view.findViewById(R.id.lSelectMeasureTypeExample)
    val actionTextView: TextView = view.findViewById(R.id.lSelectMeasureTypeAction)

    /**
     * The item is read at click time, so a recycled card reports its current type. item!! throws
     * if a click comes before bind.
     */
    val clicks: Observable<SelectItem> = view.clicks().map { item!! }
}
