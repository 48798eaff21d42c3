/*
 * Builds the list of local recordings on a worker thread. It scans the storage subfolder, keeps
 * files whose absolute path contains a decoded marker, measures each one with MediaPlayer, and
 * hands the result to the host on the UI thread. An empty folder or a result with no matches sends
 * onReload instead of data. Every path ends with closeDialog. The UI calls run only while
 * isAlive() holds.
 */
package app.voice.presenter;

import android.media.MediaPlayer;

import com.dl.huanle.voice.bean.MineVoiceInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ads.util.StoragePaths;
import app.device.util.ThreadPoolManager;
import app.ui.presenter.BasePresenter;
import app.util.strings.StringDecoder;
import app.voice.callback.VoiceReloadCallback;

//本地录音列表
public class MineVoiceListPresenter extends BasePresenter<VoiceReloadCallback> {

    public MineVoiceListPresenter(VoiceReloadCallback callback) {
        super(callback);
    }

    /**
     * Returns its input unchanged, so the call in the scan loop has no effect on the title.
     */
    public static String normalizePath(String path) {
        return path;
    }

    public void loadLocalVoices() {
        cancelRequests();
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The directory scan and duration probing below run off the UI thread because
                // MediaPlayer.prepare() blocks.
                String folderPath = StoragePaths.getSubDirPath();
                File folder = new File(folderPath);
                File[] files = folder.listFiles();
                // File.listFiles() returns null when the path is not a readable directory, so a
                // missing folder is handled like an empty one.
                if (files == null || files.length == 0) {
                    if (isAlive()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                host.onReload();
                            }
                        });
                    }
                    // Runs even when the host is gone, so the dialog is closed on every exit.
                    closeDialog();
                    return;
                }
                final List<MineVoiceInfoBean> items = new ArrayList<>();
                for (File file : files) {
                    String filePath = file.getAbsolutePath();
                    // Only files whose full path contains the decoded marker become list items;
                    // the rest are skipped silently.
                    if (filePath.contains(StringDecoder.decode(""))) {
                        String title = file.getName();
                        normalizePath(title);
                        MineVoiceInfoBean bean = new MineVoiceInfoBean(title, filePath);
                        int duration = measureDuration(filePath);
                        // Durations are stored one second higher, so a file that fails to open and
                        // measures 0 shows as 1.
                        bean.setDuration(duration + 1);
                        items.add(bean);
                    }
                }
                if (isAlive()) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (items.size() == 0) {
                                host.onReload();
                            } else {
                                // The list is reversed from the order listFiles returned, which
                                // the platform does not guarantee to be sorted.
                                Collections.reverse(items);
                                host.onDataReady(new ArrayList<>(items));
                            }
                        }
                    });
                }
                closeDialog();
            }
        });
    }

    /**
     * Returns the length in seconds, or 0 when any step throws. The player is released in finally
     * on both paths. Example: 2500 ms gives 2500 / 1000 = 2 in integer division, ceil keeps 2, and
     * the caller stores 3.
     */
    private int measureDuration(String filePath) {
        MediaPlayer player = null;
        double result;
        try {
            player = new MediaPlayer();
            player.setDataSource(filePath);
            player.prepare();
            int duration = player.getDuration();

            float factor = 1.0f;
            int millisPerSecond = 1000;
            float seconds = duration / millisPerSecond;
            result = Math.ceil(seconds * factor);

        } catch (Exception e) {
            result = 0;
        } finally {
            if (player != null) {
                player.release();
            }
        }
        return (int) result;
    }
}
