package com.almevel.mumuclass.lib_common.request;

import android.content.Context;

import com.zhaojin.myviews.Loading;

/**
 * A PostListenner whose request goes out with its parameters as a JSON object body instead of
 * a form (lib_common HttpClient looks at the listener's type).
 */
public class PostJsonListenner<T> extends PostListenner<T> {

    public PostJsonListenner(Context context) {
        super(context);
    }

    public PostJsonListenner(Context context, Loading loading) {
        super(context, loading);
    }
}
