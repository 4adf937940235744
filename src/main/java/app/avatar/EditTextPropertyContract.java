/*
 * Serves as the activity-result contract for the text editor. createIntent packs an
 * EditTextProperty into extras that start EditTextPropertyActivity. parseResult turns the returned
 * Intent back into the edited string, or null for every other outcome.
 */
package app.avatar;

import android.content.Intent;

import com.dalrarel.live.app.ui.me.EditTextPropertyActivity;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.ComponentActivity;

public final class EditTextPropertyContract extends ActivityResultContract<EditTextProperty, String> {

    @Override
    public final Intent createIntent(android.content.Context context, EditTextProperty input) {
        EditTextProperty property = input;
        // The four extras are taken field by field from EditTextProperty; this contract passes the
        // editor nothing else.
        Intent intent = new Intent(context, EditTextPropertyActivity.class);
        intent.putExtra("title", property.title);
        intent.putExtra("max_length", property.maxLength);
        intent.putExtra("content", property.content);
        intent.putExtra("enable_empty", property.enableEmpty);
        return intent;
    }

    // Returns the edited text only for RESULT_OK (-1) with a non-null "edit_result" extra.
    @Override
    public final String parseResult(int resultCode, Intent data) {
        boolean hasEditResult = false;
        // Any other code, such as RESULT_CANCELED (0), skips straight to the null return.
        if (resultCode == -1) {
            // The null check comes first so a missing result Intent yields null instead of a
            // NullPointerException. Cancel, no data and no extra all end at the final return.
            if (data != null && data.hasExtra("edit_result")) {
                hasEditResult = true;
            }

            if (hasEditResult && data.getStringExtra("edit_result") != null) {
                return data.getStringExtra("edit_result");
            }
        }

        return null;
    }

}
