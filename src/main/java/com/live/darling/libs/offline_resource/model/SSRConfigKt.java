/*
 * Static helpers that turn SSR projects into strings: a page file name for one project, an id and
 * update time key for one project, and a comma-joined list of such keys for a whole config.
 */
package com.live.darling.libs.offline_resource.model;



import java.util.Iterator;

public final class SSRConfigKt {
    /**
     * A null id gives an empty string; id p1 with update time 42 gives p1_42.html.
     */
    public static final String getFileName(SSRProject project) {
        String text = project.getId();
        String result = "";
        if (text != null) {
            text = text.concat("_");
            if (text != null) {
                text = new StringBuilder(text).append(project.getUTime()).toString();
                if (text != null) {
                    String fileName = text.concat(".html");
                    if (fileName != null)
                        result = fileName;
                }
            }
        }
        return result;
    }

    /**
     * Same form as getUTime in ResourceConfigKt: id p1 with update time 42 gives p1`42, and a null
     * id gives an empty string.
     */
    public static final String getUTimes(SSRProject project) {
        String text = project.getId();
        String result = "";
        if (text != null) {
            text = text.concat("`");
            if (text != null) {
                text = new StringBuilder(text).append(project.getUTime()).toString();
                if (text != null) {
                    result = text;
                }
            }
        }
        return result;
    }

    /**
     * Joins id`uTime per project with commas and no MD5 part, so (p1, 42) and (p2, 7) give
     * p1`42,p2`7; a null project list gives an empty string.
     */
    public static final String getUTimes(SSRConfig config) {
        StringBuilder builder = new StringBuilder();
        Iterable iterable = config.getProjects();
        if (iterable != null) {
            Iterator<SSRProject> itr = iterable.iterator();
            while (itr.hasNext()) {
                SSRProject project = itr.next();
                if (builder.length() > 0)
                    builder.append(",");
                builder.append(project.getId());
                builder.append("`");
                builder.append(project.getUTime());
            }
        }
        return builder.toString();
    }
}
