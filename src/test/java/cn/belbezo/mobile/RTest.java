/*
 * Checks generated resource ID constants by reflection: two fixed IDs, then, for each nested
 * class, its field count, a top byte of 0x7F, a distinct upper half, and low halves numbered
 * consecutively in name order.
 */
package cn.belbezo.mobile;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

class RTest {

    @Test
    void idsArePackagedTypedAndNumberedByName() throws IllegalAccessException {
        assertEquals(0x7F020000, R.mipmap.ic_launcher);
        assertEquals(0x7F040000, R.style.AppTheme);

        Class<?>[] types = {R.drawable.class, R.mipmap.class, R.string.class, R.style.class, R.xml.class};
        // Each count sits at the same index as its class in types, so a changed resource count
        // goes in that position.
        int[] counts = {4, 1, 442, 1, 4};
        Set<Integer> typeBytes = new HashSet<>();
        for (int t = 0; t < types.length; t++) {
            TreeMap<String, Integer> ids = new TreeMap<>();
            for (Field field : types[t].getDeclaredFields()) {
                ids.put(field.getName(), field.getInt(null));
            }
            assertEquals(counts[t], ids.size(), types[t].getSimpleName());
            // The alphabetically first field sets the upper 16 bits for the whole class, so its
            // own low half must be 0.
            int typeId = ids.firstEntry().getValue() & 0xFFFF0000;
            assertEquals(0x7F, typeId >>> 24, types[t].getSimpleName());
            assertTrue(typeBytes.add(typeId), "type byte repeated: " + types[t].getSimpleName());
            int entry = 0;
            // TreeMap iterates by name, so the third name, for example, must equal typeId | 2.
            for (var id : ids.entrySet()) {
                assertEquals(typeId | entry++, id.getValue(), types[t].getSimpleName() + "." + id.getKey());
            }
        }
    }
}
