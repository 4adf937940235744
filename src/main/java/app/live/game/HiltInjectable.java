package app.live.game;

public interface HiltInjectable {
    /**
     * HiltBindingFragment casts its generated component to this and calls inject() once per
     * instance.
     */
    void inject();
}
