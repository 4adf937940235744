package app.wallet2;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.SuccessResponseResult;
import com.live.darling.data.model.wallet.RechargeCtrl;
import com.live.darling.data.model.wallet.WalletInfo;

import w10.d_2;

/**
 * getWalletInfo and recharge deliver results through the continuation argument; uploadPage returns
 * its result directly.
 */
public interface WalletService {
  Object getWalletInfo(d_2<? super ResponseResult<WalletInfo>> continuation);

  Object recharge(String money, d_2<? super RechargeCtrl> continuation);

  SuccessResponseResult uploadPage(Page body);
}
