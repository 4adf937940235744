package app.prefs;

import com.live.darling.data.cache.LocalStoreScope;

import lazy.LazyValue;

import preferences.BulkEditor;
import preferences.ChangeNotifier;
import preferences.PreferenceProvider;
import preferences.PreferenceReader;
import preferences.SharedEditor;

import app.session.SessionRegistry;

/**
 * Preference provider for one scope. The reader and both editors are built from the parent config
 * on first access, not in the constructor.
 */
public final class StoreProvider implements PreferenceProvider {
  public final LazyValue preferencesLazy;
  public final LazyValue editorLazy;
  public final LazyValue cacheLazy;

  // 在这个作用域内的存储的key改变通知
  public final ChangeNotifier changeNotifier;

  public StoreProvider(LocalStoreScope scope, StoreConfig parent) {
    preferencesLazy = new LazyValue(new SettingsStoreFactory(scope, parent));
    editorLazy = new LazyValue(new CacheStoreFactory(scope, parent, this));
    cacheLazy = new LazyValue(new SessionStoreFactory(scope, parent, this));
    changeNotifier = new ChangeNotifier();
    // Only User-scope notifiers are added to SessionRegistry. This class never removes them, so
    // the registry keeps each User-scope provider's notifier reachable.
    if (scope == LocalStoreScope.User) {
      SessionRegistry.changeNotifiers.add(changeNotifier);
    }
  }

  @Override
  public final PreferenceReader getReader() {
    // The factory must produce a PreferenceReader, or this cast fails on first access.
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
