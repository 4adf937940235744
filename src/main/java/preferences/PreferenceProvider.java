package preferences;

/**
 * Entry point that hands out a reader plus bulk and shared editors.
 */
public interface PreferenceProvider {
    PreferenceReader getReader();

    BulkEditor getBulkEditor();

    SharedEditor getSharedEditor();
}
