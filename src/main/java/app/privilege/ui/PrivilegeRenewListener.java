/*
 * Two callbacks: one receives a renewal judgement result, the other signals cancellation.
 */
package app.privilege.ui;

import com.live.darling.data.model.privilege2.JudgeRenewPrivilgeInfo;

public interface PrivilegeRenewListener {
    void onRenewResult(JudgeRenewPrivilgeInfo judgeResult);

    void onRenewCancelled();
}
