package password;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A password field: its text view, whose mask UserActionClickListener's default branch toggles,
 * then calls refresh().
 */
public class PasswordEditor extends FrameLayout {
    public EditText textView;

    public PasswordEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new EditText(context);
        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        addView(textView);
    }

    /** Marks the field activated while its text shows unmasked (for the eye image's state). */
    public void refresh() {
        setActivated(!(textView.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
