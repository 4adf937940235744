/*
 * Turns profile enums into display text and resource ids. A sexual orientation maps to one of
 * several string resources, which can be resolved in the device language or forced to English. A
 * casual game type maps to a name resource. A user profile maps to a short label that prefers the
 * orientation text and falls back to the age.
 */
package mapper;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.material3.o0_2;

import app.storage.LanguageStore;

import com.live.darling.R;
import com.live.darling.data.model.game.CasualGameType;
import com.live.darling.data.model.relation.LookingItem;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.data.model.user.SexualOrientation;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class OrientationLabels {

    /**
     * 根据性取向枚举返回对应的翻译字符串。
     * @param useDeviceLanguage 如果为true，使用设备语言；如果为false，强制使用英语
     */
    public static final String getOrientationLabel(Context context, SexualOrientation orientation, boolean useDeviceLanguage) {
        // A null orientation throws NullPointerException from the switch. NOT_SET and NONE share
        // one resource, and any constant not listed throws NoWhenBranchMatchedException rather
        // than returning text.
        switch (orientation) {
            case SEXUAL_ORIENTATION_TOP:
                return getLocalizedString(R.string.woo, useDeviceLanguage, context);
            case SEXUAL_ORIENTATION_VERS_TOP:
                return getLocalizedString(R.string.xhh, useDeviceLanguage, context);
            case SEXUAL_ORIENTATION_VERS:
                return getLocalizedString(R.string.ryy, useDeviceLanguage, context);
            case SEXUAL_ORIENTATION_VERS_BOTTOM:
                return getLocalizedString(R.string.hcc, useDeviceLanguage, context);
            case SEXUAL_ORIENTATION_BOTTOM:
                return getLocalizedString(R.string.s99, useDeviceLanguage, context);
            case SEXUAL_ORIENTATION_NOT_SET:
            case SEXUAL_ORIENTATION_NONE:
                return getLocalizedString(R.string.k88, useDeviceLanguage, context);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * For English, a copy of the current configuration gets Locale.ENGLISH and a configuration
     * context built from it resolves the id. Because the copy is changed and not the original, the
     * caller's context keeps its own locale.
     */
    public static final String getLocalizedString(int resId, boolean useDeviceLanguage, Context context) {
        if (useDeviceLanguage) {
            return context.getString(resId);
        } else {
            // Resolve the string against an English configuration
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(Locale.ENGLISH);
            return context.createConfigurationContext(configuration).getString(resId);
        }
    }

    public static final int getGameTypeNameRes(CasualGameType gameType) {
        // Each of the four game types maps to its own name resource. A null type throws
        // NullPointerException and any other constant throws NoWhenBranchMatchedException.
        switch (gameType) {
            case Ludo:
                return R.string.ts;
            case Domino:
                return R.string.zk;
            case Uno:
                return R.string.a4;
            case Carrom:
                return R.string.qt;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String getOrientationText(SexualOrientation orientation) {
        // The text is resolved against o0_2.i as the context, always in the device language.
        return getOrientationTextFor(orientation, o0_2.i);
    }

    public static final String getOrientationTextFor(SexualOrientation orientation, Context context) {
        // Unlike getOrientationLabel, this returns an empty string for null, NOT_SET, NONE or any
        // other unlisted value, and never throws for them.
        if (orientation == null) {
            return "";
        }
        switch (orientation) {
            case SEXUAL_ORIENTATION_TOP:
                return context.getString(R.string.woo);
            case SEXUAL_ORIENTATION_VERS_TOP:
                return context.getString(R.string.xhh);
            case SEXUAL_ORIENTATION_VERS:
                return context.getString(R.string.ryy);
            case SEXUAL_ORIENTATION_VERS_BOTTOM:
                return context.getString(R.string.hcc);
            case SEXUAL_ORIENTATION_BOTTOM:
                return context.getString(R.string.s99);
            default:
                return "";
        }
    }

    /**
     * The result is the orientation text when it is non-empty, otherwise the age when it is
     * positive, otherwise an empty string. For example, a null orientation with age 27 gives "27",
     * and with age 0 gives "".
     */
    public static final String getUserDisplayText(BizUserInfo user) {
        if (user == null) {
            return "";
        }
        String primaryLooking = null;
        List<LookingItem> lookingItems = user.getLookingItems();
        if (lookingItems != null && !lookingItems.isEmpty()) {
            List<LookingItem> items = user.getLookingItems();
            if (items != null) {
                // Only the first looking item is read: its i18 map is looked up by the current
                // language code, and its plain text is used when that code has no entry.
                LookingItem item = CollectionsKt.firstOrNull(items);
                if (item != null) {
                    Map<String, String> i18 = item.getI18();
                    primaryLooking = i18.get(LanguageStore.getCurrentLanguage().getCode());
                    if (primaryLooking == null) {
                        primaryLooking = item.getText();
                    }
                }
            }
        }

        if (getOrientationText(user.getSexualOrientation()).length() > 0) {
            return getOrientationText(user.getSexualOrientation());
        }
        if (user.getAge() > 0) {
            return String.valueOf(user.getAge());
        }
        return "";
    }
}
