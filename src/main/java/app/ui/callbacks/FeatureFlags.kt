package app.ui.callbacks

/**
 * Top-level mutable flag, shared and changeable from anywhere in the process.
 */
var enabled: Boolean = false
