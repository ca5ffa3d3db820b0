package eu.lordarix.goalsmvi.model.entity

/**
 * A config/locales/available/{id} document: a device locale and the question language it uses.
 */
data class LocaleEntity(
        var locale: String? = null,
        var language: String? = null
) : FirestoreEntity()
