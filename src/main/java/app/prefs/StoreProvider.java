/*
 * Gives one LocalStoreScope a reader and two editors on top of a parent StoreConfig, each built
 * lazily by its own factory. Both editor factories receive this provider as well as the scope and
 * parent. The provider owns a ChangeNotifier, and for the User scope that notifier is registered
 * in SessionRegistry.entries.
 */
package app.prefs;

import com.live.darling.data.cache.LocalStoreScope;

import kotlin.Lazy;
import kotlin.LazyKt;

import preferences.BulkEditor;
import preferences.ChangeNotifier;
import preferences.PreferenceProvider;
import preferences.PreferenceReader;
import preferences.SharedEditor;

import app.session.SessionRegistry;

public final class StoreProvider implements PreferenceProvider {
  public final Lazy<?> preferencesLazy;
  public final Lazy<?> editorLazy;
  public final Lazy<?> cacheLazy;

  // 在这个作用域内的存储的key改变通知
  public final ChangeNotifier changeNotifier;

  /**
   * This initializer runs before the constructor body. StoreFlows therefore gets this provider
   * while the lazy fields and changeNotifier are still null, and it must not read them while it is
   * being constructed.
   */
  public final StoreFlows flows = new StoreFlows(this);

  public StoreProvider(LocalStoreScope scope, StoreConfig parent) {
    preferencesLazy = LazyKt.lazy(new SettingsStoreFactory(scope, parent));
    editorLazy = LazyKt.lazy(new CacheStoreFactory(scope, parent, this));
    cacheLazy = LazyKt.lazy(new SessionStoreFactory(scope, parent, this));
    changeNotifier = new ChangeNotifier();
    // Only User-scope notifiers are added to the registry. Notifiers for other scopes stay with
    // this provider alone.
    if (scope == LocalStoreScope.User) {
      SessionRegistry.entries.add(changeNotifier);
    }
  }

  @Override
  public final PreferenceReader getReader() {
    return (PreferenceReader) preferencesLazy.getValue();
  }

  @Override
  public final BulkEditor getBulkEditor() {
    return (BulkEditor) editorLazy.getValue();
  }

  @Override
  public final SharedEditor getSharedEditor() {
    return (SharedEditor) cacheLazy.getValue();
  }
}
