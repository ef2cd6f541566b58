// Stand-in for PictureSelector (the served one is AndroidX-based, and there is no gallery on this machine): "picking" opens
// PictureSelectorActivity, which makes a picture file here and hands it back through the caller's onActivityResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_PATHS = "com.luck.picture.lib.paths";
    private final Activity activity;
    private final ArrayList<String> selected = new ArrayList<>();

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The pictures already chosen: the picker hands them back ahead of the one it picks. */
    public PictureSelector selectionMedia(List<LocalMedia> media) {
        for (LocalMedia item : media) selected.add(item.getPath());
        return this;
    }

    /** Opens the picker; its answer reaches the activity's onActivityResult with this request code. */
    public void forResult(int requestCode) {
        activity.startActivityForResult(new Intent(activity, PictureSelectorActivity.class)
                .putStringArrayListExtra(EXTRA_PATHS, selected), requestCode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ArrayList<String> paths = data.getStringArrayListExtra(EXTRA_PATHS);
        if (paths == null) return result;
        for (String path : paths) {
            LocalMedia media = new LocalMedia();
            media.setPath(path);
            result.add(media);
        }
        return result;
    }
}
