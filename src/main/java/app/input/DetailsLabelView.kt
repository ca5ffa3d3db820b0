/*
 * LinearLayout that inflates the details label-with-value layout into itself when constructed and
 * adds no other behaviour.
 */
package app.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import eu.lordarix.goalsmvi.R

class DetailsLabelView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        // Passing true attaches the inflated views as children of this view.
        LayoutInflater.from(context).inflate(R.layout.view_details_label_with_value, this, true)
    }
}
