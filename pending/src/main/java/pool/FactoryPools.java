/*
 * Recycles objects through a bounded SimpleObjectPool and builds new ones from an ObjectFactory
 * when the pool is empty. createPool wires a pool of the given maximum size to a factory and the
 * shared no-op resetter. acquire and release keep a Poolable object's release flag in step with
 * whether a caller holds it. release resets an object before returning it to the pool.
 */
package pool;

import android.util.Log;

import util.ObjectPool;
import util.SimpleObjectPool;

public final class FactoryPools {
    public static final DefaultResetter defaultResetter = new DefaultResetter();

    public interface Poolable {
        ReleaseVerifier.ReleaseState getPoolState();
    }

    public interface ObjectFactory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T t);
    }

    public static FactoryPool createPool(int maxPoolSize, ObjectFactory factory) {
        SimpleObjectPool simplePool = new SimpleObjectPool<>(maxPoolSize);
        return new FactoryPool<>(simplePool, factory, defaultResetter);
    }

    public static final class FactoryPool<T> implements ObjectPool<T> {
        public final ObjectFactory<T> factory;
        public final ObjectPool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(SimpleObjectPool pool2, ObjectFactory factory2, Resetter resetter2) {
            this.pool = pool2;
            this.factory = factory2;
            this.resetter = resetter2;
        }

        @Override
        public final T acquire() {
            T t = this.pool.acquire();
            // A null from the pool means nothing was stored, so a fresh object is built. Priority
            // 2 is Log.VERBOSE, so the message appears only when verbose logging is on for this
            // tag.
            if (t == null) {
                t = this.factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Created new ");
                    sb.append(t.getClass());
                    Log.v("FactoryPools", sb.toString());
                }
            }
            if (t instanceof Poolable) {
                ((Poolable) t).getPoolState().isReleased = false;
            }
            return t;
        }

        @Override
        public final boolean release(T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getPoolState().isReleased = true;
            }
            // The reset runs before the object goes back, so the next acquire of it sees the reset
            // state. The result is whatever the underlying pool reports.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    private static final class DefaultResetter implements Resetter<Object> {
        @Override
        public void reset(Object object) {
        }

        private DefaultResetter() {
        }
    }
}
