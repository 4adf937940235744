/*
 * Mutable, serializable pair of a string name and a string value, used as the element type of
 * ParamList.
 */
package analytics;

import java.io.Serializable;

public final class NameValuePair implements Serializable {

    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    private static final long serialVersionUID = 9190718854844122495L;
}
