// Stand-in for the Firestore client (not served here): maps the app's classes to stored maps and
// back by reflection. A property is a public field or a public getter/setter pair, named by its
// @PropertyName or else by its own name; fields the class lacks are skipped. Whole numbers are
// stored as Long, other numbers as Double, enums by name, other objects as maps.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Encodes values for writes, decodes stored maps into typed objects, and lets the commit resolve
 * FieldValue sentinels and queries read nested fields by path.
 */
final class Mapper {
    private Mapper() {
    }

    static boolean hasField(Map<String, Object> data, List<String> segments) {
        Object value = data;
        for (String segment : segments) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(segment)) return false;
            value = ((Map<?, ?>) value).get(segment);
        }
        return true;
    }

    static Object field(Map<String, Object> data, List<String> segments) {
        Object value = data;
        for (String segment : segments) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(segment) : null;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        Object encoded = encode(data);
        if (!(encoded instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was " + data);
        }
        return (Map<String, Object>) encoded;
    }

    // Writing: keeps the FieldValue sentinels, which the commit resolves.
    static Object encode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp || value instanceof FieldValue) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) return ((Number) value).longValue();
        if (value instanceof Float) return ((Float) value).doubleValue();
        if (value instanceof Date) return new Timestamp((Date) value);
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys are turned into strings here, whereas Firestore rejects maps whose keys are
                // not strings.
                map.put(String.valueOf(entry.getKey()), encode(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) list.add(encode(item));
            return list;
        }
        // Arrays are encoded as lists here, whereas Firestore refuses to serialize arrays.
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(encode(Array.get(value, i)));
            return list;
        }
        // An object with no public properties becomes an empty map here, whereas Firestore throws
        // because it finds no properties to serialize.
        Map<String, Object> map = new HashMap<>();
        try {
            for (Field field : value.getClass().getFields()) {
                if (isProperty(field)) map.put(name(field), encode(field.get(value)));
            }
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix > 0 && name.length() > prefix && method.getParameterCount() == 0 && isProperty(method)
                        && method.getReturnType() != void.class && !name.equals("getClass")) {
                    map.put(name(method, name.substring(prefix)), encode(method.invoke(value)));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize object " + value, e);
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T resolveSentinels(T value, Timestamp now) {
        if (value == FieldValue.SERVER_TIMESTAMP) return (T) now;
        if (value instanceof Map) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), resolveSentinels(entry.getValue(), now));
            }
            return (T) map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) list.add(resolveSentinels(item, now));
            return (T) list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        return (T) convert(data, valueType);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        if (type instanceof WildcardType) return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            if (value == null) return null;
            if (List.class.isAssignableFrom(raw) || Collection.class == raw) {
                List<Object> list = new ArrayList<>();
                for (Object item : expect(value, List.class)) list.add(convert(item, parameterized.getActualTypeArguments()[0]));
                return list;
            }
            if (Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) expect(value, Map.class)).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), parameterized.getActualTypeArguments()[1]));
                }
                return map;
            }
            return convert(value, raw);
        }
        Class<?> target = (Class<?>) type;
        if (value == null) {
            if (target.isPrimitive()) throw new RuntimeException("Could not deserialize object. null can't be converted to " + target);
            return null;
        }
        if (target == Object.class || target == Map.class || target == List.class) return expect(value, target);
        if (target == String.class) return expect(value, String.class);
        if (target == Boolean.class || target == boolean.class) return expect(value, Boolean.class);
        if (target == Long.class || target == long.class) return expect(value, Number.class).longValue();
        // intValue wraps a number outside the int range, where Firestore throws instead.
        if (target == Integer.class || target == int.class) return expect(value, Number.class).intValue();
        if (target == Double.class || target == double.class) return expect(value, Number.class).doubleValue();
        if (target == Float.class || target == float.class) return expect(value, Number.class).floatValue();
        if (target == Timestamp.class) return expect(value, Timestamp.class);
        if (target == Date.class) return expect(value, Timestamp.class).toDate();
        if (target.isEnum()) {
            try {
                return Enum.valueOf((Class<Enum>) target, expect(value, String.class));
            } catch (IllegalArgumentException e) {
                throw new RuntimeException("Could not deserialize object. Could not find enum value of " + target.getName() + " for value \"" + value + "\"", e);
            }
        }
        return toBean((Map<String, Object>) expect(value, Map.class), target);
    }

    private static Object toBean(Map<String, Object> data, Class<?> target) {
        try {
            Constructor<?> constructor = target.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            Map<String, Member> setters = new HashMap<>();
            for (Field field : target.getFields()) {
                if (isProperty(field) && !Modifier.isFinal(field.getModifiers())) setters.put(name(field), field);
            }
            for (Method method : target.getMethods()) {
                if (method.getName().startsWith("set") && method.getName().length() > 3
                        && method.getParameterCount() == 1 && isProperty(method)) {
                    setters.put(name(method, method.getName().substring(3)), method);
                }
            }
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                // An entry with no matching field or setter is skipped silently here, whereas
                // Firestore logs a warning for it unless the class asks to ignore extra
                // properties.
                Member member = setters.get(entry.getKey());
                if (member instanceof Field) {
                    Field field = (Field) member;
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                } else if (member instanceof Method) {
                    Method method = (Method) member;
                    method.invoke(bean, convert(entry.getValue(), method.getGenericParameterTypes()[0]));
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("Could not deserialize object. Class " + target.getName() + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. " + e, e);
        }
    }

    private static boolean isProperty(Member member) {
        return !Modifier.isStatic(member.getModifiers()) && !Modifier.isTransient(member.getModifiers());
    }

    // The @PropertyName, else the field's name or the accessor's bean name with its first letter in
    // lower case.
    private static String name(Field field) {
        PropertyName propertyName = field.getAnnotation(PropertyName.class);
        return propertyName != null ? propertyName.value() : field.getName();
    }

    private static String name(Method accessor, String beanName) {
        PropertyName propertyName = accessor.getAnnotation(PropertyName.class);
        if (propertyName != null) return propertyName.value();
        return Character.toLowerCase(beanName.charAt(0)) + beanName.substring(1);
    }

    private static <T> T expect(Object value, Class<T> type) {
        if (!type.isInstance(value)) {
            throw new RuntimeException("Could not deserialize object. Failed to convert value of type "
                    + value.getClass().getName() + " to " + type.getSimpleName());
        }
        return type.cast(value);
    }
}
