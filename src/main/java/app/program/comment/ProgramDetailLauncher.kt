/*
 * Runs ProgramDetailLoader on the main dispatcher, where UnlikeResultHandler assigns
 * favoriteData.value directly.
 */
package app.program.comment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProgramDetailLauncher(private val repository: ProgramDetailViewModel) {

    suspend fun launch(id: Int) {

        withContext(Dispatchers.Main) {
            ProgramDetailLoader(repository).load(id)
        }
    }
}
