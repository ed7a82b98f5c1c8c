// Stand-in for a hidden Android interface that Fresco 0.9.0 still uses (MemoryCache/CountingLruMap).
// Android removed it in API 30, so without this copy Fresco.initialize fails on API 30+; older
// devices use the platform's own interface.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
