/*
 * Concrete Event holding a payload, a required Priority and optional product data, with
 * value-style equals, hashCode and toString. The code field is always null. Equality accepts any
 * Event and compares code, payload, priority and product data through the getters, so it can match
 * other Event implementations.
 */
package transport.event;

import com.google.android.datatransport.Priority;

public final class AutoEvent<T> extends Event<T> {

    public final Integer code = null;
    public final T payload;
    public final Priority priority;
    public final ProductDataBase productData;

    /**
     * The payload is cast unchecked to T. Only priority is null-checked here, yet equals and
     * hashCode call payload methods directly and so expect a non-null payload.
     */
    public AutoEvent(Object payload, Priority priority, ProductData productData) {
        this.payload = (T) payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    public final ProductDataBase getProductData() {
        return this.productData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event other = (Event) obj;
            Integer codeValue = this.code;
            // Code is compared null-safely. Since code is null here, equality requires the other
            // Event's getCode to return null too.
            if (codeValue == null ? other.getCode() == null : codeValue.equals(other.getCode())) {
                Object otherPayload = other.getPayload();
                if (this.payload.equals(otherPayload) && this.priority.equals(other.getPriority())) {
                    ProductDataBase productDataValue = this.productData;
                    if (productDataValue == null ? other.getProductData() == null
                            : productDataValue.equals(other.getProductData())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer codeValue = this.code;
        int productDataHash = 0;
        // Each field is folded in as (h ^ x) * 1000003, with a null code or null product data
        // contributing 0. The int multiplication may overflow, which only wraps the hash.
        int hashCode = ((((codeValue == null ? 0 : codeValue.hashCode()) ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003;
        int hashCode2 = this.priority.hashCode();
        ProductDataBase productDataBase = this.productData;
        if (productDataBase != null) {
            productDataHash = productDataBase.hashCode();
        }
        return ((hashCode ^ hashCode2) * 1000003) ^ productDataHash;
    }

    @Override
    public final String toString() {
        // The output starts with "Event{" rather than the class name.
        StringBuilder sb = new StringBuilder("Event{code=");
        sb.append(this.code);
        sb.append(", payload=");
        sb.append(this.payload);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", productData=");
        sb.append(this.productData);
        sb.append("}");
        return sb.toString();
    }
}
