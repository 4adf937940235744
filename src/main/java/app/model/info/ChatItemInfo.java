/*
 * Supplies three display strings, title, subtitle and icon URL, plus a count.
 */
package app.model.info;

public interface ChatItemInfo {
    String getTitle();
    String getSubtitle();
    String getIconUrl();

    int getCount();
}
