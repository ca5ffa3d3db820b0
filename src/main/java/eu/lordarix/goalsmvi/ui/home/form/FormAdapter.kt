/*
 * Shows one RecyclerView row per form field, using a weight selector or a text/date input
 * depending on the field's subclass. Every edit goes into the form's fieldValues intent as a map
 * from field to value. Listeners are attached once, when a holder is created. Binding only changes
 * which field that holder stands for.
 */
package eu.lordarix.goalsmvi.ui.home.form

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extensions.inflate
import app.home.form.FormInputIntents
import app.home.form.holder.TextViewHolder
import app.home.form.holder.WeightViewHolder
import app.input.FormFieldValue
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.form.FormField

/**
 * One row per field. Each row puts its value into intents.fieldValues under its field.
 */
class FormAdapter(private val fields: List<FormField>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Must be set before the first edit arrives. Its fieldValues must also already hold a map,
     * because put reads it with !!.
     */
    lateinit var intents: FormInputIntents

    override fun getItemCount() = fields.size

    /**
     * 1 means the weight layout; 0 covers every other field.
     */
    override fun getItemViewType(position: Int) = if (fields[position] is FormField.Weight) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            WeightViewHolder(parent.inflate(R.layout.viewholder_form_weight)).apply {
                // The subscription exists before any bind, so changes are dropped while no field
                // is set. After that, it follows whichever field the recycled holder is bound to.
                weightChanges.filter { weight != null }.subscribe { put(weight!!, FormFieldValue.Number(it)) }
            }
        } else {
            TextViewHolder(parent.inflate(R.layout.viewholder_form_text)).apply {
                editText.anyChanges().filter { field != null }.subscribe { put(field!!, it) }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val field = fields[position]
        if (holder is WeightViewHolder && field is FormField.Weight) {
            holder.weight = field
            holder.label.setText(field.label)
            holder.selector.weight = field.weight
        } else if (holder is TextViewHolder && field is FormField.Input) {
            holder.field = field
            holder.label.text = field.labelText ?: holder.label.context.getString(field.label)
            holder.editText.type = field.type
            holder.editText.ime = field.ime
            holder.editText.setText(field.text)
            holder.editText.date = field.date
        }
    }

    private fun put(field: FormField, value: FormFieldValue) {
        // Adds or replaces this field's entry and pushes the whole new map. For example, {name: a}
        // plus (name to b) gives {name: b}.
        intents.fieldValues.onNext(intents.fieldValues.value!! + (field to value))
    }
}
