/*
 * Shows a message as a custom toast at the top of the screen, using one of two layouts that each
 * need a TextView with id tv_title. init must be called with the Application first, because each
 * Toast is created from it. Only one toast is kept: each new message cancels the previous one.
 */
package com.ralvovel.common.utils;

import android.app.Application;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvovel.common.base.BaseApplication;
import com.ralvovel.opensource.R;

public class ToastUtil {



    private static Application application;


    public  static void  init(Application app){

        application = app;

    }


    public static void toastMessage(String msg) {
        initToast(R.layout.layout_toast_2, msg);
    }
    public static void toastMessage() {
    }

    public static void toastNotifyMessage(String msg) {
        initToast(R.layout.layout_toast, msg);
    }


    public  static Toast toast;

    /**
     * resub is a layout resource id; the inflated view is used as the toast's whole content.
     */
    private static void initToast(int resub, String msg) {
        // Cancelling the old toast first stops messages from stacking up when they are shown in
        // quick succession.
        if(toast!=null){
            toast.cancel();
        }

        toast =new Toast(application);
        //自定义样式
        toast.setGravity(Gravity.TOP, 0, 0);
        View v = LayoutInflater.from(BaseApplication.getContext()).inflate(resub, null);// 得到加载的view
        TextView title = (TextView) v.findViewById(R.id.tv_title);
        title.setText(msg);
        //toast内容
        toast.setView(v);
        //显示toast
        toast.show();
    }

}
