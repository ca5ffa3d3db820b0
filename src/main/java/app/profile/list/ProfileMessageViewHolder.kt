/*
 * Shows a message row, colored with the error color when it is marked important, and reports taps
 * as the bound Message model.
 */
package app.profile.list

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ids.ResourceIds
import app.extensions.describe
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable

class ProfileMessageViewHolder(view: View) : ProfileListItemViewHolder(view) {
    private val message = view.findViewById<TextView>(ResourceIds.lProfileMessage)

    /**
     * Each tap emits whichever model was bound last, so after recycling the holder reports the row
     * it currently shows. A tap before any bind would read the uninitialized field.
     */
    val clicks: Observable<ProfileListItemModel> = view
        .clicks()
        .map { messageModel }


    private lateinit var messageModel: ProfileListItemModel.Message

    override fun bind(model: ProfileListItemModel) {
        // Throws rather than binding a mismatched model.
        if (model !is ProfileListItemModel.Message) {
            throw IllegalStateException("${describe()} can't bind ${model.describe()}")
        }
        messageModel = model
        message.text = model.message
        message.setTextColor(
            if (model.isImportant) {
                ContextCompat.getColor(message.context, R.color.colorError)
            } else {
                ContextCompat.getColor(message.context, R.color.primaryText)
            }
        )
    }
}
