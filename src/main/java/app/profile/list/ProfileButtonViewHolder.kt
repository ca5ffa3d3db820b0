/*
 * Renders a profile list button for a primary or secondary model and exposes its clicks as that
 * model.
 */
package app.profile.list

import android.view.View
import android.widget.Button
import app.extensions.describe
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable

/**
 * Binds a primary or secondary button; a click emits the model bound at click time.
 */
class ProfileButtonViewHolder(view: View) : ProfileListItemViewHolder(view) {
    private val button = view.findViewById<Button>(R.id.lProfileButton)

    private lateinit var buttonModel: ProfileListItemModel

    /**
     * Each call makes a new stream. A click before bind throws, since buttonModel is lateinit.
     */
    fun clicks(): Observable<ProfileListItemModel> = button.clicks().map { buttonModel }

    override fun bind(model: ProfileListItemModel) {
        buttonModel = model
        // Any other model type throws IllegalStateException naming both the holder and the model.
        button.text = when (model) {
            is ProfileListItemModel.PrimaryButton -> model.text
            is ProfileListItemModel.SecondaryButton -> model.text
            else -> throw IllegalStateException("${describe()} can't bind ${model.describe()}")
        }
    }
}
