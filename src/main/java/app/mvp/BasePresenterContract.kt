/*
 * Marker contract for presenters; V is contravariant, used only as input.
 */
package app.mvp

interface BasePresenterContract<in V : BaseView>
