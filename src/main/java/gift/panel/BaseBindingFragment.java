/*
 * Base fragment whose view is the root of a data binding built by subclasses, with the binding
 * tied to the view's lifecycle.
 */
package gift.panel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.databinding.ViewDataBinding;
import androidx.activity.ComponentActivity;

public abstract class BaseBindingFragment extends Fragment {
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // the hosting context must be a ComponentActivity
        ComponentActivity activity = (ComponentActivity) context;
    }

    public abstract ViewDataBinding createBinding();

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding createBinding = createBinding();
        // Using the view lifecycle owner rather than the fragment stops bound observers when the
        // view is destroyed, even if the fragment itself survives.
        createBinding.setLifecycleOwner(getViewLifecycleOwner());
        return createBinding.getRoot();
    }
}
