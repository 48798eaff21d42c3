/*
 * Holds a view for a presenter and forwards loading, toast and cleanup calls to it or to
 * ActivityHub, each only while isViewAttached holds: a view is set, its activity exists and it is
 * not finishing. Once detach or clearView drops the view, those calls do nothing.
 */
package app.mvp.base;

import android.app.Activity;

import app.core.ActivityHub;

public abstract class BasePresenter<T extends BaseView> {

    public T view;

    public BasePresenter(T view) {
        setView(view);
    }
    
    public final void setView(T view){
        this.view = view;
    }

    public Activity getActivity(){
        return view.getActivity();
    }

    public void detach(){
        clearView();
    }

    public void hideLoading(){
        if (!isViewAttached()){
            return;
        }
        view.releaseResources();
    }

    public boolean isViewAttached(){
        // The order of the checks matters: getActivity reads view directly, so it is reached only
        // after view is known to be non-null.
        return view != null && getActivity() != null && !getActivity().isFinishing();
    }

    public final void clearView(){
        view = null;
    }

    public void showLoading(boolean visible){
        if (!isViewAttached()){
            return;
        }
        view.showLoading(visible);
    }

    public void showLoading(String msg){
        if (!isViewAttached()){
            return;
        }
        ActivityHub.getInstance().showLoading(getActivity(), msg);
    }

    public void showToast(String msg){
        if (!isViewAttached()){
            return;
        }
        ActivityHub.getInstance().showToast(getActivity(), msg);
    }

}
