/*
 * Shows web content in a centered dialog 540 by 360 dp in size. It inflates a layout and adds a
 * WebFragment2, built from url and canGoBack, as a child fragment with a transparent background.
 */
package com.dalrarel.live.app.web;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.base2.BaseViewState;

import gift.BaseDialogFragment;

import analytics.DimensionUtils;

public final class WebFragment extends BaseDialogFragment {

    /**
     * Read only in createContentView, so url and canGoBack must be set before the content view is
     * created.
     */
    public boolean canGoBack = true;
    public String url = "";

    @Override
    public final void onUiEvent(BaseViewState state) {
    }

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final int getContentWidth() {
        return (int) DimensionUtils.dpToPx(540);
    }

    @Override
    public final int getContentHeight() {
        return (int) DimensionUtils.dpToPx(360);
    }

    @Override
    public final int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(com.live.darling.R.layout.jx, container, false);
        WebFragment2 fragment = WebFragmentFactory.createWebFragment(url, true, canGoBack);
        // Set after the fragment is built but before commit, so the value is in place when the
        // child is attached.
        fragment.transparentBackground = true;
        FragmentManager childFragmentManager = getChildFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
        transaction.add(com.live.darling.R.id.k5, fragment);
        transaction.commit();
        return view;
    }
}
