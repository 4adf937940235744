/*
 * Holds a feedback ID that Gson reads from the JSON key feedback_id; @Keep stops shrinking from
 * stripping or renaming the class.
 */
package com.live.darling.libs.gartatia.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class FeedbackEntry {
   @SerializedName("feedback_id")
   private int feedbackId;

   public final int getFeedbackId() {
      return this.feedbackId;
   }

   public final void setFeedbackId(int feedbackId) {
      this.feedbackId = feedbackId;
   }
}
