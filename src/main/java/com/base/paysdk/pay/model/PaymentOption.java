package com.base.paysdk.pay.model;

/** The way an order is paid; its name is what the pay history stores. */
public enum PaymentOption {
    NULL,
    CARD,
    UPI,
    WALLETS,
    NET_BANKING,
    SimplePay;

    public String getName() {
        return name();
    }

    /** The option stored under this name, NULL when none is. */
    public static PaymentOption get(String name) {
        for (PaymentOption option : values()) {
            if (option.getName().equals(name)) {
                return option;
            }
        }
        return NULL;
    }

    public static boolean isWallets(PaymentOption option) {
        return option == WALLETS;
    }

    public static boolean isNetBanking(PaymentOption option) {
        return option == NET_BANKING;
    }
}
