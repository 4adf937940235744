/*
 * Builds a new CoinsIncomeExpireContent from an existing one, keeping each field unless a
 * replacement is passed.
 */
package com.live.darling.data.model.im

@JvmOverloads
fun deepCopy(
  _this: CoinsIncomeExpireContent,
  income: Long = _this.income,
  chatIncomeExpireSec: Long = _this.chatIncomeExpireSec,
): CoinsIncomeExpireContent = CoinsIncomeExpireContent(income, chatIncomeExpireSec)
