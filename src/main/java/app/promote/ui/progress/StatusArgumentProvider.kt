/*
 * Reads the "status" int from the host's arguments and throws when those arguments are null.
 */
package app.promote.ui.progress

class StatusArgumentProvider(private val host: ProgressTaskFragment): () -> Int {
  override fun invoke(): Int = host.arguments!!.getInt("status")
}
