/*
 * Holds a form row's switch, looked up once at construction, and the field last bound to it, which
 * is null until bound.
 */
package app.home.form.holder

import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds.lFormCheckSwitch
import eu.lordarix.goalsmvi.model.form.FormField

class SwitchViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    var field: FormField? = null
    val checkSwitch: Switch = itemView.findViewById(lFormCheckSwitch)
}
