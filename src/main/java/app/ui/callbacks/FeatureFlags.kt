package app.ui.callbacks

/**
 * Process-wide mutable flag, shared and changeable from anywhere in the process.
 */
object FeatureFlags {
    var enabled: Boolean = false
}
