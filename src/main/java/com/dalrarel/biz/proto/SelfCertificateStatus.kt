/*
 * Converts self-certification review states to and from protobuf integers for Wire. The adapter
 * resolves decoded numbers through the companion fromValue, so adding a state means extending both
 * the constant list and that when table.
 */
package com.dalrarel.biz.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

public enum class SelfCertificateStatus(
  public override val `value`: Int,
) : WireEnum {
  /**
   * 0 默认值（未认证）
   */
  SELF_CERTIFICATE_STATUS_NONE(0),

  /**
   * 1（未认证）
   */
  SELF_CERTIFICATE_STATUS_UNVERIFIED(1),

  /**
   * 2（审核中）
   */
  SELF_CERTIFICATE_STATUS_VERIFYING(2),

  /**
   * 3（已认证）
   */
  SELF_CERTIFICATE_STATUS_PASS(3),

  /**
   * 4（不通过）
   */
  SELF_CERTIFICATE_STATUS_REJECT(4),
  ;

  public companion object {
    /**
     * SELF_CERTIFICATE_STATUS_NONE is the proto3 identity value, a constant kept separate from
     * UNVERIFIED (1).
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<SelfCertificateStatus> = object :
        EnumAdapter<SelfCertificateStatus>(
      SelfCertificateStatus::class, 
      Syntax.PROTO_3, 
      SELF_CERTIFICATE_STATUS_NONE
    ) {
      public override fun fromValue(`value`: Int): SelfCertificateStatus? =
          SelfCertificateStatus.fromValue(value)
    }

    /**
     * Values 0 to 4 match in order; 5 returns null.
     */
    @JvmStatic
    public fun fromValue(`value`: Int): SelfCertificateStatus? = when (value) {
      0 -> SELF_CERTIFICATE_STATUS_NONE
      1 -> SELF_CERTIFICATE_STATUS_UNVERIFIED
      2 -> SELF_CERTIFICATE_STATUS_VERIFYING
      3 -> SELF_CERTIFICATE_STATUS_PASS
      4 -> SELF_CERTIFICATE_STATUS_REJECT
      else -> null
    }
  }
}
