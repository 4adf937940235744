package converters;

/**
 * A type converter DownloadDatabase_Impl names in its required converter map (no caller calls a
 * member).
 */
public final class LongConverter {
}
