package com.xj.english_levelb.utils;

/**
 * 版本号比较
 */
public class VersionUtils {

    /**
     * Compares dotted versions part by part as numbers; a missing part counts as 0.
     * E.g. ("1.2", "1.10") -> -1, ("2.0", "2") -> 0, ("1.3.1", "1.3") -> 1.
     *
     * @return 1 when v1 is newer, 0 when equal, -1 when older
     */
    public static int compareVersion(String v1, String v2) {
        // A null version throws NullPointerException. A part that is not a number, such as
        // "1.0-beta", throws NumberFormatException.
        String[] a = v1.trim().split("\\.");
        String[] b = v2.trim().split("\\.");
        int n = Math.max(a.length, b.length);
        for (int i = 0; i < n; i++) {
            // Parts are parsed as long, so a part beyond int range still compares. A part beyond
            // long range throws.
            long x = i < a.length ? parsePart(a[i]) : 0;
            long y = i < b.length ? parsePart(b[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    private static long parsePart(String part) {
        part = part.trim();
        // An empty part, as in "1..2", counts as 0.
        return part.isEmpty() ? 0 : Long.parseLong(part);
    }
}
