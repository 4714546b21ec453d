/*
 * Declares two public static integer arrays as shared constants; the abstract class holds nothing
 * else.
 */
package app.attrs;

public abstract class ThemeAttrs {
    public static final int[] primaryAttrs = new int[]{2130969301, 2130969749};
    public static final int[] secondaryAttrs = new int[]{16842931, 2130969317, 2130969318, 2130969319, 2130969368, 2130969378, 2130969379};
}
