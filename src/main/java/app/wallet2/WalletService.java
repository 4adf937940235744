/*
 * Wallet operations: fetch wallet info and recharge an amount given as a string, both as suspend
 * calls that return through a continuation. A direct, non-suspending call takes a Page and returns
 * a paged list of wallet records.
 */
package app.wallet2;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.PagingListResult;
import com.live.darling.data.model.ResponseResult;
import com.live.darling.data.model.SuccessResponseResult;
import com.live.darling.data.model.wallet.RechargeCtrl;
import com.live.darling.data.model.wallet.WalletRecordInfo;
import com.live.darling.data.model.wallet.WalletInfo;

import kotlin.coroutines.Continuation;

public interface WalletService {
  Object getWalletInfo(Continuation<? super ResponseResult<WalletInfo>> continuation);

  Object recharge(String money, Continuation<? super RechargeCtrl> continuation);

  SuccessResponseResult<PagingListResult<java.util.List<WalletRecordInfo>>> uploadPage(Page body);
}
