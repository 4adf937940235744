/*
 * Four connection kinds: persistent and inconstant, each with a PRECEDE variant.
 */
package com.live.darling.libs.raynet.base.publish;

/**
 * 连接类型
 */
public enum ConnectionType {

    PERSISTENT,

    INCONSTANT,

    PERSISTENT_PRECEDE,

    INCONSTANT_PRECEDE
}
