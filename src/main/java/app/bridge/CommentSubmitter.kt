package app.bridge

import app.input.InputChecker
import d.p.a.e_2
import h.a.c.a.l_2

class CommentSubmitter(val call: l_2) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        submitComment(p1)
    }

    fun submitComment(comment: String){
        val disableCheckInput = call.a("disableCheckInput") as Int?
        if (disableCheckInput == null || disableCheckInput != 0) {
            e_2.g().a().a("comment", hashMapOf("data" to comment))
        } else if (InputChecker.isValid(comment)) {
            e_2.g().a().a("comment", hashMapOf("data" to comment))
        }
    }
}
