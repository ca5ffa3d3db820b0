package eu.lordarix.goalsmvi.model.entity

import eu.lordarix.goalsmvi.model.ObjectWithId

abstract class FirestoreEntity : ObjectWithId {
    var internalId: String = ""

    // Builds a map of all non-null declared fields; nested child entities are converted to maps
    fun fieldsMap(): Map<String, Any> =
            javaClass.declaredFields.map {
                it.isAccessible = true
                // Child entities, including those inside lists, become maps. internalId and id are
                // dropped only as plain values. With no field set the map is empty.
                it.get(this)?.let { value ->
                    when (value) {
                        is List<*> -> mapOf(it.name to value.map { if (it is FirestoreChildEntity) it.fieldsToMap() else it })
                        is FirestoreChildEntity -> mapOf(it.name to value.fieldsToMap())
                        else -> if (it.name != "internalId" && it.name != "id") mapOf(it.name to value) else null
                    }
                }
            }.filterNotNull().fold(emptyMap()) { acc, mutableMap ->
                acc + mutableMap
            }

    override var id: String
        get() = internalId
        set(value) { internalId = value }
}
