/*
 * Walks every field of R's nested classes by reflection and fails on a wrong package byte, a type
 * byte shared across classes or mixed within one, or a repeated id.
 */
package com.privilor.aliensplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    /** Every id is 0xPPTTEEEE: package byte 0x7f, one type byte per class, no id given twice. */
    @Test
    public void idsCarryPackageByteOneTypeBytePerClassAndNoDuplicates() throws Exception {
        // Records which class first took each type byte, so a clash names both classes.
        Map<Integer, String> classOfType = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                // Reading with a null receiver works only for static int fields.
                int id = field.getInt(null);
                // For 0x7f0a0003 this gives 0x0a.
                int idType = (id >> 16) & 0xff;
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // The first field of each class fixes that class's type byte.
                if (typeByte == null) {
                    typeByte = idType;
                    String other = classOfType.put(typeByte, type.getSimpleName());
                    assertTrue(name + " shares its type byte with " + other, other == null);
                }
                assertEquals(name + " type byte", (int) typeByte, idType);
                assertTrue(name + " is given twice", seen.add(id));
            }
        }
        // Keeps the test from passing with nothing checked.
        assertTrue("R holds no ids", !seen.isEmpty());
    }
}
