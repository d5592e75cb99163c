/*
 * Static helpers that treat a null collection like an empty one and turn collections into maps,
 * grouped lists, filtered lists or lists with duplicate keys removed. The shorter overloads of
 * toMap and groupBy hand off to the fuller versions, supplying each element as its own value or a
 * fresh HashMap. distinct builds on filter by carrying a set of seen keys through its predicate.
 * Every result is a new HashMap or list, except groupBy with a caller's container, which is filled
 * in place.
 */
package io.gitee.terralian.commons.tool;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * 集合工具类
 */
public abstract class CollectionTool {

    /**
     * 判断集合是否为空
     *
     * @param values 集合
     * @return 如果集合为空，则返回 true，否则返回false
     */
    public static boolean isEmpty(Collection<?> values) {
        return values == null || values.isEmpty();
    }

    /**
     * 判断集合是否不为空
     *
     * @param values 集合
     * @return 如果集合不为空，则返回 true，否则返回false
     */
    public static boolean isNotEmpty(Collection<?> values) {
        return !isEmpty(values);
    }

    /**
     * 将一个集合转换为 Map 集合
     *
     * @param values 需要转换的集合
     * @param keyMapper 键生成函数
     * @return 转换成功返回 Map 集合
     * @param <K> 键类型
     * @param <V> 值类型
     */
    public static <K, V> Map<K, V> toMap(Collection<V> values, Function<V, K> keyMapper) {
        // Each element becomes its own value, so elements a and b map keyMapper(a) to a and
        // keyMapper(b) to b.
        return toMap(values, keyMapper, k -> k);
    }

    /**
     * 将一个集合转换为 Map 集合
     *
     * @param values 集合元素
     * @param keyMapper 键生成函数
     * @param valueMapper 值生成函数
     *
     * @return Map 集合
     * @param <K> 键类型
     * @param <V> 值类型
     * @param <E> 集合元素类型
     */
    public static <K, V, E> Map<K, V> toMap(Collection<? extends E> values, Function<E, K> keyMapper, Function<E, V> valueMapper) {
        Map<K, V> map = new HashMap<>();

        if (isEmpty(values)) {
            return map;
        }

        // Elements that yield the same key overwrite each other, so the last one in iteration
        // order wins; a null key is accepted by HashMap.
        for (E value : values) {
            K key = keyMapper.apply(value);
            map.put(key, valueMapper.apply(value));
        }

        return map;
    }

    /**
     * 将一个集合按照指定的分类器进行分类
     *
     * @param values 集合元素
     * @param container 分类后的容器
     * @param keyMapper 键生成函数
     * @return 分类后的集合
     * @param <K> 键类型
     * @param <T> 集合元素类型
     * @param <C> 集合元素子类型
     */
    public static <K, T, C extends T> Map<K, List<T>> groupBy(Collection<C> values, Map<K, List<T>> container, Function<C, K> keyMapper) {
        // When values is null or empty the container comes back untouched, even if it is null;
        // otherwise it is changed in place, and lists it already holds are appended to.
        if (isNotEmpty(values)) {
            for (C item : values) {
                K key = keyMapper.apply(item);

                // computeIfAbsent creates a list only for the first element of each key, so every
                // group keeps its elements in the collection's iteration order.
                List<T> list = container.computeIfAbsent(key, k -> new ArrayList<>());
                list.add(item);
            }
        }

        return container;
    }

    /**
     * 将一个集合按照指定的分类器进行分类
     *
     * @param collection 集合元素
     * @param keyMapper 键生成函数
     * @return 分类后的集合
     * @param <K> 键类型
     * @param <T> 集合元素类型
     * @param <C> 集合元素子类型
     */
    public static <K, T, C extends T> Map<K, List<T>> groupBy(Collection<C> collection, Function<C, K> keyMapper) {
        return groupBy(collection, new HashMap<>(), keyMapper);
    }

    /**
     * 过滤集合元素
     *
     * @param values 过滤前的集合
     * @param predicate 断言函数
     * @return 过滤后的集合
     * @param <T> 集合元素类型
     */
    public static <T> List<T> filter(Collection<? extends T> values, Predicate<T> predicate) {
        // A null input yields a new empty list, as distinct does for the same input.
        if (values == null) {
            return new ArrayList<>();
        }

        return values.stream()
                .filter(predicate)
                .collect(Collectors.toList());
    }

    /**
     * 去除集合元素重复内容
     *
     * @param values 集合元素
     * @param keyMapper 键生成函数
     * @return 去重后的集合元素
     * @param <E> 集合元素类型
     */
    public static <E> List<E> distinct(Collection<? extends E> values, Function<E, String> keyMapper) {
        if (isEmpty(values)) {
            return new ArrayList<>();
        }

        // Every call of the predicate shares this set, and the stream is sequential, so the first
        // element per key is kept: keys a, b, a keep elements one and two and drop the third. A
        // null key is stored like any other.
        Set<String> keySet = new HashSet<>();
        return filter(values, k -> {
            String elementKey = keyMapper.apply(k);

            if (keySet.contains(elementKey)) {
                return false;
            }

            keySet.add(elementKey);
            return true;
        });
    }

}
