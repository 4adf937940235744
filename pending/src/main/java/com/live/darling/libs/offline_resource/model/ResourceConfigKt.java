/*
 * Static helpers that only read project getters: one joins the projects of a config into a summary
 * string, one formats a single project's id and update time, and one tests two flags for a main
 * package.
 */
package com.live.darling.libs.offline_resource.model;



import java.util.Iterator;

public final class ResourceConfigKt {
    public static final String getResourceUTimes(ResourceConfig resourceConfig) {
        StringBuilder builder = new StringBuilder();
        Iterable iterable = resourceConfig.getProjects();
        if (iterable != null) {
            Iterator<Project> itr = iterable.iterator();
            while (itr.hasNext()) {
                Project project = (Project)itr.next();
                // The comma goes only between entries, so projects (a, 5, x) and (b, 7, y) give
                // a`5`x,b`7`y; a null project list gives an empty string.
                if (builder.length() > 0)
                    builder.append(",");
                builder.append(project.getId());
                builder.append("`");
                builder.append(project.getUTime());
                builder.append("`");
                builder.append(project.getFullMD5());
            }
        }
        String str = builder.toString();
        return str;
    }

    /**
     * A null id gives an empty string; id a with update time 5 gives a`5.
     */
    public static final String getUTime(Project project) {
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
     * True only when isSplitPkg is 1 and an extend exists whose isSubPackage is 0.
     */
    public static final boolean isMainPackage(Project project) {
        boolean bool = true;
        if (project.isSplitPkg() != 1)
            return false;
        Extend extend = project.getExtend();
        if (extend == null || extend.isSubPackage() != 0)
            bool = false;
        return bool;
    }
}
