/*
 * Builds the main screen's tab descriptions and starts tab loading. A ShareEvent.ShareEventDefault
 * launches MainTabLoadJob with this view model, which exposes the context and the tabs list. Each
 * of the five tab builders makes a MainTabInfo from a string resource, the same two color
 * resources as hex strings, an animation file under "images", a key and a deep-link URL built from
 * that key.
 */
package com.dalrarel.live.app.viewmodel;

import android.content.Context;

import app.viewmodel.job.ShareEvent;
import app.viewmodel.job.MainTabLoadJob;

import com.live.darling.R;
import com.live.darling.data.model.mainpage.MainTabInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import kotlin.coroutines.EmptyCoroutineContext;

public final class MainViewModel extends BaseViewModel {

   public final Context context;

   /**
    * Starts as an empty ArrayList and is public and not final, so it can be replaced as a whole.
    */
   public List<MainTabInfo> tabs;

   public MainViewModel(Context context) {
      this.context = context;
      this.tabs = new ArrayList<>();
   }

   /**
    * Appends the path unencoded to a fixed deep-link prefix, so "me" yields that prefix ending in
    * "tab=me".
    */
   public static String buildTabUrl(String path) {
      return "https://deeplink.example?page=main&tab=".concat(path);
   }

   /**
    * A color with zero alpha, such as 0x00336699, gives "#336699". An opaque 0xFF336699 is a
    * negative int that %X prints as unsigned, giving "#FF336699", so the alpha byte stays whenever
    * it is not zero.
    */
   public static String toHexColor(int color) {
      Object[] args = new Object[1];
      args[0] = color;
      return String.format("#%06X", Arrays.copyOf(args, 1));
   }

   @Override
   public final void handleEvent(ViewEvent event) {
      // Only this event type starts work; MainEvent values and all others fall through.
      if (event instanceof ShareEvent.ShareEventDefault) {
         this.launchWithContext(EmptyCoroutineContext.INSTANCE, new MainTabLoadJob(this));
      }

   }

   public final MainTabInfo meTab() {
      String url = buildTabUrl("me");
      int normalColor = this.context.getColor(R.color.qx);
      String normalColorString = toHexColor(normalColor);
      int selectedColor = this.context.getColor(R.color.gj);
       // The key "me" is used both as a field and as the URL path, so the tab and its link stay in
       // step.
       MainTabInfo tab = new MainTabInfo(2, this.context.getString(R.string.gk),
            normalColorString, toHexColor(selectedColor), null,
            "images", "tab_me.json", "me", url, null);

      return tab;
   }

   public final MainTabInfo discoverTab() {
      String url = buildTabUrl("discover");
       MainTabInfo discoverString = new MainTabInfo(1, this.context.getString(R.string.b),
            toHexColor(this.context.getColor(R.color.qx)), toHexColor(this.context.getColor(R.color.gj)),
            null, "images", "tab_discover.json", "discover",
            url, null);
      return discoverString;
   }

   public final MainTabInfo homeTab() {
      String url = buildTabUrl("home");
      return new MainTabInfo(1, this.context.getString(R.string.am), toHexColor(this.context.getColor(R.color.qx)),
            toHexColor(this.context.getColor(R.color.gj)), null, "images", "tab_call.json", "home", url, null);
   }

   public final MainTabInfo activityTab() {
      String url = buildTabUrl("activity");
      int normalColorId = R.color.qx;
      String normalColor = toHexColor(this.context.getColor(normalColorId));
       MainTabInfo tab;
      tab = new MainTabInfo(2, this.context.getString(R.string.d), normalColor, toHexColor(this.context
               .getColor(R.color.gj)), null, "images", "tab_like.json", "activity", url, null);

      return tab;
   }

   public final MainTabInfo chatTab() {
      String url = buildTabUrl("chat");
      int normalColorId = R.color.qx;
      String normalColor = toHexColor(this.context.getColor(normalColorId));
       MainTabInfo tab;
      tab = new MainTabInfo(1, this.context.getString(R.string.ed), normalColor, toHexColor(this.context
               .getColor(R.color.gj)), null, "images", "tab_message.json", "chat", url, null);

      return tab;
   }
}
