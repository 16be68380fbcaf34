// Stand-in for EasyFloat's OnInvokeView (library not served here).
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
