package app.di2

import com.hikvision.ugc.userprofile.vistor.model.VisitorManageViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition; the VisitorManageViewModel dependency comes from scope resolution.
 */
val PreviewDefinition: Scope.(DefinitionParameters) -> VisitorManageViewModel = {
    VisitorManageViewModel(get())
}
