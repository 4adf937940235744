/*
 * Circle-shape descriptor with value equality over width and color.
 */
package image.shape;

public final class CircleShaper implements Shaper {
   public final int width;
   public final int color;

   public CircleShaper() {
      this(0);
   }

   /**
    * The argument is not read, so both constructors give width 0 and color 0. Any two instances
    * are therefore equal, hash to 0 × 31 + 0 = 0, and print as CircleShaper(width=0, color=0).
    */
   public CircleShaper(int unused) {
      this.width = 0;
      this.color = 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CircleShaper)) {
         return false;
      } else {
         CircleShaper that = (CircleShaper)other;
         if (this.width != that.width) {
            return false;
         } else {
            return this.color == that.color;
         }
      }
   }

   @Override
   public int hashCode() {
      return this.width * 31 + this.color;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("CircleShaper(width=");
      builder.append(this.width);
      builder.append(", color=");
      return builder.append(this.color).append(")").toString();
   }
}
