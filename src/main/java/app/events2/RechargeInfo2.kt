package app.events2

/**
 * A recharge-balance-success push: carries no field, its arrival alone is the news
 * (NotifyFlows.WalletNotifyFlows.rechargeSuccessFlow; its collectors only react to it).
 */
class RechargeInfo2
