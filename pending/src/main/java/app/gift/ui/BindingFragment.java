package app.gift.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.dispatch2.ConfigValue;

import androidx.databinding.ViewDataBinding;

/**
 * Subclasses supply only createBinding, because onAttach and onCreateView are final.
 */
public abstract class BindingFragment extends Fragment {

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be of this type; the cast fails early otherwise
        ConfigValue host = (ConfigValue) context;
    }

    public abstract ViewDataBinding createBinding();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new binding is requested on every onCreateView and tied to getViewLifecycleOwner
        // rather than to the fragment itself.
        ViewDataBinding binding = createBinding();
        binding.s(getViewLifecycleOwner());
        return binding.e;
    }

}
