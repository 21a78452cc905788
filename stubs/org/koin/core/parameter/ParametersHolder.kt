// Stand-in for Koin's later name ParametersHolder (Koin 3.1+): the build uses Koin 3.0.1, where the
// same type is called DefinitionParameters.
package org.koin.core.parameter

typealias ParametersHolder = DefinitionParameters
