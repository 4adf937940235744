/*
 * Mutable holder of path strings and a root path; the nested FileGroup has a file list and a name
 * fixed at the empty string.
 */
package app.feedback.upload;

import java.util.ArrayList;

public final class FileListState {
    public ArrayList<String> paths = new ArrayList<>();
    public String rootPath = "";

    public static final class FileGroup {
        public final String name = "";
        public ArrayList<String> files = new ArrayList<>();
    }
}
