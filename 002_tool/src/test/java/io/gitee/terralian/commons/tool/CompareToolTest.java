/*
 * Checks that each CompareTool predicate follows the sign of compareTo.
 */
package io.gitee.terralian.commons.tool;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class CompareToolTest {

    @Test
    void comparesBySignOfCompareTo() {
        assertTrue(CompareTool.isGreater(2, 1));
        // For equal operands the strict checks give false and the inclusive ones give true.
        assertFalse(CompareTool.isGreater(1, 1));
        assertTrue(CompareTool.isGreaterEqual(1, 1));
        assertTrue(CompareTool.isLess(1, 2));
        assertFalse(CompareTool.isLess(1, 1));
        assertTrue(CompareTool.isLessEqual(1, 1));
        // 相等按 compareTo 判断, 而非 equals
        assertTrue(CompareTool.isEqual(new BigDecimal("1.0"), new BigDecimal("1.00")));
    }
}
