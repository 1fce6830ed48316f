/*
 * Checks CrashFlags' bit helpers against its four flag bits: 0x1, 0x10, 0x100 and 0x100000.
 */
package dalnotix.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CrashFlagsTest {
    @Test
    public void clearBitsOnlyClearsTheFourKnownBits() {
        // clearBits drops only flag bits named in the mask. 0x113 with mask 0x3 loses 0x1 but
        // keeps 0x2, giving 0x112, and a lone 0x2 is never cleared.
        assertEquals(0x112, CrashFlags.clearBits(0x113, 0x3));
        assertEquals(0, CrashFlags.clearBits(0x100111, 0xFFFFFFFF));
        assertEquals(0x2, CrashFlags.clearBits(0x2, 0x2));
    }

    @Test
    public void eachCheckReadsItsOwnBit() {
        int all = 0x100111;
        assertTrue(CrashFlags.hasRestartFlag(all) && CrashFlags.hasSecondaryFlag(all)
                && CrashFlags.hasPrimaryFlag(all) && CrashFlags.hasSignalFlag(all));
        // Each value lacks one bit: restart is 0x100000, secondary 0x10, primary 0x1 and signal
        // 0x100.
        assertFalse(CrashFlags.hasRestartFlag(0x111));
        assertFalse(CrashFlags.hasSecondaryFlag(0x100101));
        assertFalse(CrashFlags.hasPrimaryFlag(0x100110));
        assertFalse(CrashFlags.hasSignalFlag(0x100011));
    }
}
