/*
 * Names three pages as constants, with no fields or methods.
 */
package com.dalrarel.basic.ui.multiform;

public enum MultiformPageID {
    Chatting,
    ChatMore,
    Contact;
}
