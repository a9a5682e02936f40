/*
 * Reads "liveId" from the fragment arguments; the result is null with no arguments and 0 if the
 * key is missing.
 */
package app.live.invitation

class LiveIdArgumentProvider(private val fragment: InvitationRankFragment) : () -> Long? {
    override fun invoke(): Long? {
        return fragment.arguments?.getLong("liveId")
    }

}
