/*
 * Exposes one native call, from a library loaded at class init, taking old, patch and new file
 * paths.
 */
package com.melvinor.patch;

public final class PatchUtils {
    public static final PatchUtils INSTANCE = new PatchUtils();
    
    static {
        System.loadLibrary("darling_file_patch");
    }

    private PatchUtils() {
    }
    
    public final native int p(String oldFile, String patchFile, String newFile);
}
