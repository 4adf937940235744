/*
 * Rounded-corner shape descriptor compared by value over radius, width and color.
 */
package image.shape;

public final class CornerShaper implements Shaper {
   public final int radius;
   public final int width;
   public final int color;

   public CornerShaper() {
      // Fixed values: radius 10, width 0 and color 0, and no constructor takes others. All
      // instances are therefore equal and print as CornerShaper(radius=10, width=0, color=0).
      this.radius = 10;
      this.width = 0;
      this.color = 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CornerShaper)) {
         return false;
      } else {
         CornerShaper that = (CornerShaper)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (this.radius != that.radius) {
            return false;
         } else if (this.width != that.width) {
            return false;
         } else {
            return this.color == that.color;
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with factor 31; for the fixed values this is (10 ×
      // 31 + 0) × 31 + 0 = 9610.
      return    this.color + (this.radius * 31 + this.width) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("CornerShaper(radius=");
      builder.append(this.radius);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", color=");
      return builder.append(this.color).append(")").toString();
   }
}
