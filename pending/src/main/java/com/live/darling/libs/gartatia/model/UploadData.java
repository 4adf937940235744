package com.live.darling.libs.gartatia.model;

import androidx.annotation.Keep;

import tn.b_2;

/**
 * Filename plus the url_put address; both start as empty strings, not null.
 */
@Keep
public final class UploadData {
   @b_2("filename")
   private String filename = "";
   @b_2("url_put")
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
