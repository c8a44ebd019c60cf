/*
 * Prepares demo-mode files in app storage. The bundled raw database is copied into a Documents
 * folder under a per-language home directory, and the process HOME environment variable is then
 * pointed at that directory. The copy never overwrites: it runs only when the folder was just
 * created or the database file is missing. moveWithFileInOutStream also refuses to replace an
 * existing file.
 */
package com.jalbenia.smarthome.demo;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileHelperDemo {
    public static  void copyDemoFiles(Application application){
        String demoModeHome = "";
        String mDatatbasePath = "";
        try {
            // The home folder is named after the default locale's display language, for example
            // ".../files/English/", so each UI language gets its own copy.
            demoModeHome = application.getFilesDir().getPath()+ "/" +  Locale.getDefault().getDisplayLanguage() + "/";
            mDatatbasePath = demoModeHome+ "/Documents";
            // mkdirs returns true only when it created the folder, which means no database can be
            // there yet; otherwise the file is copied only if absent.
            if (new File(mDatatbasePath).mkdirs()){
                moveWithFileInOutStream(application, Uri.parse(mDatatbasePath+ "/SMH.PBEDB").getPath());
            }else if (!new File(mDatatbasePath+ "/SMH.PBEDB").exists()){
                moveWithFileInOutStream(application,Uri.parse(mDatatbasePath+ "/SMH.PBEDB").getPath());
            }
            // The third argument true overwrites any existing HOME value; setenv failures arrive
            // as the caught ErrnoException.
            Os.setenv("HOME", demoModeHome, true);
        } catch (ErrnoException e) {
            e.printStackTrace();
        }
    }
    /**
     * Delegates to copyDemoFiles, which writes the database only when it is absent.
     */
    public static void clearFiles(Application application){
        application.getFilesDir().getPath();
        copyDemoFiles(application);
    }


    public static void moveWithFileInOutStream(Context context, String path) {
        Resources resources = context.getResources();
        File f = new File(path);
        InputStream in = null;
        OutputStream out = null;
        try {
            // createNewFile returns false when the file already exists, so an existing file is
            // left untouched and no streams are opened.
            if (f.createNewFile()) {
                in = new BufferedInputStream(resources.openRawResource(R.raw.smh));
                out = new BufferedOutputStream(new FileOutputStream(f));

                int read;
                // Copies in chunks of up to 1024 bytes, writing only the count actually read, so
                // the last partial chunk is not padded.
                byte[] buffer = new byte[1024];
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }

            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // streams stay null when the file already exists or opening failed
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
