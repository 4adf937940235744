/*
 * Per-corner rounding descriptor compared by value over four corner radii, a width and a color.
 */
package image.shape;

public final class RoundCornersShaper implements Shaper {
   public final int leftTop;
   public final int rightTop;
   public final int rightBottom;
   public final int leftBottom;
   public final int width;
   public final int color;

   /**
    * The defaults leave the left-top corner at 0 and set the other three corners to 10, with width
    * and color 0.
    */
   public RoundCornersShaper() {
      this.leftTop = 0;
      this.rightTop = 10;
      this.rightBottom = 10;
      this.leftBottom = 10;
      this.width = 0;
      this.color = 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RoundCornersShaper)) {
         return false;
      } else {
         RoundCornersShaper that = (RoundCornersShaper)other;
         // Fields are compared in declaration order, and the first mismatch returns false.
         if (this.leftTop != that.leftTop) {
            return false;
         } else if (this.rightTop != that.rightTop) {
            return false;
         } else if (this.rightBottom != that.rightBottom) {
            return false;
         } else if (this.leftBottom != that.leftBottom) {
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
      // Folds the fields in declaration order with factor 31. For the defaults: 0 × 31 + 10 = 10,
      // 10 × 31 + 10 = 320, 320 × 31 + 10 = 9930, 9930 × 31 + 0 = 307830, 307830 × 31 = 9542730,
      // plus color 0.
      return this.color + (((((this.leftTop * 31 + this.rightTop) * 31 + this.rightBottom) * 31 + this.leftBottom) * 31 + this.width) * 31);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("RoundCornersShaper(leftTop=");
      builder.append(this.leftTop);
      builder.append(", rightTop=");
      builder.append(this.rightTop);
      builder.append(", rightBottom=");
      builder.append(this.rightBottom);
      builder.append(", leftBottom=");
      builder.append(this.leftBottom);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", color=");
      return builder.append(this.color).append(")").toString();
   }
}
