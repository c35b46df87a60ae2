/*
 * Base fragment that registers each instance on the app-wide event bus from onCreate until
 * onDestroy, and on every onCreateView inflates the layout from getLayoutId, binds annotated views
 * with ButterKnife, then calls initViews. An optional presenter set through setLifecycleCallback
 * gets resume, pause and destroy calls that follow onResume, onPause and onDestroyView. Because
 * initViews runs after binding, subclasses can use their bound fields there.
 */
package com.torvenia.eric.ui.fragment.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torvenia.eric.app.ApiManager;
import com.torvenia.eric.event.ResultMarker;
import com.torvenia.eric.mvp.BasePresenter;

public abstract class BaseFragment extends Fragment {

    private BasePresenter lifecycleCallback;

    protected View rootView;

    private int taskId;

    protected int getTaskId2() {
        return taskId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records the host activity's task id once per creation; getTaskId2 returns it.
        taskId = getActivity().getTaskId();
        ApiManager.getInstance().getEventBus().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleCallback != null) {
            lifecycleCallback.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (lifecycleCallback != null) {
            lifecycleCallback.pause();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view left from an earlier onCreateView is taken off its old parent before a fresh one
        // replaces it.
        if (rootView != null) {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }
        int layoutId = getLayoutId();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(layoutId, container, false);//layoutId表示要绑定的布局

        ButterKnife.bind(this, rootView);
        initViews();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        ApiManager.getInstance().getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Binding and the presenter follow the view, which can be destroyed while the fragment
        // lives on.
        ButterKnife.unbind(this);
        if (lifecycleCallback != null) {
            lifecycleCallback.destroy();
        }
    }



    protected abstract int getLayoutId();

    protected abstract void initViews();


    /**
     * No-op receiver for ResultMarker events on the bus; subclasses override it to react.
     */
    public void onEvent(ResultMarker resultMarker) {

    }

    protected void setLifecycleCallback(BasePresenter lifecycleCallback) {

        this.lifecycleCallback = lifecycleCallback;
    }
}
