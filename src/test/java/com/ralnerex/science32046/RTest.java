/*
 * Reads R's nested classes by reflection and checks one known layout ID, then that every constant
 * has top byte 0x7f, one type byte per class that no other class uses, and no repeated value.
 */
package com.ralnerex.science32046;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void readsIdByTypeAndName() {
        assertEquals(0x7f0b001c, R.layout.activity_main);
    }

    @Test
    public void idsKeepPackageByteOneTypeByteEachAndNoRepeats() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            // The first field sets the class's expected type byte from bits 16 to 23, so
            // 0x7f0b001c gives 0x0b.
            int typeByte = fields[0].getInt(null) >> 16 & 0xff;
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.add(typeByte));
            for (Field f : fields) {
                String name = type.getSimpleName() + "." + f.getName();
                int id = f.getInt(null);
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >> 16 & 0xff);
                assertTrue(name + " repeats", ids.add(id));
            }
        }
        // The test requires exactly eight nested classes.
        assertEquals(8, typeBytes.size());
    }
}
