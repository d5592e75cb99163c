/*
 * Static wrappers that read only the sign of compareTo as greater, greater-or-equal, less,
 * less-or-equal or equal, so T must be comparable with itself.
 */
package io.gitee.terralian.commons.tool;

/**
 * 比较内容的工具
 */
public abstract class CompareTool {

    /**
     * 判断 left 是否大于 right
     *
     * @param left 左边的值
     * @param right 右边的值
     * @return 如果 left 大于 right，则返回 true，否则返回false
     * @param <T> 类型，该类型需要实现 Comparable 接口
     */
    public static <T extends Comparable<T>> boolean isGreater(T left, T right) {
        // compareTo is called on left, so left must not be null; only the sign of the result
        // counts, never its size.
        return left.compareTo(right) > 0;
    }

    /**
     * 判断 left 是否大于等于 right
     *
     * @param left 左边的值
     * @param right 右边的值
     * @return 如果 left 大于等于 right，则返回 true，否则返回false
     * @param <T> 类型，该类型需要实现 Comparable 接口
     */
    public static <T extends Comparable<T>> boolean isGreaterEqual(T left, T right) {
        return left.compareTo(right) >= 0;
    }

    /**
     * 判断 left 是否小于 right
     *
     * @param left 左边的值
     * @param right 右边的值
     * @return 如果 left 小于 right，则返回 true，否则返回false
     * @param <T> 类型，该类型需要实现 Comparable 接口
     */
    public static <T extends Comparable<T>> boolean isLess(T left, T right) {
        return left.compareTo(right) < 0;
    }

    /**
     * 判断 left 是否小于等于 right
     *
     * @param left 左边的值
     * @param right 右边的值
     * @return 如果 left 小于等于 right，则返回 true，否则返回false
     * @param <T> 类型，该类型需要实现 Comparable 接口
     */
    public static <T extends Comparable<T>> boolean isLessEqual(T left, T right) {
        // Each method here is the negation of another: isLessEqual(a, b) is exactly !isGreater(a,
        // b), and isGreaterEqual(a, b) is !isLess(a, b).
        return left.compareTo(right) <= 0;
    }

    /**
     * 判断两个值是否相等
     *
     * @param left 左边的值
     * @param right 右边的值
     * @return 如果相等，则返回 true，否则返回 false
     * @param <T> 类型，该类型需要实现 Comparable 接口
     */
    public static <T extends Comparable<T>> boolean isEqual(T left, T right) {
        // Equality follows compareTo rather than equals, so BigDecimal 1.0 and 1.00 count as equal
        // here though equals says they differ.
        return left.compareTo(right) == 0;
    }

}
