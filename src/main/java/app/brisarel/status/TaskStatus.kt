/*
 * Maps status ints to task states; any value other than 2 or 1 becomes OUTTIME.
 */
package app.brisarel.status

enum class TaskStatus(val value: Int) {
    TASKING(2),
    FINISH(1),
    OUTTIME(0);

    companion object {
        fun fromValue(value: Int): TaskStatus {
            return when (value) {
                2 -> TASKING
                1 -> FINISH
                else -> OUTTIME
            }
        }
    }
}
