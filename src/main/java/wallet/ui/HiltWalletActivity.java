package wallet.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ComposeActivity;

/**
 * Base activity that injects dependencies once its context is available.
 */
public abstract class HiltWalletActivity extends ComposeActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Lazily created under injectLock. Volatile makes the unlocked null check in generatedComponent() see a fully
     * built instance.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object injectLock = new Object();
    /**
     * Only WalletActivityBackCallback reads and sets this, before it injects.
     */
    public boolean injected = false;

    public HiltWalletActivity() {
        super();

        // Registered in the constructor, before any lifecycle callback can run.
        addOnContextAvailableListener(new WalletActivityBackCallback(this));
    }

    @Override
    public final Object generatedComponent() {
        // 获取应用组件，如果存在则直接返回，不存在则再创建。
        if (this.componentManager == null) {
            // 直接获取锁并安全创建 componentManager。
            synchronized (this.injectLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory compatFactory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        return compatFactory;
    }


}
