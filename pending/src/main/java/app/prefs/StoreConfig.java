package app.prefs;

import lazy.LazyValue;

import preferences.PreferenceProvider;
import preferences.PreferenceReader;
import preferences.BulkEditor;
import preferences.SharedEditor;

/**
 * Base store. Both editor getters return the same lazily created MmkvStore. The reader comes from
 * a separate lazy holder.
 */
public final class StoreConfig implements PreferenceProvider {
  public final String name;
  public final LazyValue preferencesLazy;
  public final LazyValue storeLazy;
  public final boolean multiProcess;
  public final String encryptKey;

  public StoreConfig(String name, String encryptKey, boolean multiProcess) {
    this.name = name;
    this.multiProcess = multiProcess;
    this.encryptKey = encryptKey;
    // The lazies are built after all fields are set, because their creators receive this and may
    // read name, encryptKey and multiProcess.
    storeLazy = new LazyValue(new MmkvCreator(this));
    preferencesLazy = new LazyValue(new MmkvHolderFactory(this));
  }

  @Override
  public final PreferenceReader getReader() {
    return (PreferenceReader) preferencesLazy.getValue();
  }

  @Override
  public final BulkEditor getBulkEditor() {
    return (MmkvStore) storeLazy.getValue();
  }

  @Override
  public final SharedEditor getSharedEditor() {
    return (MmkvStore) storeLazy.getValue();
  }
}
