/*
 * Process-wide registry, reached through INSTANCE, that maps a string key to a PayRecord holding a
 * PayManager, its order, the order amount and a payment option. register creates a record for a
 * new key under the lock and fills it only the first time, so a later register with the same key
 * keeps the first service and order. Lookups go through the synchronized getRecord, while record
 * fields are read and written outside the lock.
 */
package app.pay.lifecycle;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PaymentOption;

import java.util.HashMap;

public final class PayRegistry {

    /**
     * Guarded by this instance's lock for every get and put.
     */
    public final HashMap<String, PayRecord> records;
    public boolean initialized;
    /** Whether reports go to the random report url (ReportManager); nothing sets it yet. */
    public boolean randomUri;
    public final static PayRegistry INSTANCE = new PayRegistry();
    static {
        String format = "NPay_";
        int end = 18;
        String name = "PayServiceNative";
        StringBuilder builder = new StringBuilder();
        if (16 - end > 0) {
            name = name.substring(0, end);
        }
        builder.append(format).append(name);
        builder.toString();
    }

    public PayRegistry() {
        records = new HashMap<>();
    }

    /**
     * Returns null when the key was never registered.
     */
    public static PayManager findService(String format) {
        PayRecord record = INSTANCE.getRecord(format);
        if (record != null) {
            return record.service;
        }
        return null;
    }


    public final PayOrder getOrder(String format) {
        PayRecord record = getRecord(format);
        if (record != null) {
            return record.order;
        }
        return null;
    }


    public final synchronized PayRecord getRecord(String format) {
        PayRecord data = records.get(format);
        return data;
    }


    public final void register(String format, PayManager service, PayOrder order) {
        PayRecord data;
        synchronized (this) {
            data = records.get(format);
            if (data == null) {
                data = new PayRecord();
                records.put(format, data);
            }
        }
        if (data.service == null) {
            data.service = service;
            data.order = order;
            // amount holds the value getPayAmount returned at registration; order must be non-null
            // here.
            data.amount = order.getPayAmount();
        }
    }


    /**
     * Keys with no record are ignored; no record is created.
     */
    public final void setOption(PaymentOption option, String format) {
        PayRecord data = getRecord(format);
        if (data != null) {
            data.option = option;
        }
    }


    public static final class PayRecord {

        public String amount;
        public PayManager service;
        public PayOrder order;
        /**
         * Starts as PaymentOption.NULL, so an option that was never set reads as that rather than
         * null.
         */
        public PaymentOption option = PaymentOption.NULL;
    }
}
