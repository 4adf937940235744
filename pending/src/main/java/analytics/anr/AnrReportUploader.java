/*
 * Gathers ANR report files from the instrument directory, wraps each one as InstrumentData and
 * keeps those that pass a check. It sorts the kept reports and posts up to five of them as a JSON
 * array under the "anr_reports" key. Any throwable raised along the way goes to CrashShield
 * instead of propagating. The upload is skipped entirely while CrashShield reports this class.
 */
package analytics.anr;

import app.crash.CrashShield;
import app.instrument.ReportFileFilter;
import app.storage.AppUtils;

import com.facebook.internal.instrument.InstrumentData;

import iteration.IndexIterator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;

import numbers.RangeUtils;

import org.json.JSONArray;

import settings.SdkSettings;

import sorting.ModeComparator;

public final class AnrReportUploader {
    /**
     * Shared flag, set to false in the static block after one instance is created there.
     */
    public static final AtomicBoolean uploading;

    static {
        new AnrReportUploader();
        uploading = new AtomicBoolean(false);
    }

    private AnrReportUploader() {
    }

    public static final void uploadAnrReports() {
        // Returns at once while CrashShield.isReported is true for this class, so nothing below
        // runs.
        if (CrashShield.isReported(AnrReportUploader.class)) {
            return;
        }
        try {
            if (SdkSettings.isReportingRestricted()) {
                return;
            }
            File instrumentDir = AppUtils.getInstrumentDir();
            File[] reportFiles;
            // A missing directory and a null listing both become an empty array, so the method
            // continues with zero reports and still posts an empty JSON array.
            if (instrumentDir == null) {
                reportFiles = new File[0];
            } else {
                reportFiles = instrumentDir.listFiles(new ReportFileFilter());
                if (reportFiles == null) {
                    reportFiles = new File[0];
                }
            }
            ArrayList reports = new ArrayList<>(reportFiles.length);
            for (File reportFile : reportFiles) {
                reports.add(new InstrumentData(reportFile));
            }
            ArrayList validReports = new ArrayList<>();
            for (Object report : reports) {
                if (((InstrumentData) report).a()) {
                    validReports.add(report);
                }
            }
            // The order comes from ModeComparator(2). With 7 valid reports, indices 0 to 4 are put
            // into the array.
            List sortedWith = CollectionsKt.sortedWith(validReports, new ModeComparator(2));
            JSONArray array = new JSONArray();
            // Send at most the first five reports
            IndexIterator iterator = RangeUtils.indexRange(0, Math.min(sortedWith.size(), 5)).iterator();
            while (iterator.hasNext) {
                array.put(sortedWith.get(iterator.nextIndex()));
            }
            // The callback gets the whole sorted list. With 7 valid reports, it receives all 7
            // even though only 5 were posted.
            AppUtils.postInstrumentRequest("anr_reports", array, new InstrumentUploadCallback(sortedWith));
            return;
        } catch (Throwable e2) {
            CrashShield.reportCrash(AnrReportUploader.class, e2);
            return;
        }
    }
}
