package app.common.util.reflect;

import java.lang.reflect.Field;

/**
 * Sets a field of an object by its name, looking through the object's class and its superclasses
 * (written from its caller, HomeBannerViewPager, which replaces ViewPager's private "mScroller").
 */
public final class FieldSetter {
    private final Object target;

    private FieldSetter(Object target) {
        this.target = target;
    }

    public static FieldSetter of(Object target) {
        return new FieldSetter(target);
    }

    public FieldSetter set(String name, Object value) {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return this;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + target.getClass());
    }
}
