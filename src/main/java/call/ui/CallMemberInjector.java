package call.ui;

/**
 * Implemented by the component; CallMemberFragment calls it once on attach.
 */
public interface CallMemberInjector {
   void injectCallMember();
}
