/*
 * Checks that KYGList.createOfList returns a list equal to its arguments in order, and that the
 * list has a fixed size, so add throws UnsupportedOperationException.
 */
package kr.calroro.utils.common.collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class KYGListTest {

	@Test
	void createOfListIsFixedSize() {
		List<String> list = KYGList.createOfList("a", "b");
		assertEquals(Arrays.asList("a", "b"), list);
		assertThrows(UnsupportedOperationException.class, () -> list.add("c"));
	}

}
