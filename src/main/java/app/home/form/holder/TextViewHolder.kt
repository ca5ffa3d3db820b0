/*
 * Holds a form row's label and edit text, plus the field that the row currently shows.
 */
package app.home.form.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.common.view.EditTextView
import eu.lordarix.goalsmvi.model.form.FormField

/**
 * A text, number or date row.
 */
class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Null until bound. Rebinding a recycled holder replaces it.
     */
    var field: FormField.Input? = null
    val label: TextView = itemView.findViewById(R.id.lFormTextLabel)
    val editText: EditTextView = itemView.findViewById(R.id.lFormTextEditText)
}
