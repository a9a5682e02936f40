package app.messaging.topic

sealed class Resource<out T> {
   data class Message<T>(val data: T) : Resource<T>() {

   }

   data class Error(val throwable: Throwable) : Resource<Nothing>()

   class Loading : Resource<Nothing>()
   /**
    * Maps each state to a code: Message gives 2, Error gives 0, and Loading or any other subclass
    * gives 1.
    */
   fun getStateCode(): Int {
      return when (this) {
         is Message -> {
            2
         }
         is Resource.Error -> {
            0
         }
         else -> {
            1
         }
      }
   }
}
