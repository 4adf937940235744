package activation

import app.activation2.ActivationDataReader
import kotlinx.coroutines.delay

/**
 * 等待安装上报。
 * 流程：确认需要追踪 → 确认需请求 → requestDid → requestSignIn → 延迟 → needInstall → requestInstall。
 * requestDid / requestSignIn 失败时恢复 needRequest 标记。
 */
internal suspend fun waitInstallInvoke(ctrl: ActivationController) {
    // 1. 不需要追踪则结束
    if (!ctrl.needTrack) return
    // 2. 不需要请求则结束；否则清除标记，避免重复请求
    if (!ctrl.needRequest) return
    // Cleared before the requests so a repeated call returns at step 2 while these run; each
    // failure below sets it back so a later call can retry.
    ctrl.needRequest = false
    // 3. 请求 DID；失败则恢复 needRequest
    if (!ctrl.requestDid()) {
        ctrl.needRequest = true
        return
    }
    // 4. 请求签名；失败则恢复 needRequest
    if (!ctrl.requestSignIn()) {
        ctrl.needRequest = true
        return
    }
    // 5. 延迟 6000ms
    delay(6000)
    // 6. 满足安装条件则上报安装
    if (ActivationController.needInstall(ctrl, null)) {
        ActivationDataReader.instance.setInstallInfo("wait_install_invoke")
        ctrl.requestInstall("wait_install_invoke")
    }
}
