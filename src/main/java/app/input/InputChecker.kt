package app.input

object InputChecker {
    /**
     * Input that is empty or only whitespace is not sent.
     */
    fun isValid(input: String): Boolean {
        return input.isNotBlank()
    }
}
