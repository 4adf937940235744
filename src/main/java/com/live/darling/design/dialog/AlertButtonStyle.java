/*
 * Button looks for ComposeAlertDialog; Gradient is the default for confirm and Gray the default
 * for cancel.
 */
package com.live.darling.design.dialog;

public enum AlertButtonStyle {
    Gradient,
    Gray
}
