/*
 * Holds the daily match state. The constructor formats today's date as yyyy-MM-dd and sets
 * matchedToday when that date equals the one stored under key_sud_mgp_match_asr_last_date in the
 * TechSudMGPGlobal.sp preferences.
 */
package app.match;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import prefs.SpHelper;

import logging.AsrLogger;

public final class DailyAsrMatchState extends ViewModelStoreOwnerHolder {
    public int matchCount;
    public String today;
    public final AsrLogger asrLogger = new AsrLogger("matchASRInfo");
    public Boolean matchedToday = Boolean.FALSE;

    public DailyAsrMatchState() {
        Date date = new Date(System.currentTimeMillis());
        // SimpleDateFormat uses the device's default time zone, so the day boundary follows local
        // time.
        today = new SimpleDateFormat("yyyy-MM-dd").format(date);
        SpHelper spHelper = SpHelper.get("TechSudMGPGlobal.sp");
        String lastTakenDate = spHelper.preferences.getString("key_sud_mgp_match_asr_last_date", "");
        // 上次记录的日期与今天相同时，标记为今天已匹配
        if (!TextUtils.isEmpty(lastTakenDate) && today.equals(lastTakenDate)) {
            matchedToday = Boolean.TRUE;
        }
    }
}
