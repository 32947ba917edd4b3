// Stand-in for the book reader library's entry: opens the plain reader screen for a file.
package com.stark.novelreader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.File;

public class NovelReaderStarter {

    public static void start(Context context, File file) {
        Intent intent = new Intent(context, NovelReaderActivity.class);
        // A File that Gson read back lacks its transient prefix length, so it is rebuilt from its path
        intent.putExtra(NovelReaderActivity.EXTRA_FILE, new File(file.getPath()).getAbsolutePath());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
