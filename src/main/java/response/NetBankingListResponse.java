package response;

import com.base.paysdk.pay.model.PaymentMethod;

import java.util.List;

/** One lazily loaded net banking group of an order (NetBankingListRequest): all banks, the popular ones, and the body's status. */
public final class NetBankingListResponse {
    private List<PaymentMethod> allBanks;
    private List<PaymentMethod> popularBanks;
    private int status;

    public List<PaymentMethod> getAllBanks() {
        return allBanks;
    }

    public List<PaymentMethod> getPopularBanks() {
        return popularBanks;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
