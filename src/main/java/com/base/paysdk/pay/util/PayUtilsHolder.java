/*
 * Declares an empty final class with no members.
 */
package com.base.paysdk.pay.util;

public final class PayUtilsHolder {
}
