/*
 * Abstract binding for a row that shows a SendGiftEvent: a combo count view, a quantity text, an
 * image view and an included nameplate binding, with info and presenter variables set by the
 * implementation.
 */
package ui.privilege;

import android.view.View;
import android.widget.TextView;

import app.adapter2.ItemAdapter;
import app.events2.SendGiftEvent;

import com.dalrarel.basic.ui.image.NImageView;
import com.live.darling.design.view.PicNumView;

import androidx.databinding.ViewDataBinding;

public abstract class PicNumAvatarBinding extends ViewDataBinding {
    public static final int version;
    public final PicNumView picNum;
    public ItemAdapter info;

    public final TextView countView;

    public final NImageView avatarView;


    public final NameplateBinding nameplate;
    public SendGiftEvent presenter;

    static {
        version = 0;
    }

    public PicNumAvatarBinding(Object bindingComponent, View view, PicNumView picNumView, TextView textView, NImageView nImageView, NameplateBinding nameplateBinding) {
        // One local field is observed, the included nameplate, which the implementation tracks as
        // field 0.
        super(bindingComponent, view, 1);
        this.picNum = picNumView;
        this.countView = textView;
        this.avatarView = nImageView;
        this.nameplate = nameplateBinding;
    }
}
