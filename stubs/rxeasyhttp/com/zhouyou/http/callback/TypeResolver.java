// Stand-in for RxEasyHttp (com.zhouyou.http, not served here): finds the types a callback subclass names.
package com.zhouyou.http.callback;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

final class TypeResolver {

    private TypeResolver() {
    }

    /**
     * The index-th type argument that cls passes up to target, following type variables through
     * every class in between (class A extends B&lt;List&lt;X&gt;&gt;, B&lt;T&gt; extends CallBack&lt;T&gt;).
     * Object when a variable stays unbound (a raw or generic-only subclass).
     */
    static Type typeArgument(Class<?> cls, Class<?> target, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = cls;
        while (current != null && current != target) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            Map<TypeVariable<?>, Type> next = new HashMap<>();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] params = superClass.getTypeParameters();
                for (int i = 0; i < params.length && i < args.length; i++) {
                    next.put(params[i], substitute(args[i], bound));
                }
            }
            bound = next;
            current = superClass;
        }
        if (current == null) {
            return Object.class;
        }
        Type found = bound.get(target.getTypeParameters()[index]);
        return found == null || containsVariable(found) ? Object.class : found;
    }

    static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bound) {
        if (type instanceof TypeVariable) {
            Type value = bound.get(type);
            return value != null ? value : type;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Type[] args = p.getActualTypeArguments().clone();
            for (int i = 0; i < args.length; i++) {
                args[i] = substitute(args[i], bound);
            }
            if (containsVariable(args)) {
                return type;
            }
            return TypeToken.getParameterized(p.getRawType(), args).getType();
        }
        if (type instanceof GenericArrayType) {
            Type component = substitute(((GenericArrayType) type).getGenericComponentType(), bound);
            return containsVariable(component) ? type : TypeToken.getArray(component).getType();
        }
        return type;
    }

    private static boolean containsVariable(Type... types) {
        for (Type type : types) {
            if (type instanceof TypeVariable) {
                return true;
            }
            if (type instanceof ParameterizedType
                    && containsVariable(((ParameterizedType) type).getActualTypeArguments())) {
                return true;
            }
            if (type instanceof GenericArrayType
                    && containsVariable(((GenericArrayType) type).getGenericComponentType())) {
                return true;
            }
        }
        return false;
    }
}
