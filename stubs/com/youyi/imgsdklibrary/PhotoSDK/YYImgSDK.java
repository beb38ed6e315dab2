// Stand-in for the picture picker library: lists the device's Pictures folder and hands back the one picked.
package com.youyi.imgsdklibrary.PhotoSDK;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;

import com.youyi.imgsdklibrary.data.ImageBean;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class YYImgSDK {
    private final Context context;

    private YYImgSDK(Context context) {
        this.context = context;
    }

    public static YYImgSDK getInstance(Context context) {
        return new YYImgSDK(context);
    }

    public void chosePic(String title, boolean camera, int max, OnPicListener listener) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        File[] pictures = files == null ? new File[0] : files;
        Arrays.sort(pictures);
        String[] names = Arrays.stream(pictures).map(File::getName).toArray(String[]::new);
        new AlertDialog.Builder(context).setTitle("选择图片").setItems(names, (dialog, which) -> {
            String path = pictures[which].getAbsolutePath();
            listener.result(true, path, Collections.singletonList(new ImageBean(path)));
        }).show();
    }

    public interface OnPicListener {
        void result(boolean is, String path, List<ImageBean> imageBeans);
    }
}
