package com.live.darling.libs.gartatia.model;

import androidx.annotation.Keep;

import tn.b_2;

@Keep
public final class FeedbackEntry {
   @b_2("feedback_id")
   private int feedbackId;

   public final int getFeedbackId() {
      return this.feedbackId;
   }

   public final void setFeedbackId(int feedbackId) {
      this.feedbackId = feedbackId;
   }
}
