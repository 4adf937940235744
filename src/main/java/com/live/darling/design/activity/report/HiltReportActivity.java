package com.live.darling.design.activity.report;

import androidx.lifecycle.ViewModelProvider;
import app.base2.ComposeActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * ReportActivity's Hilt base, as the other screens' (HiltSettingsActivity, ...): the activity's
 * component and the view model factory of the component's map (ReportViewModel takes a
 * FeedbackTargetMapper). ReportActivity has no injected fields.
 */
public abstract class HiltReportActivity extends ComposeActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
