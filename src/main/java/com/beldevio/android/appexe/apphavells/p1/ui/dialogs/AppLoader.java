/*
 * A frameless dialog that shows an AppLoaderView on a transparent window, coloured from
 * colorPrimaryDark at the start to colorPrimary at the end. Its cancelability and cancel listener
 * come from the constructor and go straight to AppCompatDialog.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.DialogLoaderBinding;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLoaderView;

import java.util.Objects;

public final class AppLoader extends AppCompatDialog {
    private DialogLoaderBinding binding;

    public AppLoader(Context context, boolean cancelable, DialogInterface.OnCancelListener onCancelListener) {
        super(context, cancelable, onCancelListener);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Feature 1 is Window.FEATURE_NO_TITLE, and window features must be requested before
        // setContentView, so this call has to stay ahead of it.
        requestWindowFeature(1);
        Window window = getWindow();
        Objects.requireNonNull(window);
        // Colour 0 is fully transparent, so only the loader layout itself shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        DialogLoaderBinding inflate = DialogLoaderBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        AppLoaderView appLoaderView = this.binding.imgApploader;
        Context context = getContext();
        appLoaderView.setStartColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        this.binding.imgApploader.setEndColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }
}
