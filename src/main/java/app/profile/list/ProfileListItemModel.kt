/*
 * A sealed set of row models for the profile list, each with an id from ObjectWithId; the adapter
 * picks a layout for each subtype.
 */
package app.profile.list

import eu.lordarix.goalsmvi.model.ObjectWithId

sealed class ProfileListItemModel : ObjectWithId {

    /**
     * The value may be null and is passed straight to the TextView.
     */
    data class Value(
        override val id: String,
        val label: String,
        val value: String?
    ) : ProfileListItemModel()

    data class Message(
        override val id: String,
        val message: String,
        val isImportant: Boolean
    ) : ProfileListItemModel()

    data class PrimaryButton(
        override val id: String,
        val text: String
    ) : ProfileListItemModel()

    data class SecondaryButton(
        override val id: String,
        val text: String
    ) : ProfileListItemModel()
}
