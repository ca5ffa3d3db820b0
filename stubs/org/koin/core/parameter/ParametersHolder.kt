// Not a stand-in: the app's DI factories name Koin 3's ParametersHolder, and this build uses Koin 2.1.6,
// whose class for the same thing is DefinitionParameters.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
