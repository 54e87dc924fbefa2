/*
 * Base fragment that logs lifecycle steps, keeps the application object, and calls initData and
 * then lazyLoad once the host activity is created. It records whether it is marked visible to the
 * user and releases view bindings when its view is destroyed. fragmentName is the tag
 * BaseActivity.switchFragment uses when adding it.
 */
package com.seldenex.gv.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.seldenex.gv.util.AppLog;

/**
 * ================================================
 * 基类,处理了Fragment公用的代码
 * ================================================
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    protected View rootView;
    /**
     * Fragment当前状态是否可见
     */
    protected boolean userVisible;
    protected VocApp app;
    protected Unbinder unbinder;
    /**
     * Defaults to the simple class name, so two instances of one subclass share the same tag.
     */
    public String fragmentName = getClass().getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.verbose("BaseFragment", "onCreateView");
        // Fragment's default implementation returns null, so rootView stays null unless a subclass
        // creates its own view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLog.verbose("BaseFragment", "onViewCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.verbose("BaseFragment", "onStart");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AppLog.verbose("BaseFragment", "onAttach");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.verbose("BaseFragment", "onCreate");
        // onCreate runs after attach, so getActivity() is set here; the cast expects the
        // application class to be VocApp.
        app = (VocApp) getActivity().getApplication();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData always runs before lazyLoad, which is an empty hook that subclasses may
        // override for deferred loading.
        initData();

        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.verbose("BaseFragment", "onResume");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set by subclasses that bind views; null means there is nothing to
        // release.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLog.verbose("BaseFragment", "setUserVisibleHint:" + isVisibleToUser);
        // Mirrors the visibility hint into userVisible so subclasses can read it directly.
        if (getUserVisibleHint()) {
            userVisible = true;
        } else {
            userVisible = false;
        }
    }

    protected abstract void initData();

    protected  void lazyLoad(){
    }
}
