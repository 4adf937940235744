package primitives;

import com.google.crypto.tink.shaded.protobuf.MessageLite;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds at most one factory per primitive class. The map is fixed at construction and read-only
 * afterwards.
 */
public abstract class PrimitiveFactoryMap<KeyProtoT extends MessageLite> {
  // A map from primitive classes to factories associated with the primitive.
  public final Map<Class<?>, PrimitiveFactory<?, KeyProtoT>> primitiveFactories;

  /** A factory bound to a single primitive class. */
  public abstract static class PrimitiveFactory<PrimitiveT, KeyT> {
    public final Class<PrimitiveT> primitiveClass;

    /**
     * Creates a new instance of the factory.
     *
     * @param clazz the class of the primitive
     */
    public PrimitiveFactory(Class<PrimitiveT> clazz) {
      this.primitiveClass = clazz;
    }

  }

  @SafeVarargs
  public PrimitiveFactoryMap(PrimitiveFactory<?, KeyProtoT>... factories) {
    Map<Class<?>, PrimitiveFactory<?, KeyProtoT>> accumulatedFactories = new HashMap<>();
    for (PrimitiveFactory<?, KeyProtoT> factory : factories) {
      // A second factory for the same primitive class is rejected instead of silently replacing
      // the first.
      if (accumulatedFactories.containsKey(factory.primitiveClass)) {
        throw new IllegalArgumentException(
            "KeyTypeManager constructed with duplicate factories for primitive "
                + factory.primitiveClass.getCanonicalName());
      }
      accumulatedFactories.put(factory.primitiveClass, factory);
    }
    // Wrapped as unmodifiable so callers cannot add or swap factories after the duplicate check.
    this.primitiveFactories = Collections.unmodifiableMap(accumulatedFactories);

  }
}
