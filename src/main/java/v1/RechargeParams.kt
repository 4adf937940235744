package v1

/** The web bridge's "openRecharge" arguments: the page's pass-through `ext` map (pay_type, referer, show_retain). */
class RechargeParams(@JvmField val data: Map<String, Any>?)
