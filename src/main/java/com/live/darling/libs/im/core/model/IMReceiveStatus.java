/*
 * Immutable, parcelable flag saying whether a received message has been read; it is written to a
 * Parcel as one int and compared by that flag alone.
 */
package com.live.darling.libs.im.core.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class IMReceiveStatus implements Parcelable {
   private final boolean isRead;
   /**
    * Android finds the creator through this public static field named CREATOR when unparcelling.
    */
   public static final Parcelable.Creator<IMReceiveStatus> CREATOR = new ParcelCreator();

   public final boolean isRead() {
      return this.isRead;
   }

   public IMReceiveStatus(boolean isRead) {
      this.isRead = isRead;
   }

   @Override
   public String toString() {
      return "IMReceiveStatus(isRead=" + this.isRead + ")";
   }

   @Override
   public int hashCode() {
      // Matches equals: equal statuses share the same flag and therefore the same hash.
      return this.isRead ? 1 : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof IMReceiveStatus) {
            IMReceiveStatus status = (IMReceiveStatus)other;
            if (this.isRead == status.isRead) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      int readFlag = this.isRead ? 1 : 0;
      dest.writeInt(readFlag);
   }

   public IMReceiveStatus() {
      // The no-argument form starts as unread.
      this(false);
   }

   public static final class ParcelCreator implements Parcelable.Creator<IMReceiveStatus> {
      @Override
      public IMReceiveStatus createFromParcel(Parcel in) {
         // Reads the single int written by writeToParcel, where any nonzero value means read, so
         // true goes out as 1 and comes back as true.
         return new IMReceiveStatus(in.readInt() != 0);
      }

      @Override
      public IMReceiveStatus[] newArray(int size) {
         return new IMReceiveStatus[size];
      }
   }
}
