/*
 * Lets the user pick a photo from any gallery app, copies its bytes to a private file and passes
 * that file's path to EditActivity through Utility.path. A click on the bound button starts the
 * pick. onActivityResult does the copy, then starts the editor and closes this screen.
 */
package com.ElbeRel.HairColorChanger.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ElbeRel.HairColorChanger.R;
import com.ElbeRel.HairColorChanger.baseclass.BaseActivity;
import com.ElbeRel.HairColorChanger.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Home screen: the user picks a photo, which is copied to a file of the app's own and opened in
 * EditActivity.
 */
public class MainActivity extends BaseActivity {

    /**
     * Request code that tells this screen's pick result apart from any other result that reaches
     * onActivityResult.
     */
    private static final int PICK_IMAGE = 1;

    @BindView(R.id.pick)
    Button pick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because it looks the button up in the inflated
        // layout; pick is null until then.
        ButterKnife.bind(this);
        pick.setOnClickListener(mPickListener);
    }

    private View.OnClickListener mPickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, PICK_IMAGE);
        }
    };

    /**
     * Copies the picked photo, whatever its Uri, to a file the editor can decode by path. A
     * cancelled pick stays here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a missing Intent or a missing Uri also return without touching the
        // file or Utility.path.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The name is fixed, so each pick overwrites the previous photo instead of adding another
        // file.
        File file = new File(getFilesDir(), "photo");
        try (InputStream input = getContentResolver().openInputStream(data.getData());
             OutputStream output = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Toast.makeText(this, "The photo could not be read", Toast.LENGTH_SHORT).show();
            return;
        }
        // This is set only after the whole copy succeeded; a failed copy leaves the earlier path,
        // if any, in place.
        Utility.path = file.getPath();
        // The editor's Back opens a new home screen, so this one closes.
        startActivity(new Intent(this, EditActivity.class));
        finish();
    }
}
