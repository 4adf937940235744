/*
 * Gson-mapped backup endpoint with scheme, domain and port, any of which can be null after
 * parsing. DomainMapper copies a group's first item into a new instance whose domain is prefixed
 * with the request's leading labels.
 */
package app.config4;

import java.io.Serializable;


public final class BackupDomainItem implements Serializable {

    @com.google.gson.annotations.SerializedName("scheme")
    private String scheme;

    @com.google.gson.annotations.SerializedName("domain")
    private String domain;

    /**
     * Kept as a boxed Integer so that a port missing from the JSON stays null rather than becoming
     * 0.
     */
    @com.google.gson.annotations.SerializedName("port")
    private Integer port;


    public final String getDomain() {
        return this.domain;
    }

    public final Integer getPort() {
        return this.port;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final void setDomain(String str) {
        this.domain = str;
    }

    public final void setPort(Integer num) {
        this.port = num;
    }

    public final void setScheme(String str) {
        this.scheme = str;
    }

    /**
     * Builds a map string such as {scheme=https, domain=b.net, port=443}, with null fields printed
     * as null.
     */
    public final String describeFields() {
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair("scheme", this.scheme), new kotlin.Pair("domain", this.domain), new kotlin.Pair("port", this.port)).toString();
    }

    public final String toString() {
        // The label differs from the class name, so log readers should search for
        // BackupDomainListItem.
        return "BackupDomainListItem" + describeFields();
    }
}
