/*
 * Sets a view's recorded text and hint again from the application's resources. Views that are not
 * a TextView are left unchanged, and so are entries that do not name a string resource.
 */
package app.theming;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * A view's whitelisted text attributes, applied again from the app's resources (res.CustomResources:
 * a text the skin package holds comes from there).
 */
public final class FontAttributeHandler {
    public final View view;
    public final List<AttributeEntry> entries;

    public FontAttributeHandler(View view, List<AttributeEntry> entries) {
        this.view = view;
        this.entries = entries;
    }

    public final void apply() {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView textView = (TextView) view;
        // Resources are taken from the application context, not from the view's own context.
        Resources resources = view.getContext().getApplicationContext().getResources();
        for (AttributeEntry entry : entries) {
            // An id of 0 names no resource, so it is skipped before getResourceTypeName is called.
            // Ids of other resource types, such as colours, are skipped too.
            if (entry.resourceId == 0 || !"string".equals(resources.getResourceTypeName(entry.resourceId))) {
                continue;
            }
            if ("text".equals(entry.name)) {
                textView.setText(resources.getText(entry.resourceId));
            } else if ("hint".equals(entry.name)) {
                textView.setHint(resources.getText(entry.resourceId));
            }
        }
    }
}
