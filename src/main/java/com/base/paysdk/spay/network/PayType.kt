package com.base.paysdk.spay.network

/** A pay type a sku list is asked for, by the code the Spay server knows it under. */
class PayType(val typeString: Int)
