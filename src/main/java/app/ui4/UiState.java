package app.ui4;

import app.base2.BaseViewState;

/**
 *  UI 状态的根类
 *
 *  此类本身并不强制任何字段或方法，仅用于类型区分
 */
public abstract class UiState extends BaseViewState {
}
