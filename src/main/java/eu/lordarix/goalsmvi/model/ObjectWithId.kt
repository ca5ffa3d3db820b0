/*
 * A single contract: a String id that stays stable for each item.
 */
package eu.lordarix.goalsmvi.model

/**
 * A list row or document that ListDiffAdapter can match across updates by its id.
 */
interface ObjectWithId {
    val id: String
}
