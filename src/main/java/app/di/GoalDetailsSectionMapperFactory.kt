/*
 * Koin definition producing a GoalDetailsSectionMapper. The explicit type argument names the
 * binding looked up, so an unbound ServerTimeProvider makes get throw when this definition is
 * resolved.
 */
package app.di

import app.data.ServerTimeProvider
import app.goal.details.mapping.GoalDetailsSectionMapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a GoalDetailsSectionMapper around the scope's ServerTimeProvider; args is ignored.
 */
object GoalDetailsSectionMapperFactory: Function2<Scope, DefinitionParameters, GoalDetailsSectionMapper> {
    override fun invoke(scope: Scope, args: DefinitionParameters): GoalDetailsSectionMapper {
        return GoalDetailsSectionMapper(
            scope.get<ServerTimeProvider>()
        )
    }
}
