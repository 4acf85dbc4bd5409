// Part of the stand-in for the app's backend API server (not the real service; see ApiServer). Shapes an
// answer: it builds an instance of the bean type that the app's Retrofit method declares and fills each of
// the bean's own fields from the value the handler computed (a Rec, a Page, a list or a scalar), matching
// names loosely (case and underscores aside, with a record's prefixed sub-records); fields with no value get
// empty defaults (numbers and switches keep the bean's own), so the app's Gson reads every answer. Field names
// come from the bean classes alone.
package com.p.server;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Shaper {

    /** Leaves out fields of Android, data-binding and Rx types, which no server answer carries. */
    static final Gson GSON = new GsonBuilder().addSerializationExclusionStrategy(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return foreign(f.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();

    /** Where a page's bean takes the page itself ({page: {list: [...]}}). */
    private static final Set<String> PAGE_NAMES = Set.of("page", "data", "pageinfo", "pagebean", "pagedata", "result");
    private static final Set<String> LIST_NAMES = Set.of("list", "records", "rows", "data", "datalist", "items",
            "result", "resultlist", "content");

    /** A value that leaves a field null ("not ranked", "no match"), which otherwise gets an empty default. */
    static final Object NULL = new Object();

    private Shaper() {
    }

    /** A record: named values, with sub-records that answer names under a prefix (owner + "Nickname"). */
    static final class Rec extends LinkedHashMap<String, Object> {
        final transient Map<String, Map<String, Object>> subs = new LinkedHashMap<>();

        /** Puts one value under several names. */
        Rec a(Object v, String... keys) {
            for (String k : keys) put(k, v);
            return this;
        }

        Rec sub(String prefix, Map<String, Object> m) {
            if (m != null) subs.put(norm(prefix), m);
            return this;
        }
    }

    /** One page of a list and the paging numbers around it. */
    static final class Page {
        final List<?> items;
        final int total, page, size;
        final Rec extra = new Rec();

        Page(List<?> items, int total, int page, int size) {
            this.items = items;
            this.total = total;
            this.page = page;
            this.size = size;
        }
    }

    static JsonElement answer(Type type, Object top) {
        Object inst = fill(type, top, 0, new HashMap<>(), new ArrayDeque<>());
        return GSON.toJsonTree(inst, type);
    }

    /** Adds b's members that a lacks, recursively and item by item in lists, so that one body parses into each declared type. */
    static JsonElement merge(JsonElement a, JsonElement b) {
        if (a == null) return b;
        if (a.isJsonObject() && b != null && b.isJsonObject()) {
            JsonObject o = a.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : b.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), o.has(e.getKey()) ? merge(o.get(e.getKey()), e.getValue()) : e.getValue());
            }
        }
        if (a.isJsonArray() && b != null && b.isJsonArray()) {
            for (int i = 0; i < Math.min(a.getAsJsonArray().size(), b.getAsJsonArray().size()); i++) {
                merge(a.getAsJsonArray().get(i), b.getAsJsonArray().get(i));
            }
        }
        return a;
    }

    static String norm(String s) {
        return s.replace("_", "").toLowerCase();
    }

    static boolean foreign(Class<?> c) {
        while (c.isArray()) c = c.getComponentType();
        String n = c.getName();
        return n.startsWith("android.") || n.startsWith("androidx.") || n.startsWith("io.reactivex.")
                || n.startsWith("kotlin.jvm.functions.");
    }

    private static Object fill(Type t, Object v, int depth, Map<TypeVariable<?>, Type> env, Deque<Class<?>> path) {
        t = resolve(t, env);
        if (t instanceof WildcardType) t = ((WildcardType) t).getUpperBounds()[0];
        if (t instanceof TypeVariable) return plain(v);
        if (t instanceof GenericArrayType) {
            Type ct = ((GenericArrayType) t).getGenericComponentType();
            return array(raw(ct), ct, v, depth, env, path);
        }
        Class<?> c = raw(t);
        if (v == NULL) return c.isPrimitive() ? scalar(c, null) : null;
        if (c == String.class || c == CharSequence.class) return str(v, null);
        if (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Boolean.class || c == Character.class) {
            return scalar(c, v);
        }
        if (c.isArray()) return array(c.getComponentType(), c.getComponentType(), v, depth, env, path);
        if (Collection.class.isAssignableFrom(c)) {
            Type et = t instanceof ParameterizedType ? ((ParameterizedType) t).getActualTypeArguments()[0] : Object.class;
            Collection<Object> out = Set.class.isAssignableFrom(c) ? new LinkedHashSet<>() : new ArrayList<>();
            for (Object item : items(v)) out.add(fill(et, item, depth + 1, env, path));
            return out;
        }
        if (Map.class.isAssignableFrom(c)) return v instanceof Map ? new LinkedHashMap<>((Map<?, ?>) v) : new LinkedHashMap<>();
        if (c == Object.class) return plain(v);
        if (c == java.util.Date.class) return v == null ? new java.util.Date() : new java.util.Date((long) number(v));
        if (c.isEnum()) {
            Object[] k = c.getEnumConstants();
            for (Object e : k) if (((Enum<?>) e).name().equalsIgnoreCase(String.valueOf(v))) return e;
            return k.length > 0 ? k[0] : null;
        }
        if (c.isInterface() || Modifier.isAbstract(c.getModifiers()) || foreign(c) || c.getName().startsWith("java.")) {
            return null;
        }
        if ((v == null && (depth > 4 || path.contains(c))) || depth > 12) return null;
        return bean(t, c, v, depth, path);
    }

    private static Object bean(Type t, Class<?> c, Object v, int depth, Deque<Class<?>> path) {
        Object inst = GSON.fromJson("{}", c);
        Map<TypeVariable<?>, Type> env = bindings(t, c);
        path.push(c);
        List<Field> lists = new ArrayList<>();
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = c; k != null && k != Object.class && !k.getName().startsWith("java."); k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || foreign(f.getType())) continue;
                fields.add(f);
                if (f.getType().isArray() || Collection.class.isAssignableFrom(f.getType())) lists.add(f);
            }
        }
        // an envelope whose data is a page also lends that page to a bean that keeps it under another name
        Map<?, ?> envelope = null;
        if (v instanceof Map && ((Map<?, ?>) v).get("data") instanceof Page && !hasField(fields, "data")) {
            envelope = (Map<?, ?>) v;
            v = envelope.get("data");
        }
        Field pageList = null;
        if (v instanceof Page) {
            for (Field f : lists) if (LIST_NAMES.contains(norm(f.getName()))) pageList = f;
            if (pageList == null && !lists.isEmpty()) pageList = lists.get(0);
        }
        for (Field f : fields) {
            Type ft = f.getGenericType();
            boolean beanField = isBean(raw(resolve(ft, env)));
            Object fv;
            if (v instanceof Page) {
                Page p = (Page) v;
                fv = lookup(p.extra, f, beanField);
                if (fv == null && envelope != null && f != pageList && !beanField) fv = lookup(envelope, f, false);
                if (fv == null) {
                    fv = f == pageList ? p.items : beanField && pageList == null && PAGE_NAMES.contains(norm(f.getName())) ? p
                            : pageNumber(p, norm(f.getName()));
                }
            } else if (v instanceof Map) {
                fv = lookup((Map<?, ?>) v, f, beanField);
            } else {
                fv = null;
            }
            // a number or switch with no value keeps the bean's own, as the app's Gson leaves a field the answer lacks
            if (fv == NULL || (fv == null && f.getType().isPrimitive())) continue;
            Object val = fill(ft, fv == null && f.getType() == String.class ? defaultString(f.getName()) : fv,
                    depth + 1, env, path);
            if (val == null && f.getType().isPrimitive()) continue;
            try {
                f.setAccessible(true);
                f.set(inst, val);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // a field that refuses a value keeps what the bean's constructor gave it
            }
        }
        path.pop();
        return inst;
    }

    private static boolean hasField(List<Field> fields, String name) {
        for (Field f : fields) if (f.getName().equals(name)) return true;
        return false;
    }

    private static boolean isBean(Class<?> c) {
        return !c.isPrimitive() && !c.isArray() && !c.isEnum() && !Number.class.isAssignableFrom(c) && c != String.class
                && c != Boolean.class && c != Character.class && c != Object.class && !Collection.class.isAssignableFrom(c)
                && !Map.class.isAssignableFrom(c);
    }

    private static Object pageNumber(Page p, String n) {
        switch (n) {
            case "total": case "totalcount": case "count": case "totalnum": case "totalsize": case "sum": case "totalrow":
                return p.total;
            case "current": case "currentpage": case "page": case "pagenum": case "pageno": case "pageindex": case "currpage":
                return p.page;
            case "size": case "pagesize":
                return p.size;
            case "pages": case "totalpage": case "totalpages": case "pagecount":
                return p.size <= 0 ? 1 : (p.total + p.size - 1) / p.size;
            case "hasnext": case "hasmore": case "ismore": case "more":
                return p.page * p.size < p.total;
            case "lastpage": case "islastpage":
                return p.page * p.size >= p.total;
            case "firstpage": case "isfirstpage":
                return p.page == 1;
            default:
                return null;
        }
    }

    /** The value a record holds for a bean field, under its Java or serialized names. */
    private static Object lookup(Map<?, ?> m, Field f, boolean beanField) {
        SerializedName sn = f.getAnnotation(SerializedName.class);
        if (sn != null) {
            Object o = lookup(m, sn.value(), beanField);
            if (o != null) return o;
            for (String alt : sn.alternate()) {
                o = lookup(m, alt, beanField);
                if (o != null) return o;
            }
        }
        return lookup(m, f.getName(), beanField);
    }

    static Object lookup(Map<?, ?> m, String name, boolean beanField) {
        Object o = m.get(name);
        if (o != null) return o;
        String n = norm(name);
        for (Map.Entry<?, ?> e : m.entrySet()) {
            if (e.getValue() != null && norm(String.valueOf(e.getKey())).equals(n)) return e.getValue();
        }
        if (m instanceof Rec) {
            for (Map.Entry<String, Map<String, Object>> s : ((Rec) m).subs.entrySet()) {
                if (!n.startsWith(s.getKey())) continue;
                String rest = n.substring(s.getKey().length());
                if (rest.isEmpty() || rest.equals("info") || rest.equals("bean") || rest.equals("vo")) {
                    if (beanField) return s.getValue();
                    continue;
                }
                o = lookup(s.getValue(), rest, beanField);
                if (o != null) return o;
            }
        }
        return null;
    }

    private static List<?> items(Object v) {
        if (v == null) return Collections.emptyList();
        if (v instanceof Page) return ((Page) v).items;
        if (v instanceof Collection) return new ArrayList<>((Collection<?>) v);
        if (v.getClass().isArray()) {
            List<Object> l = new ArrayList<>();
            for (int i = 0; i < Array.getLength(v); i++) l.add(Array.get(v, i));
            return l;
        }
        if (v instanceof String && ((String) v).isEmpty()) return Collections.emptyList();
        return Collections.singletonList(v);
    }

    private static Object array(Class<?> comp, Type ct, Object v, int depth, Map<TypeVariable<?>, Type> env, Deque<Class<?>> path) {
        List<?> in = items(v);
        Object a = Array.newInstance(comp, in.size());
        for (int i = 0; i < in.size(); i++) {
            Object x = fill(ct, in.get(i), depth + 1, env, path);
            if (x != null || !comp.isPrimitive()) Array.set(a, i, x);
        }
        return a;
    }

    private static final Set<String> NUMBER_WORDS = Set.of("id", "uid", "count", "num", "number", "price", "level",
            "money", "diamond", "coin", "score", "total", "type", "status", "gender", "sex", "age", "value", "amount",
            "balance");

    /** Strings that name numbers (ids, counts, prices, levels ...) default to "0", the rest to "". */
    private static String defaultString(String field) {
        String[] words = field.split("(?=[A-Z])|_");
        String last = words[words.length - 1].toLowerCase();
        boolean number = NUMBER_WORDS.contains(last) || (field.equals(field.toLowerCase()) && field.endsWith("id"));
        return number ? "0" : "";
    }

    static String str(Object v, String dflt) {
        if (v == null) return dflt == null ? "" : dflt;
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
        }
        if (v instanceof Map || v instanceof Collection || v instanceof Page) return GSON.toJson(plain(v));
        return String.valueOf(v);
    }

    private static Object scalar(Class<?> c, Object v) {
        if (c == boolean.class || c == Boolean.class) {
            if (v instanceof Boolean) return v;
            if (v instanceof Number) return ((Number) v).doubleValue() != 0;
            return v != null && ("true".equalsIgnoreCase(v.toString()) || "1".equals(v.toString()));
        }
        if (c == char.class || c == Character.class) {
            String s = v == null ? "" : v.toString();
            return s.isEmpty() ? ' ' : s.charAt(0);
        }
        double d = number(v);
        if (c == int.class || c == Integer.class) return (int) d;
        if (c == long.class || c == Long.class) return (long) d;
        if (c == double.class || c == Double.class) return d;
        if (c == float.class || c == Float.class) return (float) d;
        if (c == short.class || c == Short.class) return (short) d;
        if (c == byte.class || c == Byte.class) return (byte) d;
        if (c == java.math.BigDecimal.class) return java.math.BigDecimal.valueOf(d);
        if (c == java.math.BigInteger.class) return java.math.BigInteger.valueOf((long) d);
        return (int) d;
    }

    /** A number from a number, a boolean, a numeric string or a "yyyy-MM-dd HH:mm:ss" time (its millis). */
    static double number(Object v) {
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        if (v == null) return 0;
        String s = v.toString().trim();
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
            } catch (java.text.ParseException e2) {
                return 0;
            }
        }
    }

    /** A value for an untyped field: records and pages become plain maps and lists. */
    static Object plain(Object v) {
        if (v instanceof Page) return plain(((Page) v).items);
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), plain(e.getValue()));
            return m;
        }
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object o : (Collection<?>) v) l.add(plain(o));
            return l;
        }
        return v;
    }

    static Class<?> raw(Type t) {
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return (Class<?>) ((ParameterizedType) t).getRawType();
        if (t instanceof GenericArrayType) return Array.newInstance(raw(((GenericArrayType) t).getGenericComponentType()), 0).getClass();
        if (t instanceof WildcardType) return raw(((WildcardType) t).getUpperBounds()[0]);
        return Object.class;
    }

    /** The type variables of c and of its superclasses, bound by t's arguments and the extends clauses. */
    private static Map<TypeVariable<?>, Type> bindings(Type t, Class<?> c) {
        Map<TypeVariable<?>, Type> env = new HashMap<>();
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            TypeVariable<?>[] vars = c.getTypeParameters();
            for (int i = 0; i < vars.length && i < args.length; i++) env.put(vars[i], args[i]);
        }
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            Type s = k.getGenericSuperclass();
            if (s instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) s).getActualTypeArguments();
                TypeVariable<?>[] vars = k.getSuperclass().getTypeParameters();
                for (int i = 0; i < vars.length && i < args.length; i++) env.put(vars[i], resolve(args[i], env));
            }
        }
        return env;
    }

    private static Type resolve(Type t, Map<TypeVariable<?>, Type> env) {
        if (t instanceof TypeVariable && env.containsKey(t)) return env.get(t);
        if (t instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) t;
            Type[] args = p.getActualTypeArguments().clone();
            boolean changed = false;
            for (int i = 0; i < args.length; i++) {
                Type r = resolve(args[i], env);
                changed |= r != args[i];
                args[i] = r;
            }
            if (!changed) return t;
            Type owner = p.getOwnerType();
            Type rawType = p.getRawType();
            return new ParameterizedType() {
                public Type[] getActualTypeArguments() {
                    return args.clone();
                }

                public Type getRawType() {
                    return rawType;
                }

                public Type getOwnerType() {
                    return owner;
                }
            };
        }
        return t;
    }
}
