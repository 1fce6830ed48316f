/*
 * Static bit tests on an int flag word; each has method checks one of four bits, and clearBits can
 * clear only those.
 */
package dalnotix.config;

public class CrashFlags
{
    public static int clearBits(int flags, int mask)
    {
        // Only mask bits inside 0x100111 take effect: clearBits(0x111, 0x1001) keeps 0x1 of the
        // mask and returns 0x110.
        return flags & ~(mask & 0x100111);
    }
    
    public static boolean hasRestartFlag(int flags)
    {
        return (flags & 0x100000) != 0;
    }
    
    public static boolean hasSecondaryFlag(int flags)
    {
        return (flags & 0x10) != 0;
    }
    
    public static boolean hasPrimaryFlag(int flags)
    {
        return (flags & 1) != 0;
    }
    
    public static boolean hasSignalFlag(int flags)
    {
        return (flags & 0x100) != 0;
    }
}
