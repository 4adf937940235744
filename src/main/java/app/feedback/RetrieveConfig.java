package app.feedback;

import java.util.ArrayList;

/**
 * What a log retrieval (LogRetrieveTask) may send: whole log directories and single log files.
 */
public final class RetrieveConfig {
    public ArrayList<String> filePaths = new ArrayList<>();
    public ArrayList<String> logDirs = new ArrayList<>();
    public String name = "";

    public static final class Builder {
        public ArrayList<String> filePaths = new ArrayList<>();
        public ArrayList<String> logDirs = new ArrayList<>();
        public final String name = "";
    }
}
