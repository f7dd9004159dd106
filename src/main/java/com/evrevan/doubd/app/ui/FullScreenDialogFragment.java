/*
 * Full-screen unlock prompt built from the DialogUnlockBinding layout, with three actions: close,
 * unlock and unlock 2x. Each button dismisses the fragment first and then calls the listener set
 * through the matching setter. The two unlock listeners are called without a null check, so they
 * must be set before the user can tap. A shake animation starts on the lock image each time the
 * view is created.
 */
package com.evrevan.doubd.app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;

import com.evrevan.doubd.R;
import com.evrevan.doubd.databinding.DialogUnlockBinding;

public class FullScreenDialogFragment extends DialogFragment {

    private DialogUnlockBinding bnd;
    private View.OnClickListener onClickListener_unlock;
    private View.OnClickListener onClickListener_unlock2x;
    private View.OnClickListener notNowListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is created, for the full-screen style
        // to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bnd = DialogUnlockBinding.inflate(inflater, container, false);
        View view = bnd.getRoot();

        // The close listener is optional and is skipped when it is null.
        bnd.btnclose.setOnClickListener(v -> {
            dismiss();
            if (notNowListener != null) {
                notNowListener.onClick(v);
            }
        });

        bnd.btnUnlock.setOnClickListener(v -> {
            dismiss();
            onClickListener_unlock.onClick(v);
        });

        bnd.btnUnlock2x.setOnClickListener(v -> {
            dismiss();
            onClickListener_unlock2x.onClick(v);
        });

        // The animation is loaded and started fresh each time the view is created.
        Animation shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_and_shake);
        bnd.imgLock.startAnimation(shakeAnimation);

        return view;
    }

    /**
     * Listeners are kept only in fields, so after the fragment is recreated they are null until
     * they are set again.
     */
    public void setNotNowListener(View.OnClickListener listener) {
        this.notNowListener = listener;
    }

    public void setUnlockListener(View.OnClickListener listener) {
        this.onClickListener_unlock = listener;
    }

    public void setUnlockListener_2x(View.OnClickListener listener) {
        this.onClickListener_unlock2x = listener;
    }

}
