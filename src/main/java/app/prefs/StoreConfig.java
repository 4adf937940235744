/*
 * Holds one named store's settings: name, encryption key and multi-process flag. It hands out its
 * reader and editors as objects built lazily from this config.
 */
package app.prefs;

import kotlin.Lazy;
import kotlin.LazyKt;

import preferences.PreferenceProvider;
import preferences.PreferenceReader;
import preferences.BulkEditor;
import preferences.SharedEditor;

public final class StoreConfig implements PreferenceProvider {
  public final String name;
  public final Lazy<?> preferencesLazy;
  public final Lazy<MmkvStore> storeLazy;
  public final boolean multiProcess;
  public final String encryptKey;

  public StoreConfig(String name, String encryptKey, boolean multiProcess) {
    this.name = name;
    this.multiProcess = multiProcess;
    this.encryptKey = encryptKey;
    // Each lazy value runs its factory once, on the first getValue call. Nothing is created until
    // a reader or editor is first requested.
    storeLazy = LazyKt.lazy(new MmkvCreator(this));
    preferencesLazy = LazyKt.lazy(new MmkvHolderFactory(this));
  }

  @Override
  public final PreferenceReader getReader() {
    return (PreferenceReader) preferencesLazy.getValue();
  }

  @Override
  public final BulkEditor getBulkEditor() {
    // The bulk editor and the shared editor both come from storeLazy, so both calls return the
    // same MmkvStore.
    return (MmkvStore) storeLazy.getValue();
  }

  @Override
  public final SharedEditor getSharedEditor() {
    return (MmkvStore) storeLazy.getValue();
  }
}
