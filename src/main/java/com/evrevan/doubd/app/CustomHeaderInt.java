/*
 * Wires a shared header in the current Activity: the back control finishes the Activity and the
 * title view shows the given text. statusBar can later recolour the status bar through the same
 * stored context.
 */
package com.evrevan.doubd.app;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrevan.doubd.R;

public class CustomHeaderInt {

    public CustomHeaderInt(Context context, String title){

        this.context = context;
        // The cast means context must be an Activity whose layout holds both header views, or
        // construction throws.
        Activity activity = (Activity) context;

        activity.findViewById(R.id.CustomHeaderBack).setOnClickListener(view -> activity.finish());

        TextView header_title = activity.findViewById(R.id.CustomHeaderTitle);
        header_title.setText(title);
    }
    private Context context;
    public void statusBar(int colorRes){
        Window window = ((Activity) context).getWindow();
        // This flag has to be set for setStatusBarColor to take effect. colorRes is a colour
        // resource id, resolved through the context's resources.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(context.getResources().getColor(colorRes));
    }
}
