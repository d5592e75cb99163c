/*
 * Tests the CollectionTool contract. Null input acts as an empty collection, and the result is
 * never null. toMap keeps the last element for each key. groupBy keeps input order within each
 * group. groupBy can also add to a map the caller passes in, and then returns that same map.
 * distinct keeps the first element for each key.
 */
package io.gitee.terralian.commons.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CollectionToolTest {

    @Test
    void emptiness() {
        assertTrue(CollectionTool.isEmpty(null));
        assertTrue(CollectionTool.isEmpty(List.of()));
        assertFalse(CollectionTool.isEmpty(List.of(1)));
        assertTrue(CollectionTool.isNotEmpty(List.of(1)));
    }

    @Test
    void toMapKeepsLastElementPerKey() {
        Map<Integer, String> map = CollectionTool.toMap(List.of("a", "bb", "cc"), String::length);
        // "bb" and "cc" both have length 2, so the later "cc" replaces "bb" under key 2.
        assertEquals(Map.of(1, "a", 2, "cc"), map);
        assertEquals(Map.of("a", "A"), CollectionTool.toMap(List.of("a"), s -> s, String::toUpperCase));
        assertTrue(CollectionTool.toMap(null, String::length).isEmpty());
    }

    @Test
    void groupByKeepsOrderAndFillsCallersContainer() {
        Map<Integer, List<String>> groups = CollectionTool.groupBy(List.of("a", "bb", "c"), String::length);
        // "a" and "c" share key 1 and stay in the order they appear in the input.
        assertEquals(Map.of(1, List.of("a", "c"), 2, List.of("bb")), groups);

        Map<Integer, List<String>> container = new HashMap<>();
        container.put(1, new ArrayList<>(List.of("z")));
        // The existing list ["z"] under key 1 is extended rather than replaced, and the call
        // returns the same map instance.
        assertSame(container, CollectionTool.groupBy(List.of("a"), container, String::length));
        assertEquals(List.of("z", "a"), container.get(1));
    }

    @Test
    void filterTreatsNullAsEmpty() {
        assertEquals(List.of(2, 4), CollectionTool.filter(List.of(1, 2, 3, 4), i -> i % 2 == 0));
        // The predicate accepts everything, so the empty result comes only from the null input.
        List<Integer> fromNull = CollectionTool.filter(null, i -> true);
        assertNotNull(fromNull);
        assertTrue(fromNull.isEmpty());
    }

    @Test
    void distinctKeepsFirstPerKey() {
        // "a1" and "a2" both reduce to key "a", so only the earlier "a1" survives, and output
        // order follows first appearance.
        assertEquals(List.of("a1", "b1"), CollectionTool.distinct(List.of("a1", "b1", "a2"), s -> s.substring(0, 1)));
        assertTrue(CollectionTool.distinct(null, String::valueOf).isEmpty());
    }
}
