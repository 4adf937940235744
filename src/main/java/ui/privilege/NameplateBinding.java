/*
 * Abstract binding for a nameplate that shows a nickname in a GradientTextView and an avatar in an
 * NImageView. It is driven by four variables whose setters subclasses implement, and
 * PicNumAvatarBindingImpl calls all four from its executeBindings.
 */
package ui.privilege;

import android.view.View;

import app.adapter2.ItemAdapter;

import com.dalrarel.basic.ui.image.NImageView;
import com.dalrarel.basic.ui.views.GradientTextView;
import com.live.darling.data.model.user.UserPrivilege;

import androidx.databinding.ViewDataBinding;

public abstract class NameplateBinding extends ViewDataBinding {
    public final GradientTextView nicknameView;
    public final NImageView avatarView;
    public ItemAdapter info;
    public String avatarUrl;
    public String nickname;
    public UserPrivilege privilege;


    /**
     * Passes 0 local fields, so no observable field of this binding reaches onFieldChange.
     */
    public NameplateBinding(Object bindingComponent, View view, GradientTextView gradientTextView, NImageView nImageView) {
        super(bindingComponent, view, 0);
        this.nicknameView = gradientTextView;
        this.avatarView = nImageView;
    }

    public abstract void setInfo(ItemAdapter itemAdapter);

    public abstract void setAvatarUrl(String avatarUrl);

    public abstract void setNickname(String nickname);

    public abstract void setPrivilege(UserPrivilege userPrivilege);
}
