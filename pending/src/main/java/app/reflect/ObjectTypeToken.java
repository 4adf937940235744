/*
 * Primitive factory map over Object, built with a single anonymous factory for Primitive.class.
 */
package app.reflect;

import primitives.Primitive;
import primitives.PrimitiveFactoryMap;

public final class ObjectTypeToken extends PrimitiveFactoryMap<Object> {
    public ObjectTypeToken() {
        super(
            new PrimitiveFactoryMap.PrimitiveFactory<Primitive, Object>(Primitive.class) {
            });
    }
}
