package extras;

/** Gives the extra (a JSON string) every outgoing IM message carries; the registry answers it (SessionKeyProvider). */
public interface MessageExtraProvider {
    String describe();
}
