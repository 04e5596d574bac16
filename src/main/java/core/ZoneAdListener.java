/*
 * A screen able to show a fallback banner and take items added by a zone ad.
 */
package core;

/**
 * A screen that hosts a zone ad.
 */
public interface ZoneAdListener {
   void showFallbackBanner();

   void addListItem(String text);
}
