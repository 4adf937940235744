/*
 * Builds a bottom-anchored panel from a layout, checking the three views it needs and failing fast
 * if one is absent. Once the view exists, it puts a ChatListFragment, with its source set to Room,
 * into the panel's container through the child fragment manager and attaches an insets listener to
 * that container. The mic view reopens the panel through onPreShow.
 */
package app.chatlist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseViewState;

import com.live.darling.R;
import com.live.darling.data.model.localmodel.im.ChatSource;

import java.util.WeakHashMap;

import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Hosts a ChatListFragment for room chat inside its child fragment manager.
 */
public final class ChatRoomFragment extends ChatFragmentBase {

    public static final int initialIndex = 0;

    @Override
    public int getContentWidth() {
        return -2;
    }

    @Override
    public int getGravity() {
        // The panel is anchored to the bottom edge.
        return Gravity.BOTTOM;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        LayoutInflater inf = getLayoutInflater();
        View view = inf.inflate(R.layout.oo, container, false);
        // id always holds the view being checked, so a failure reports the first missing one. For
        // example, if R.id.te is present but R.id.rv is not, id is rv when the exception is built.
        int id = R.id.te;
        if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.te) != null) {
            id = R.id.rv;
            View btnMic = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rv);
            if (btnMic != null) {
                id = R.id.p0;
                if ((FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.p0) != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    // Tapping this view calls onPreShow.
                    btnMic.setOnClickListener(v -> onPreShow());
                    return root;
                }
            }
        }
        // Reached only when a check above failed, and the message names the view whose ID is in
        // id.
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    @Override
    public void onUiEvent(BaseViewState state) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child manager ties the list fragment's lifecycle to this fragment rather than to the
        // activity.
        FragmentManager childFm = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction tx = childFm.beginTransaction();
        int tab = ChatListFragment.defaultTab;
        ChatSource source = ChatSource.Room;
        Bundle args = new Bundle();
        // The list fragment reads its source from these arguments under the "source" key.
        args.putSerializable("source", source);
        Fragment listFragment = new ChatListFragment();
        listFragment.setArguments(args);
        // replace, rather than add, means a recreated view swaps in a new list instead of stacking
        // a second one in the container.
        tx.replace(R.id.p0, listFragment);
        tx.commit();

        View containerView = view.findViewById(R.id.p0);
        support.ContentInsetsListener listener = new support.ContentInsetsListener();
        // The listener is set on the same container that holds the list fragment.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(containerView, listener);
    }
}
