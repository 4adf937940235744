/*
 * Keeps at most one pay task per task id and acts as the callback for those tasks. Starting an id
 * cancels an unfinished task under that id, and destroy cancels unfinished tasks flagged
 * cancelable. Start and cancel callbacks do nothing here, so subclasses handle the remaining
 * callbacks.
 */
package pay;

import android.os.AsyncTask;

import app.logging.Logger2;
import app.sync.PayTaskSupport.PayTask;

import app.base.Destroyable;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractBasePayPresenter implements Destroyable, PayTask.Callback
{
    public final Logger2.LogTag log;
    public final HashMap<Integer, PayTask> tasks;
    
    public AbstractBasePayPresenter() {
        super();
        this.log = new Logger2.LogTag("AbstractBasePayPresenter");
        this.tasks = new HashMap<Integer, PayTask>();
    }
    
    /**
     * An unfinished task with the same id is cancelled whatever its cancelable flag; a finished
     * one is just replaced by put.
     */
    public final void runTask(final int taskId, final boolean cancelable) {
        if (this.tasks.containsKey(taskId)) {
            final PayTask payTask = this.tasks.get(taskId);
            if (payTask != null && payTask.getStatus() != AsyncTask.Status.FINISHED) {
                payTask.cancel(true);
                this.tasks.remove(taskId);
            }
        }
        final PayTask payTask2 = new PayTask(taskId, cancelable, this);
        this.tasks.put(taskId, payTask2);
        payTask2.start();
    }
    
    @Override
    public void onDestroy() {
        Logger2.debug(this.log, "onDestroy :" + this);
        // Cancelled tasks stay in the map, and tasks that are not cancelable keep running.
        for (final Map.Entry<Integer, PayTask> entry : this.tasks.entrySet()) {
            if (entry.getValue() != null && entry.getValue().getStatus() != AsyncTask.Status.FINISHED && entry.getValue().cancelable) {
                entry.getValue().cancel(true);
            }
        }
    }
    
    @Override
    public void onPayCancel(final int taskId) {
    }
    
    @Override
    public void onPayStart(final int taskId) {
    }
}
