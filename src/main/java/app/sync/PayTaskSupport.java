package app.sync;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

/** The pay SDK's main-thread handler: request results are posted to it. */
public final class PayTaskSupport {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * One numbered background job of a pay presenter (AbstractBasePayPresenter.runTask): the
     * callback's onPayCancel(id) does the work off the main thread ("startAsyncTask"), then
     * onPayStart(id) runs on the main thread ("asyncTaskFinish"). Cancelled tasks do not finish.
     */
    public static final class PayTask extends AsyncTask<Void, Void, Void> {
        public final int taskId;
        public final boolean cancelable;
        public final Callback callback;

        public PayTask(int taskId, boolean cancelable, Callback callback) {
            this.taskId = taskId;
            this.cancelable = cancelable;
            this.callback = callback;
        }

        public final void start() {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        @Override
        protected Void doInBackground(Void... params) {
            callback.onPayCancel(taskId);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            callback.onPayStart(taskId);
        }

        public interface Callback {
            void onPayStart(int taskId);

            void onPayCancel(int taskId);
        }
    }
}
