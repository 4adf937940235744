/*
 * Builds the process-wide log upload manager, GazeManager, with two jobs: a LogUploader over every
 * collected log path, and a LogRetrieveTask over the log directory plus individual log files. The
 * paths come from the app's external files directory: a log folder, an RLog folder, and top-level
 * files that match a fixed prefix and the .log suffix. Uploads go to the ApiHost.NewUploadLog host
 * at a path chosen by debug, and UploadIssueListener receives the callbacks. The finished manager
 * is stored in GazeManager.instance, which RetrieveLogJob reads when it posts events.
 */
package app.startup;

import android.app.Application;

import app.feedback.LogRetrieveTask;
import app.feedback.RetrieveConfig;
import app.feedback.upload.FileListState;
import app.feedback.upload.LogUploader;
import app.upload.LoggerProxy;
import app.upload.UploadServiceConfig;
import gartatia.core.GazeManager;

import com.dalrarel.live.app.aegis.ApiHost;
import com.live.darling.libs.goldeneye.gaze.IGaze;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public final class LogUploadInitializer2 {
    /**
     * debug selects the upload path: /api when true, /sapi when false.
     */
    public static void initGartaTia(Application application, boolean debug) {
        String uploadPath = debug ? "/api/media/mw/upload_tmp" : "/sapi/media/mw/upload_tmp";
        GazeManager.Builder builder = new GazeManager.Builder(application);
        // getExternalFilesDir returns null when shared storage is unavailable; the paths below
        // then begin with the text null.
        File externalFilesDir = application.getExternalFilesDir(null);
        // The first list feeds the uploader with all paths; the second holds log directories and
        // the third individual file paths, both for the retrieve task.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        String separator = File.separator;
        String logPath = new File(externalFilesDir + separator + "log").getAbsolutePath();
        arrayList.add(logPath);
        arrayList2.add(logPath);
        // The RLog folder is listed by path for upload and retrieval, but not as a log directory.
        File file = new File(externalFilesDir + separator + "RLog");
        arrayList.add(file.getAbsolutePath());
        arrayList3.add(file.getAbsolutePath());
        File file2 = new File(String.valueOf(externalFilesDir));
        if (file2.isDirectory()) {
            String[] list = file2.list();
            // File.list returns null on an I/O error, in which case the scan is skipped.
            if (list != null) {
                for (String fileName : list) {
                    File file3 = new File(String.valueOf(externalFilesDir), fileName);
                    // Only regular files at the top level match; the name test is case-sensitive,
                    // and subfolders are not searched.
                    if (file3.isFile() && kotlin.text.StringsKt.startsWith(fileName, "agora", false) && kotlin.text.StringsKt.endsWith(fileName, ".log", false)) {
                        arrayList.add(file3.getAbsolutePath());
                        arrayList3.add(file3.getAbsolutePath());
                    }
                }
            }
        }
        FileListState.FileGroup fileGroup = new FileListState.FileGroup();
        // Copies are handed on, so the local lists are not shared with the uploader or the
        // retrieve task.
        fileGroup.files = new ArrayList(arrayList);
        FileListState fileListState = new FileListState();
        fileListState.paths = fileGroup.files;
        fileListState.rootPath = fileGroup.name;
        LogUploader logUploader = new LogUploader(fileListState);
        RetrieveConfig.Builder configBuilder = new RetrieveConfig.Builder();
        configBuilder.filePaths = new ArrayList(arrayList3);
        configBuilder.logDirs = new ArrayList(arrayList2);
        RetrieveConfig retrieveConfig = new RetrieveConfig();
        retrieveConfig.filePaths = configBuilder.filePaths;
        retrieveConfig.logDirs = configBuilder.logDirs;
        retrieveConfig.name = configBuilder.name;
        LogRetrieveTask logRetrieveTask = new LogRetrieveTask(retrieveConfig);
        builder.addGaze(logUploader);
        builder.addGaze(logRetrieveTask);
        builder.setSettings(new UploadServiceConfig(ApiHost.NewUploadLog.getHost(), uploadPath));
        builder.setCallback(new UploadIssueListener());
        HashSet<IGaze> gazes = builder.getGazes();
        if (gazes.size() == 0) {
            throw new RuntimeException("You must add Gaze first");
        }
        if (builder.getSettings() == null) {
            throw new RuntimeException("You must set UploadServiceConfig first");
        }
        // The manager is built before the lock is taken, so a call made after an instance already
        // exists still constructs one and then drops it.
        GazeManager manager = new GazeManager(builder.getApplication(), gazes, builder.getLifecycleConfig(), builder.getSettings(), builder.getCallback());
        GazeManager.Companion lock = GazeManager.Companion;
        // Only the first instance is kept; later calls are ignored.
        synchronized (lock) {
            if (GazeManager.instance == null) {
                synchronized (lock) {
                    if (GazeManager.instance == null) {
                        GazeManager.instance = manager;
                    } else {
                        LoggerProxy.INSTANCE.e(GazeManager.TAG, "GartaTia instance is already set. This invoking will be ignored");
                    }
                }
            }
        }
    }
}
