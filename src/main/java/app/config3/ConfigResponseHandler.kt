/*
 * Handles the HTTP answer to a config refresh sent by ConfigManager. A successful answer with a
 * body goes to ConfigUpdateTask on the executor when the manager is ready. Any other answer is
 * reported to the manager's listeners through onFail. Both paths send a tracking event timed from
 * startTime and then clear manager.updating.
 */
package app.config3

import androidx.appcompat.widget.l1_2
import app.cloudconfig.LoggerFacade
import app.concurrent.ThreadHolder
import app.locator.ServiceLocator
import app.net.Response2
import app.symbols.EventTracker

internal class ConfigResponseHandler(
    private val manager: ConfigManager,
    private val startTime: Long
) : Function1<Response2, Unit> {

    override fun invoke(response: Response2) {
        val byteArray = response.body
        if (response.isSuccess() && byteArray != null) {

            // When ready is false, the body is not applied here, but the success event below is
            // still sent.
            if (manager.ready) {
                val task = ConfigUpdateTask(byteArray, manager, true)
                try {
                    ThreadHolder.executor.execute(task)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // wait_time is in milliseconds from when refresh built this handler: a start of 1000
            // and a reply at 1350 give "350".
            val waitTime = System.currentTimeMillis() - startTime
            val bodySize = byteArray.size

            // Throws IllegalStateException when no EventTracker is registered with the
            // ServiceLocator.
            val tracker = ServiceLocator.get(EventTracker::class.java)
                ?: throw IllegalStateException(
                    l1_2.c(EventTracker::class.java, StringBuilder("Need impl "), " interface")
                )
            (tracker as EventTracker)
                .createEvent("fl_config_request_succ")
                .putParam("wait_time", waitTime.toString())
                .putParam("body_size", bodySize.toString())
                .send()

        } else {
            // A success code with a null body also takes this branch, so listeners get onFail with
            // the response's code.
            val code = response.code
            val message = response.message

            manager.notifyObservers(code.toInt(), message.toString())

            val waitTime = System.currentTimeMillis() - startTime
            val reason = message.toString()

            val tracker = ServiceLocator.get(EventTracker::class.java)
                ?: throw IllegalStateException(
                    l1_2.c(EventTracker::class.java, StringBuilder("Need impl "), " interface")
                )
            (tracker as EventTracker)
                .createEvent("fl_config_request_fail")
                .putParam("wait_time", waitTime.toString())
                .putParam("reason", reason)
                .send()

            LoggerFacade.e(
                TAG,
                "update config fail, netCode:${response.netCode}, netMessage:${response.netMessage}, code:${code}, msg:${message}"
            )
        }
        manager.updating = false
    }

    companion object {
        private const val TAG = "cloud-config-v2:ConfigManager"
    }
}
