/*
 * Base type that InputDialogViewModel casts incoming events to; it declares no members.
 */
package com.live.darling.design.dialog;

import app.base2.ViewEvent;

public abstract class InputDialogEvent extends ViewEvent {
}
