/*
 * Application that keeps a static reference to itself, creates the doodle folder under its
 * external pictures directory, initializes HTTP and LitePal, then seeds one GwEntity row.
 */
package com.zenreria.zdzq;

import android.app.Application;
import android.os.Environment;

import com.zenreria.zdzq.entity.GwEntity;
import com.zenreria.zdzq.util.HttpSetup;

import org.litepal.LitePal;

import java.io.File;

public class App extends Application {
    private static App instance;
    /** Folder where the doodles are saved. */
    public String savePath;

    public static App getInstance() {
        return instance;
    }

    public static App getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        File pictures = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "doodle");
        pictures.mkdirs();
        savePath = pictures.getAbsolutePath();
        HttpSetup.initHttp(this);
        LitePal.initialize(this);
        // The row is looked up by title first, so later launches do not add it again; LitePal must
        // be initialized above before this query.
        if (LitePal.where("title = ?", "国王游戏").findFirst(GwEntity.class) == null) {
            new GwEntity(6, "国王游戏").save();
        }
    }
}
