package app.carousel;

/**
 * Provides the number of items laid out inside the carousel.
 */
public interface ItemCountProvider {

  /**
   * Returns the total number of items to be laid out inside the Carousel.
   */
  int getItemCount();
}
