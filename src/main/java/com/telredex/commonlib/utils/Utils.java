package com.telredex.commonlib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class Utils {

    /**
     * Opens the app store's list of the games of the given publisher.
     */
    public static void moreGames(Activity activity, String publisher) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(publisher))));
    }

    /**
     * Opens the system share chooser with the given text.
     */
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
