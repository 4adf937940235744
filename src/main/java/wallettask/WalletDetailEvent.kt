package wallettask

import app.base2.ViewEvent

/** The wallet detail screen's events (its records load through the view model's paging). */
abstract class WalletDetailEvent : ViewEvent()
