/*
 * AutoValue-annotated abstract holder exposing a single Integer product id.
 */
package transport.event;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProductDataBase {

    public abstract Integer getProductId();

}
