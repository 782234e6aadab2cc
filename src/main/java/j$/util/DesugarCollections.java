/*
 * Runs removeIf, replaceAll, sort and forEach against the collection held inside the platform's
 * synchronized collection and list wrappers, and wraps maps through synchronizedMap. A static
 * initializer uses reflection to find the wrapper's lock field, its backing field and two
 * two-argument constructors, and makes each one accessible when found. Each operation reads the
 * backing collection through field d. When lock field c exists, the operation holds that lock
 * while it works; otherwise it works without a lock. Reflective access failures are rethrown as an
 * Error.
 */
package j$.util;

import j$.util.function.Consumer;
import j$.util.function.Predicate;
import j$.util.function.UnaryOperator;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

public class DesugarCollections {
    /**
     * Runtime class of a synchronized-collection wrapper, whose fields and constructor are looked
     * up. It is declared above the static block, so it is already set when that block reads it.
     */
    public static final Class a = Collections.synchronizedCollection(new ArrayList()).getClass();
    static final Constructor e;
    static final Class b_3 = Collections.synchronizedList(new LinkedList()).getClass();
    /**
     * The wrapper's field named "mutex", or null when no such field exists. Whether it is null
     * decides between the locked and unlocked path in every operation.
     */
    private static final Field c;
    static final Constructor f;
    /**
     * The wrapper's backing-collection field named "c", or null when that field is absent.
     */
    private static final Field d;

    /**
     * Returns the backing collection's own removeIf result when it is a j$.util.Collection, and
     * otherwise applies the default removeIf. The work runs under the wrapper's lock when one was
     * found.
     */
    static boolean d(java.util.Collection collection, Predicate predicate) {
        Field field = c;
        if (field == null) {
            try {
                java.util.Collection collection3 = (java.util.Collection) d.get(collection);
                if (collection3 instanceof Collection) {
                    return ((Collection) collection3).removeIf(predicate);
                }
                return Collection$_CC.$default$removeIf(collection3, predicate);
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection removeIf fall-back.", e);
            }
        } else {
            try {
                // Locking on the object held in the wrapper's lock field keeps this compound
                // operation atomic with respect to the wrapper's own synchronized methods.
                synchronized (field.get(collection)) {
                    java.util.Collection collection2 = (java.util.Collection) d.get(collection);
                    if (collection2 instanceof Collection) {
                        return ((Collection) collection2).removeIf(predicate);
                    }
                    return Collection$_CC.$default$removeIf(collection2, predicate);
                }
            } catch (IllegalAccessException e2) {
                throw new Error("Runtime illegal access in synchronized collection removeIf.", e2);
            }
        }
    }

    /**
     * Makes the same lock choice as d, but calls replaceAll on the backing list. It falls back to
     * the default implementation when that list is not a j$.util.List.
     */
    static void e(java.util.List list, UnaryOperator unaryOperator) {
        Field field = c;
        if (field == null) {
            try {
                java.util.List list3 = (java.util.List) d.get(list);
                if (list3 instanceof List) {
                    ((List) list3).replaceAll(unaryOperator);
                } else {
                    List$_CC.$default$replaceAll(list3, unaryOperator);
                }
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized list replaceAll fall-back.", e);
            }
        } else {
            try {
                synchronized (field.get(list)) {
                    java.util.List list2 = (java.util.List) d.get(list);
                    if (list2 instanceof List) {
                        ((List) list2).replaceAll(unaryOperator);
                    } else {
                        List$_CC.$default$replaceAll(list2, unaryOperator);
                    }
                }
            } catch (IllegalAccessException e2) {
                throw new Error("Runtime illegal access in synchronized list replaceAll.", e2);
            }
        }
    }

    /**
     * Passes the backing list and the comparator to j$.time.chrono.b.H, holding the wrapper's lock
     * when the lock field was found.
     */
    static void f(java.util.List list, java.util.Comparator comparator) {
        Field field = c;
        if (field == null) {
            try {
                j$.time.chrono.b.H((java.util.List) d.get(list), comparator);
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection sort fall-back.", e);
            }
        } else {
            try {
                synchronized (field.get(list)) {
                    j$.time.chrono.b.H((java.util.List) d.get(list), comparator);
                }
            } catch (IllegalAccessException e2) {
                throw new Error("Runtime illegal access in synchronized list sort.", e2);
            }
        }
    }

    private DesugarCollections() {
    }

    /**
     * Passes the backing collection and the consumer to j$.time.chrono.b.y, with the same locked
     * or unlocked choice. The iterable has to be a wrapper of the looked-up class, or reading
     * field d from it fails.
     */
    public static void c(Iterable iterable, Consumer consumer) {
        Field field = c;
        if (field == null) {
            try {
                j$.time.chrono.b.y((java.util.Collection) d.get(iterable), consumer);
            } catch (IllegalAccessException e) {
                throw new Error("Runtime illegal access in synchronized collection forEach fall-back.", e);
            }
        } else {
            try {
                synchronized (field.get(iterable)) {
                    j$.time.chrono.b.y((java.util.Collection) d.get(iterable), consumer);
                }
            } catch (IllegalAccessException e2) {
                throw new Error("Runtime illegal access in synchronized collection forEach.", e2);
            }
        }
    }

    /**
     * Each call returns a new l wrapping the given map.
     */
    public static java.util.Map synchronizedMap(java.util.Map map) {
        return new l(map);
    }

    static {
        // Reflective access to the lock and backing collection of the platform's synchronized wrappers
        Constructor constructor = null;
        Field field = null;
        try {
            // A missing field is left as null instead of failing class loading, so the class still
            // loads on runtimes whose wrapper lacks that field.
            field = a.getDeclaredField("mutex");
        } catch (NoSuchFieldException e) {
        }
        c = field;
        if (field != null) {
            field.setAccessible(true);
        }
        Field field2 = null;
        try {
            field2 = a.getDeclaredField("c");
        } catch (NoSuchFieldException e2) {
        }
        d = field2;
        if (field2 != null) {
            field2.setAccessible(true);
        }
        Constructor constructor2 = null;
        try {
            // Looks up the synchronized-set wrapper's (Set, Object) constructor; f stays null if
            // the runtime has none.
            constructor2 = Collections.synchronizedSet(new HashSet()).getClass().getDeclaredConstructor(new Class[]{java.util.Set.class, Object.class});
        } catch (NoSuchMethodException e3) {
        }
        f = constructor2;
        if (constructor2 != null) {
            constructor2.setAccessible(true);
        }
        try {
            // Performs the same lookup for the synchronized-collection wrapper's (Collection,
            // Object) constructor and stores the result in e.
            constructor = a.getDeclaredConstructor(new Class[]{java.util.Collection.class, Object.class});
        } catch (NoSuchMethodException e4) {
        }
        e = constructor;
        if (constructor != null) {
            constructor.setAccessible(true);
        }
    }
}
