// Stand-in: picks a picture from the Pictures folder.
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
        File[] pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        Arrays.sort(pictures);
        String[] names = Arrays.stream(pictures).map(File::getName).toArray(String[]::new);
        new AlertDialog.Builder(context).setTitle("选择图片").setItems(names, (dialog, which) -> listener.result(true,
                pictures[which].getPath(), Collections.singletonList(new ImageBean(pictures[which].getPath())))).show();
    }

    public interface OnPicListener {
        void result(boolean is, String path, List<ImageBean> imageBeans);
    }
}
