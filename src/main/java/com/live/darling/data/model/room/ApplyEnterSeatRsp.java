/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.live.darling.data.model.room;

public final class ApplyEnterSeatRsp {
}
