/*
 * Builds an IMError from a Rong error code by comparing its int code with the blacklist rejection
 * code.
 */
package app.im.mapping;

import com.live.darling.libs.im.core.model.IMErrorType;

import im.status.IMError;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;

/**
 * 本文件通过将融云SDK的错误码映射到IMLib错误类型，统一了错误处理。
 * 如果错误码不为空，它会检查已知的错误码（如黑名单拒绝）并映射到相应的IMError类型；
 * 否则，它默认为SDK的未知错误类型。
 */
public final class ImErrorMapper {

  public static final IMError toImError(RongIMClient.ErrorCode errorCode) {
    if (errorCode == null) return IMError.UNKNOWN_SDK_ERROR;

    IMErrorType type;
    if (errorCode.code == IRongCoreEnum.CoreErrorCode.REJECTED_BY_BLACKLIST.code) {
      type = IMErrorType.REJECTED_BY_BLACKLIST;
    } else {
      type = IMErrorType.UNDEFINE_ORIGINAL_ERROR;
    }

    // Both branches keep the original code and message, so an unrecognized error still carries its
    // numeric code.
    return new IMError(type, errorCode.code, errorCode.getMessage());
  }
}
