package model

/**
 * An item of the call's data-binding lists (app.adapter2.ItemAdapter, GiftListAdapter); the
 * adapters read no member of it.
 */
interface LuckyListfiterModelV3
