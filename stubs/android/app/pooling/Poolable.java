package app.pooling;

/**
 * Stand-in for the element type of androidx's Pools.SimplePool, which the library copy
 * app.pool.ObjectPool takes.
 */
public interface Poolable {
}
