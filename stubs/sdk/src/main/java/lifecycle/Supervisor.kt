// Stand-in for the GoldenEye (GartaTia) monitor library (no served package): the callback lists of
// resumes and results, and the supervisor service a monitored process binds to. The service holds
// no state of its own here; binding it only records the connection, and the client keeps the last
// on / off token posted for each monitored entry.
package lifecycle

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.live.darling.libs.gartatia.lifecycle.ResultListener
import com.live.darling.libs.goldeneye.lifecycle.LifecycleConfig
import com.live.darling.libs.goldeneye.lifecycle.LifecycleLogger
import com.live.darling.libs.goldeneye.lifecycle.supervisor.ProcessToken
import java.util.concurrent.CopyOnWriteArrayList

object LifecycleCallbacks {
    @JvmField val resumeCallbacks = CopyOnWriteArrayList<LifecycleLogger>()
    @JvmField val resultCallbacks = CopyOnWriteArrayList<ResultListener>()
}

object LifecycleMonitor {
    const val TAG = "LifecycleMonitor"
    @JvmField var supervisorConfig: LifecycleConfig.SupervisorConfig? = null
    @JvmField var application: Application? = null

    fun tag() = TAG

    /** The main process (named as the package) supervises the others. */
    fun isInCharge(): Boolean {
        val app = application ?: return false
        return Application.getProcessName() == app.packageName
    }
}

/** The service the processes bind to. */
class SupervisorService : Service() {
    override fun onBind(intent: Intent?): IBinder = Binder()

    companion object {
        @JvmStatic
        fun initSupervisor(context: Context) {
            Log.d(LifecycleMonitor.TAG, "supervisor in ${context.packageName}")
        }
    }
}

object SupervisorClient {
    @JvmField var context: Context? = null

    /** The last token posted for each monitored entry: whether the supervisor watches it. */
    @JvmField val tokens = java.util.concurrent.ConcurrentHashMap<String, ProcessToken>()

    fun attach(context: Context) {
        this.context = context
    }

    fun post(token: ProcessToken) {
        tokens[token.key] = token
    }
}

/** Records whether this process is connected to the supervisor. */
class SupervisorConnection(private val context: Context, private val intent: Intent) : ServiceConnection {
    var connected = false

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        connected = true
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        connected = false
    }
}
