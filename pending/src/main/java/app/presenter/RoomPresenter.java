/*
 * Presenter for a RoomView that passes the view to BasePresenter and adds nothing.
 */
package app.presenter;

import contract.RoomView;
import mvp.BasePresenter;

public final class RoomPresenter extends BasePresenter<RoomView> {
    public RoomPresenter(RoomView view) {
        super(view);
    }
}
