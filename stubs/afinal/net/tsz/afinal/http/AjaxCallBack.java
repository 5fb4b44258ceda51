// Stand-in for afinal's AjaxCallBack: afinal is not served by any registry, so this small
// replacement, written from the app's calls, gives the callbacks FinalHttp reports through.
// All methods are empty so subclasses may call super.
package net.tsz.afinal.http;

public abstract class AjaxCallBack<T> {

    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
