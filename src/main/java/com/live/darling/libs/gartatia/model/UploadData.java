/*
 * Carries a file name and an upload URL, which Gson maps from the JSON keys filename and url_put;
 * both start non-null, so keys missing from the JSON leave a usable value.
 */
package com.live.darling.libs.gartatia.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class UploadData {
   @SerializedName("filename")
   private String filename = "";
   @SerializedName("url_put")
   private String url = "";

   public final String getFilename() {
      return this.filename;
   }

   public final String getUrl() {
      return this.url;
   }

   public final void setFilename(String filename) {
      this.filename = filename;
   }

   public final void setUrl(String url) {
      this.url = url;
   }
}
