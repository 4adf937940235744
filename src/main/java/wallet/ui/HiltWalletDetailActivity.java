package wallet.ui;

import androidx.lifecycle.ViewModelProvider;

import app.base2.ComposeActivity;

/**
 * Base activity that injects dependencies after attaching Hilt components.
 *
 */
public abstract class HiltWalletDetailActivity extends ComposeActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Lazily created under injectLock. Volatile makes the unlocked null check in generatedComponent() see a fully
     * built instance.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object injectLock = new Object();
    /**
     * Only WalletDetailBackCallback reads and sets this, before it injects.
     */
    public boolean injected = false;

    public HiltWalletDetailActivity() {
        super();

        // Registered in the constructor, so it exists before any lifecycle callback.
        addOnContextAvailableListener(new WalletDetailBackCallback(this));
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
