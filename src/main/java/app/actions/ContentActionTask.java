/*
 * Performs one action on a scanned text through a BarcodeAnalysisFragment host when run as an
 * ItemAction. The constructor fixes the action once and run dispatches on it. The web-search path
 * reads the host's settings to choose between the system search intent and an engine-specific URL.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;

import app.adapter.ItemAction;
import app.barcode2.AppSettings;
import util.IntentUtils;

/**
 * Acts on scanned contents through the host. Type 0 copies them to the clipboard, 1 runs a web
 * search, 2 opens them as a URL, and any other value shares them as text.
 */
public final class ContentActionTask implements ItemAction {
   public final int type;
   public final String contents;
   public final BarcodeAnalysisFragment host;

   public ContentActionTask(BarcodeAnalysisFragment host, String contents, int type) {
      this.type = type;
      this.host = host;
      this.contents = contents;
   }

   /**
    * Shortcut constructor that fixes type 2, so run opens the contents as a URL.
    */
   public ContentActionTask(String contents, BarcodeAnalysisFragment host) {
      this.type = 2;
      this.contents = contents;
      this.host = host;
   }

   @Override
   public final void run() {
      String contents = this.contents;
      BarcodeAnalysisFragment host = this.host;
      switch(this.type) {
         case 0:
            // The clip label is the fixed text "contents"; the toast confirms the copy afterwards.
            host.copyToClipboard("contents", contents);
            host.showToast(2131886175);
            return;
         case 1:
            AppSettings settings = host.getSettings();
            Intent intent;
            // Engine "default" hands the raw query to any app handling WEB_SEARCH through the
            // "query" extra; every other value builds a URL instead.
            if("default".equals(settings.engine)) {
               intent = new Intent("android.intent.action.WEB_SEARCH");
               intent.putExtra("query", contents);
            } else {
               String engine = settings.engine;
               Context context = settings.context;
               String url;
               // Picks the search URL template of the chosen engine
               if(engine != null) {
                  switch(engine) {
                  case "bravesearch":
                     url = context.getString(2131887038, contents);
                     break;
                  case "startpage":
                     url = context.getString(2131887056, contents);
                     break;
                  case "ecosia":
                     url = context.getString(2131887041, contents);
                     break;
                  case "google":
                     url = context.getString(2131887043, contents);
                     break;
                  case "bing":
                     url = context.getString(2131887037, contents);
                     break;
                  case "lilo":
                     url = context.getString(2131887044, contents);
                     break;
                  case "qwant":
                     url = context.getString(2131887055, contents);
                     break;
                  case "duckduckgo":
                     url = context.getString(2131887039, contents);
                     break;
                  // An unrecognised engine, like a null one below, falls back to the same template
                  // as "google"; for example an unknown name such as "foo" yields the google URL
                  // with the contents inserted.
                  default:
                     url = context.getString(2131887043, contents);
                  }
               } else {
                  url = context.getString(2131887043, contents);
               }

               intent = IntentUtils.urlIntent(url);
            }

            // Both search variants go through launchIntentSafely, the same route as case 2.
            host.launchIntentSafely(intent);
            return;
         case 2:
            host.launchIntentSafely(IntentUtils.urlIntent(contents));
            return;
         // Reached by type 3 and any other value not matched above, including negatives.
         default:
            // This branch starts the share chooser directly rather than through launchIntentSafely.
            host.startActivity(IntentUtils.shareTextIntent(host.requireContext(), contents), null);
            return;
      }
   }
}
