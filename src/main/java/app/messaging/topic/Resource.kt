package app.messaging.topic

sealed class Resource<out T> {
   data class Success<T>(val data: T) : Resource<T>() {

   }

   data class Failure(val throwable: Throwable) : Resource<Nothing>()

   class Loading : Resource<Nothing>()
   /**
    * Maps each state to a code: Success gives 2, Failure gives 0, and Loading or any other subclass
    * gives 1.
    */
   fun getStateCode(): Int {
      return when (this) {
         is Success -> {
            2
         }
         is Resource.Failure -> {
            0
         }
         else -> {
            1
         }
      }
   }
}
