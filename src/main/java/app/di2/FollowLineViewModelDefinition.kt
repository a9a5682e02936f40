package app.di2

import com.hikvision.ugc.userprofile.vistor.model.FollowLineViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Koin definition; the FollowLineViewModel dependency comes from scope resolution.
 */
internal val FollowLineViewModelDefinition: Scope.(DefinitionParameters) -> FollowLineViewModel = {
    FollowLineViewModel(get())
}
