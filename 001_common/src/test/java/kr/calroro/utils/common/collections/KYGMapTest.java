/*
 * Exercises KYGMap's builders and readers: arguments pair up as key and value, typed reads fall
 * back to a default, and copies stay apart from the source.
 */
package kr.calroro.utils.common.collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class KYGMapTest {

	@Test
	void buildsFromPairsAndMaps() {
		Map<String, Object> m = new HashMap<>();
		m.put("x", 1);

		// The integer key 2 is read back with the string "2".
		KYGMap pairs = new KYGMap("a", 1, 2, "b");
		assertEquals(1, pairs.getInt("a"));
		assertEquals("b", pairs.getString("2"));
		assertSame(m, new KYGMap(m).toMap());
		assertInstanceOf(LinkedHashMap.class, KYGMap.createOfMap(LinkedHashMap.class, "a", 1));
		// m keeps only its x entry after this call, which the next assertion relies on.
		assertEquals(KYGMap.createOfMap("x", 1, "a", 1), KYGMap.createOf(m, "a", 1).toMap());
		assertEquals(KYGMap.createOfMap("x", 1, "y", 2), KYGMap.createOfMap(m, Collections.singletonMap("y", 2)));
	}

	@Test
	void oddCountGivesLastKeyNullAndUninstantiableClassGivesNull() {
		// An odd count gives the last key a null value, so "b" is present and the size is 2.
		Map<String, Object> map = KYGMap.createOfMap("a", 1, "b");
		assertEquals(2, map.size());
		assertTrue(map.containsKey("b"));
		assertNull(map.get("b"));
		// Map is an interface, so it can't be instantiated and null comes back.
		assertNull(KYGMap.createOfMap(Map.class, "a", 1));
	}

	@Test
	void typedReadsGiveDefaultWhenMissingNullOrOfAnotherType() {
		KYGMap map = KYGMap.createOf("s", "v", "n", 3, "l", 4L, "z", null);

		assertEquals("v", map.getString("s"));
		assertEquals(3, map.getInt("n"));
		assertEquals(4L, map.get("l", Long.class));
		assertEquals("d", map.getString("missing", "d"));
		// "l" holds a Long, not an Integer, so the default 7 is returned; the null under "z" gives
		// 0.
		assertEquals(7, map.getInt("l", 7));
		assertEquals(0, map.getInt("z"));
	}

	@Test
	void checksAndEdits() {
		KYGMap map = new KYGMap();
		assertTrue(map.isEmpty());

		map.put("a", new LinkedHashMap<String, Object>());
		map.putAll(Collections.singletonMap("b", null));
		assertTrue(map.isNotEmpty());
		assertTrue(map.isNotNull("a"));
		assertTrue(map.isNull("b"));
		assertTrue(map.isType("a", LinkedHashMap.class));
		assertFalse(map.isType("a", HashMap.class));
		// A null value matches no type, not even Object.
		assertFalse(map.isType("b", Object.class));

		LinkedHashMap<String, Object> copy = map.toLinkedHashMap();
		assertEquals(map.toMap(), copy);
		map.put("c", 1);
		// The copy is detached: later puts on the map don't reach it.
		assertFalse(copy.containsKey("c"));
	}

}
