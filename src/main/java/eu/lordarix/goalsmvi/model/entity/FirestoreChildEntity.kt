/*
 * Reads a subclass's declared fields by reflection and maps each non-null value by field name.
 */
package eu.lordarix.goalsmvi.model.entity

abstract class FirestoreChildEntity {

    fun fieldsToMap(): Map<String, Any> {
        return javaClass.declaredFields.map {
            it.isAccessible = true
            it.get(this)?.let { value ->
                it.name to value
            }
        }.filterNotNull().toMap()
    }
}
