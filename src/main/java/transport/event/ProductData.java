/*
 * Value holding an optional product id. It equals any ProductDataBase whose getProductId matches,
 * and two null ids count as equal.
 */
package transport.event;

public final class ProductData extends ProductDataBase {

    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final Integer getProductId() {
        return this.productId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductDataBase)) {
            return false;
        }
        // Compares through the getter so other ProductDataBase subclasses can be equal. For
        // example, ids 7 and 7 match and null and null match, but null and 7 do not.
        Integer num = this.productId;
        Integer otherId = ((ProductDataBase) obj).getProductId();
        if (num != null) {
            return num.equals(otherId);
        }
        if (otherId == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i;
        Integer num = this.productId;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        // A null id hashes to 0 ^ 1000003, which is 1000003.
        return i ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }

}
