/*
 * Empty, non-final class with no members, so subclasses can extend it.
 */
package com.live.darling.data.model.localmodel.live;

public class BaseExitInfo {
}
