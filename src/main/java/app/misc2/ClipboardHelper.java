/*
 * Places the text on the system clipboard as a plain-text clip under the given label, replacing
 * the current primary clip.
 */
package app.misc2;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.compose.material3.o0_2;

public final class ClipboardHelper {
    public static void copyToClipboard(String label, String text) {
        ((ClipboardManager) o0_2.i.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
