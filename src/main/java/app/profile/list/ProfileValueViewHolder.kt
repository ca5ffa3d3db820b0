/*
 * Shows a label and value pair and reports taps as the bound Value model.
 */
package app.profile.list

import android.view.View
import android.widget.TextView
import app.ids.ResourceIds
import app.extensions.describe
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class ProfileValueViewHolder(view: View) : ProfileListItemViewHolder(view) {

    private val label = view.findViewById<TextView>(ResourceIds.lProfileValueName)
    private val value = view.findViewById<TextView>(ResourceIds.lProfileValueValue)

    /**
     * valueModel is read at tap time, so after rebinding this emits the new row's model rather
     * than the first one bound.
     */
    val clicks: Observable<ProfileListItemModel> = view
        .clicks()
        .map { valueModel }

    private lateinit var valueModel: ProfileListItemModel.Value

    override fun bind(model: ProfileListItemModel) {
        if (model !is ProfileListItemModel.Value) {
            throw IllegalStateException("${describe()} can't bind ${model.describe()}")
        }
        valueModel = model
        label.text = model.label
        // A null value leaves the TextView empty.
        value.text = model.value
    }
}
