/*
 * Base for SDK dialogs whose layout is looked up by resource name at runtime and then handed to
 * the subclass to bind its views.
 */
package com.game.sdk.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.game.sdk.util.RUtil;

public abstract class BaseDialogFragment extends DialogFragment {

    protected ImageView llhy_close_img;

    public abstract String getLayoutId();

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // RUtil turns the name from getLayoutId into an id in the host app's package, and initView
        // runs before the view is returned so subclasses can find and wire children.
        View view = inflater.inflate(RUtil.getRInfo(getActivity(), getLayoutId(), "layout"), container, false);
        initView(view);
        return view;
    }
}
