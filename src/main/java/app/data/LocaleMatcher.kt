/*
 * Finds the first system locale that matches the entities' locale codes. It returns the language
 * of the entity whose locale equals that match's country, ignoring case, and returns "en" if none
 * does.
 */
package app.data

import androidx.core.os.LocaleListCompat
import eu.lordarix.goalsmvi.model.entity.LocaleEntity
import io.reactivex.functions.Function

object LocaleMatcher : Function<List<LocaleEntity>, String> {

	override fun apply(entities: List<LocaleEntity>): String {
		val locales = entities.map { it.locale }.toTypedArray()
		val match = LocaleListCompat.getDefault().getFirstMatch(locales)
		val locStr = match?.country
		return entities.find { it.locale?.toLowerCase() == locStr?.toLowerCase() && it.locale != null }?.language
			?: "en"
	}
}
