package downloader.util;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

public class AsyncTaskUtils {


    public static final BaseExecutor executor = new AsyncTaskUtils.ParallelExecutor();

    public static class BaseExecutor {


        public <T> void execute(AsyncTask<T, ?, ?> asyncTask, T... executes) {
            throw null;
        }
    }



    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class ParallelExecutor extends AsyncTaskUtils.BaseExecutor {


        @Override
        public <T> void execute(AsyncTask<T, ?, ?> asyncTask, T... executes) {
            // THREAD_POOL_EXECUTOR runs tasks in parallel, unlike the serial plain execute();
            // anything thrown while submitting is passed on to the caller.
            asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, executes);
        }
    }








    /**
     * Always goes through the shared ParallelExecutor.
     */
    public static <T> void execute(AsyncTask<T, ?, ?> asyncTask, T... executes) {
        executor.execute(asyncTask, executes);
    }
}
