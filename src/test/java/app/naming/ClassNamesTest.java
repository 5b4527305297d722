/*
 * Checks that ClassNames gives both types' canonical names, package included.
 */
package app.naming;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClassNamesTest {
    @Test
    public void givesTheCanonicalNamesOfBothTypes() {
        assertEquals("types.FirstNamedType", ClassNames.firstCanonicalName);
        assertEquals("types.SecondNamedType", ClassNames.secondCanonicalName);
    }
}
