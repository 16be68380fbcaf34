/*
 * Fragment base whose lifecycle callbacks run the subclass hooks in a fixed order: onCreateView
 * inflates getLayoutId and binds views, onViewCreated then calls initView before initData, and
 * onResume runs lazyInit once per view. isLazyInit is reset in onDestroyView, so a fragment whose
 * view is rebuilt runs lazyInit again on its next resume. The Unbinder made in onCreateView is
 * released only in onDetach.
 */
package com.ralvovel.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment from a layout id: views are bound with ButterKnife, then initView and initData run.
 * lazyInit runs once, the first time the fragment is resumed (shown).
 */
public abstract class BaseFragment extends Fragment {

    public Context mContext;
    public Activity mActivity;
    private Unbinder unbinder;
    private boolean isLazyInit;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected void lazyInit() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // getActivity is read after super.onAttach, when the fragment already has its host.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens before the view is returned, so the bound fields are ready by the time
        // initView runs.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so initData can use views that initView has set up.
        initView(view, savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is set before lazyInit is called, so later resumes of the same view skip it.
        if (!isLazyInit) {
            isLazyInit = true;
            lazyInit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag makes the next view of this fragment run lazyInit again on its first
        // resume.
        isLazyInit = false;
    }

    /** After onDestroy: subclasses still use their bound views there (closing the keyboard, stopping animations). */
    @Override
    public void onDetach() {
        super.onDetach();
        // unbinder is null if onCreateView never ran. Setting it to null after unbind means a
        // later call does not unbind twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
