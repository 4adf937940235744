package response;

import com.base.paysdk.pay.model.PayMethodItem;

import java.util.List;

/** The "wallets_v2" lazily loaded group of an order (WalletsListRequest): the wallets and the body's status. */
public final class WalletsListResponse {
    private List<PayMethodItem> items;
    private int status;

    public List<PayMethodItem> getItems() {
        return items;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
