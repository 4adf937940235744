package gift;

/**
 * Hook that HiltFragmentBase calls once, on first attach, through the generated component.
 */
public interface Refreshable {
    void refresh();
}
