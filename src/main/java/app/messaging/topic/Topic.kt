/*
 * Keeps the callbacks registered for one named topic, along with the disposable client that feeds
 * it. dispatch records the result's state code, then passes the result to each subscriber in the
 * order they were added. When unsubscribe removes the last subscriber, it disposes the client and
 * returns true; otherwise it returns false.
 */
package app.messaging.topic

import d.m.e.websocket.BaseCallback
import com.orhanobut.logger.Logger

class Topic<T>(val topicName: String) {
   /**
    * Starts at 0, the same code Failure produces, until the first dispatch.
    */
   var lastStateCode = 0
   fun setClient(client: io.reactivex.disposables.Disposable?) {
      this.client = client
   }

   private var client: io.reactivex.disposables.Disposable? = null

   val subscriberHub: ArrayList<BaseCallback<T>> by lazy {
      ArrayList<BaseCallback<T>>()
   }

   /**
    * Returns the live list itself, so changes made through it affect this topic.
    */
   fun getSubscribers(): ArrayList<BaseCallback<T>> {
      return subscriberHub
   }

   fun unsubscribe(subscriber: BaseCallback<T>): Boolean {
      Logger.t("WebsocketClient").d("unSubscribeNow1->${topicName}")
      removeSubscriber(subscriber)
      var needRemoveFromCenter = false
      if (subscriberHub.isEmpty()) {
         // client.dispose() runs unless isDisposed is exactly true, so a null result of isDisposed also
         // triggers it.
         if (client?.isDisposed != true) {
            client?.dispose()
         }
         needRemoveFromCenter = true
      }

      return needRemoveFromCenter
   }

   /**
    * Disposes the client whatever the subscriber count, and leaves the subscriber list as it is.
    */
   fun disconnectIfUnused() {
      Logger.t("WebsocketClient").d("unSubscribeNow2->${topicName}")
      if (client?.isDisposed != true) {
         client?.dispose()
      }
   }

   fun addSubscriber(subscriber: BaseCallback<T>) {

      if (!subscriberHub.contains(subscriber)) {
         subscriberHub.add(subscriber)
      }

   }

   fun removeSubscriber(subscriber: BaseCallback<T>) {
      if (subscriberHub.contains(subscriber)) {
         subscriberHub.remove(subscriber)
      }

   }

   fun dispatch(result: Resource<T>) {
      lastStateCode = result.getStateCode()
      subscriberHub.forEach { it.onResult(result) }
   }

   companion object {

   }
}
