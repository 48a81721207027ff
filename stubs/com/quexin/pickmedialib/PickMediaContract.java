/*
 * Stand-in for the pickmedialib media picker: opens the system's picker for images (or any media)
 * and turns the chosen item into a file path.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.List;

public class PickMediaContract extends ActivityResultContract<PickerConfig, PickerResult> {
    private Context context;
    private int requestCode;

    @Override
    public Intent createIntent(Context context, PickerConfig input) {
        this.context = context;
        this.requestCode = input.requestCode;
        return new Intent(Intent.ACTION_PICK, input.imageOnly ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external"));
    }

    @Override
    public PickerResult parseResult(int resultCode, Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        List<MediaModel> media = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && uri != null) {
            String path = uri.getPath();
            if (!"file".equals(uri.getScheme())) {
                try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                    path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
                }
            }
            if (path != null) {
                media.add(new MediaModel(path));
            }
        }
        return new PickerResult(!media.isEmpty(), requestCode, media);
    }
}
