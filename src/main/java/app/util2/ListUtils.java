/*
 * Emptiness checks that accept null. A null collection counts as empty, and isNotEmpty is the
 * exact negation of isEmpty.
 */
package app.util2;

import java.util.Collection;

public class ListUtils {

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
