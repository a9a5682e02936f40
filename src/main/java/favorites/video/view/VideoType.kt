/*
 * Each type's code is its adapter row type, and its key is the type name sent to the collection
 * API.
 */
package favorites.video.view

enum class VideoType(val code: Int, val key: String) {
    SCENES(1, "sceneVideo"),
    STUDY(2, "learningVideo");
}
