// Stand-in for PictureSelector's picking screen: with no gallery here, it writes a small PNG to the cache dir and returns its path
// after the paths of the pictures already chosen.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class PictureSelectorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File picture = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x42, 0x85, 0xF4));
        try (OutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            ArrayList<String> paths = new ArrayList<>();
            if (getIntent().hasExtra(PictureSelector.EXTRA_PATHS)) paths.addAll(getIntent().getStringArrayListExtra(PictureSelector.EXTRA_PATHS));
            paths.add(picture.getAbsolutePath());
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PictureSelector.EXTRA_PATHS, paths));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
