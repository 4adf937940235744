/*
 * Builds ordinal-indexed tables that map ContentType and RspNotifyType constants to case numbers 1
 * and 2 for switch statements. A slot that is never set stays 0 and matches no case. For example,
 * if PROTOBUF has ordinal 0 and JSON ordinal 1, the ContentType table is [1, 2].
 */
package app.lifecycle;

import com.live.darling.libs.raynet.base.publish.ContentType;
import com.live.darling.libs.scommon.RspNotifyType;

public final class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$live$darling$libs$raynet$base$publish$ContentType;
    public static final int[] $SwitchMap$com$live$darling$libs$scommon$RspNotifyType;

    static {
        int[] contentTypeMap = new int[ContentType.values().length];
        try {
            // Catching NoSuchFieldError means a constant missing from the enum at run time leaves
            // its slot 0 instead of failing class initialization.
            contentTypeMap[ContentType.PROTOBUF.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            contentTypeMap[ContentType.JSON.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$live$darling$libs$raynet$base$publish$ContentType = contentTypeMap;
        int[] notifyTypeMap = new int[RspNotifyType.values().length];
        try {
            notifyTypeMap[RspNotifyType.MSG_TYPE_RESPONSE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            notifyTypeMap[RspNotifyType.MSG_TYPE_NOTIFY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$live$darling$libs$scommon$RspNotifyType = notifyTypeMap;
    }
}
